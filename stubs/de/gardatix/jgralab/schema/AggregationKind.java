/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab.schema;

public enum AggregationKind {
	NONE, COMPOSITE
}
