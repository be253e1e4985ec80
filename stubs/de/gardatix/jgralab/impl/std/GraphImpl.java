/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls, four for callers to inspect a graph, and the graph factory's
 * getter and setter for the factory and GraphIO.
 */
package de.gardatix.jgralab.impl.std;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphFactory;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.schema.Attribute;
import de.gardatix.jgralab.schema.GraphClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the vertices and edges by id. A vertex or edge created with id 0 takes the next free id;
 * vMax and eMax are starting capacities, not limits.
 */
public abstract class GraphImpl implements Graph {

	protected final String id;

	/** Set by the factory that created this graph; the create methods use it. */
	protected GraphFactory graphFactory;

	/** Raised by graphModified() */
	protected long graphVersion;

	/** Index is the id; index 0 stays empty. */
	private final ArrayList<Vertex> vertices = new ArrayList<>();
	private final ArrayList<Edge> edges = new ArrayList<>();
	private int vCount;
	private int eCount;

	protected GraphImpl(String id, GraphClass graphClass, int vMax, int eMax) {
		this.id = id;
		vertices.ensureCapacity(vMax + 1);
		edges.ensureCapacity(eMax + 1);
		vertices.add(null);
		edges.add(null);
	}

	protected GraphImpl(String id, GraphClass graphClass) {
		this(id, graphClass, 10, 10);
	}

	public String getId() {
		return id;
	}

	public GraphFactory getGraphFactory() {
		return graphFactory;
	}

	public void setGraphFactory(GraphFactory graphFactory) {
		this.graphFactory = graphFactory;
	}

	public Vertex getVertex(int id) {
		return id > 0 && id < vertices.size() ? vertices.get(id) : null;
	}

	public Edge getEdge(int id) {
		return id > 0 && id < edges.size() ? edges.get(id) : null;
	}

	public int getVCount() {
		return vCount;
	}

	public int getECount() {
		return eCount;
	}

	public void graphModified() {
		graphVersion++;
	}

	/**
	 * Sets each attribute of the graph class that has a default value.
	 */
	protected void initializeAttributesWithDefaultValues() {
		for (Attribute attribute : getAttributedElementClass().getAttributeList()) {
			if (attribute.defaultValue() != null) {
				try {
					readAttributeValueFromString(attribute.name(), attribute.defaultValue());
				} catch (GraphIOException e) {
					throw new IllegalStateException(e.getMessage());
				}
			}
		}
	}

	int addVertex(int id, Vertex v) {
		id = put(vertices, id, v);
		vCount++;
		return id;
	}

	int addEdge(int id, Edge e) {
		id = put(edges, id, e);
		eCount++;
		return id;
	}

	/** @return the id given, or the next free one for 0 */
	private static <T> int put(List<T> elements, int id, T element) {
		if (id == 0)
			id = elements.size();
		if (id < elements.size() && elements.get(id) != null)
			throw new IllegalArgumentException("Id " + id + " is in use");
		while (elements.size() <= id)
			elements.add(null);
		elements.set(id, element);
		return id;
	}
}
