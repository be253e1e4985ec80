/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab.impl.std;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;

/**
 * An edge registers itself with its graph and stands in the incidences of both its vertices:
 * itself at alpha, its reversed edge at omega. The schema's ends are checked first.
 */
public abstract class EdgeImpl implements Edge {

	protected final GraphImpl graph;

	protected final int id;

	private final Vertex alpha;
	private final Vertex omega;

	private ReversedEdgeBaseImpl reversedEdge;

	protected EdgeImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		graph = (GraphImpl) g;
		this.alpha = alpha;
		this.omega = omega;
		if (!alpha.isValidAlpha(this) || !omega.isValidOmega(this))
			throw new IllegalArgumentException("The schema does not allow " + getAttributedElementClass().getName()
					+ " from " + alpha.getAttributedElementClass().getName()
					+ " to " + omega.getAttributedElementClass().getName());
		this.id = graph.addEdge(id, this);
		((VertexImpl) alpha).getIncidences().add(this);
		((VertexImpl) omega).getIncidences().add(getReversedEdge());
	}

	public int getId() {
		return id;
	}

	public Vertex getAlpha() {
		return alpha;
	}

	public Vertex getOmega() {
		return omega;
	}

	/** @return the reversed edge, made once */
	public ReversedEdgeBaseImpl getReversedEdge() {
		if (reversedEdge == null)
			reversedEdge = createReversedEdge();
		return reversedEdge;
	}

	protected abstract ReversedEdgeBaseImpl createReversedEdge();
}
