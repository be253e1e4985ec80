/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab.schema;

import de.gardatix.jgralab.schema.impl.SchemaImpl;

/**
 * An edge class with its two ends.
 */
public class EdgeClass extends AttributedElementClass {

	/**
	 * One end of an edge class: the vertex class there, its multiplicity, its role name and its
	 * aggregation kind.
	 */
	public record End(VertexClass vertexClass, int min, int max, String rolename,
			AggregationKind aggregationKind) {
	}

	private final End from;
	private final End to;

	public EdgeClass(String name, SchemaImpl schema, End from, End to) {
		super(name, schema);
		this.from = from;
		this.to = to;
	}

	public End getFrom() {
		return from;
	}

	public End getTo() {
		return to;
	}
}
