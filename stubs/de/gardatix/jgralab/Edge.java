/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab;

import de.gardatix.jgralab.schema.AggregationKind;

public interface Edge extends AttributedElement {

	public int getId();

	public Vertex getAlpha();
	public Vertex getOmega();

	public AggregationKind getAggregationKind();
	public AggregationKind getAlphaAggregationKind();
	public AggregationKind getOmegaAggregationKind();
}
