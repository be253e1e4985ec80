/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab.impl;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.impl.std.EdgeImpl;
import de.gardatix.jgralab.schema.AggregationKind;
import de.gardatix.jgralab.schema.AttributedElementClass;

import java.io.IOException;

/**
 * The reversed view of an edge, which stands in the incidences of its omega. It answers for its
 * normal edge: the same alpha and omega, classes and attribute values.
 */
public abstract class ReversedEdgeBaseImpl implements Edge {

	protected final EdgeImpl normalEdge;

	protected final Graph graph;

	protected ReversedEdgeBaseImpl(EdgeImpl normalEdge, Graph graph) {
		this.normalEdge = normalEdge;
		this.graph = graph;
	}

	public int getId() {
		return normalEdge.getId();
	}

	public Vertex getAlpha() {
		return normalEdge.getAlpha();
	}

	public Vertex getOmega() {
		return normalEdge.getOmega();
	}

	public AttributedElementClass getAttributedElementClass() {
		return normalEdge.getAttributedElementClass();
	}

	@SuppressWarnings("rawtypes")
	public Class getSchemaClass() {
		return normalEdge.getSchemaClass();
	}

	public <T> T getAttribute(String name) {
		return normalEdge.getAttribute(name);
	}

	public <T> void setAttribute(String name, T data) {
		normalEdge.setAttribute(name, data);
	}

	public void readAttributeValues(GraphIO io) throws GraphIOException {
		normalEdge.readAttributeValues(io);
	}

	public void readAttributeValueFromString(String name, String value) throws GraphIOException {
		normalEdge.readAttributeValueFromString(name, value);
	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		normalEdge.writeAttributeValues(io);
	}

	public String writeAttributeValueToString(String name) throws IOException, GraphIOException {
		return normalEdge.writeAttributeValueToString(name);
	}

	public AggregationKind getAggregationKind() {
		return normalEdge.getAggregationKind();
	}

	public AggregationKind getAlphaAggregationKind() {
		return normalEdge.getAlphaAggregationKind();
	}

	public AggregationKind getOmegaAggregationKind() {
		return normalEdge.getOmegaAggregationKind();
	}
}
