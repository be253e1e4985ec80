/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab;

public enum ImplementationType {
	STANDARD, TRANSACTION, DATABASE
}
