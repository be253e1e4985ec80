/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls, and the incidences for GraphIO and the path evaluator.
 */
package de.gardatix.jgralab.impl.std;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.Vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex registers itself with its graph when it is created.
 */
public abstract class VertexImpl implements Vertex {

	protected final GraphImpl graph;

	protected final int id;

	private final List<Edge> incidences = new ArrayList<>();

	protected VertexImpl(int id, Graph g) {
		graph = (GraphImpl) g;
		this.id = graph.addVertex(id, this);
	}

	public int getId() {
		return id;
	}

	/**
	 * @return the edges at this vertex in their order: an edge where this vertex is its alpha,
	 *         its reversed edge where this vertex is its omega
	 */
	public List<Edge> getIncidences() {
		return incidences;
	}

	protected void graphModified() {
		graph.graphModified();
	}

	/** The stand-in has no event rules to notify. */
	protected void ecaAttributeChanging(String name, Object oldValue, Object newValue) {
	}

	protected void ecaAttributeChanged(String name, Object oldValue, Object newValue) {
	}
}
