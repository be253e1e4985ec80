/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab;

/**
 * Creates graphs, vertices and edges from their schema interfaces.
 */
public interface GraphFactory {

	public Graph createGraph(String id, int vMax, int eMax);

	/** @param id the vertex id, or 0 for the next free one */
	public Vertex createVertex(Class<? extends Vertex> vertexClass, int id, Graph g);

	/** @param id the edge id, or 0 for the next free one */
	public Edge createEdge(Class<? extends Edge> edgeClass, int id, Graph g, Vertex alpha, Vertex omega);
}
