/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab.schema;

import de.gardatix.jgralab.schema.impl.SchemaImpl;

/**
 * The graph class of a schema; its vertex and edge classes are created here.
 */
public class GraphClass extends AttributedElementClass {

	public GraphClass(String name, SchemaImpl schema) {
		super(name, schema);
	}

	public VertexClass createVertexClass(String name) {
		return new VertexClass(name, getSchema());
	}

	public EdgeClass createEdgeClass(String name,
			VertexClass from, int fromMin, int fromMax, String fromRole, AggregationKind fromAggregation,
			VertexClass to, int toMin, int toMax, String toRole, AggregationKind toAggregation) {
		return new EdgeClass(name, getSchema(),
				new EdgeClass.End(from, fromMin, fromMax, fromRole, fromAggregation),
				new EdgeClass.End(to, toMin, toMax, toRole, toAggregation));
	}
}
