/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls, and four for callers to inspect a graph.
 */
package de.gardatix.jgralab;

import org.pcollections.POrderedSet;

/**
 * A graph holds its vertices and edges by id; ids start at 1.
 */
public interface Graph extends AttributedElement {

	public String getId();

	/** @return the vertex with the given id, or null */
	public Vertex getVertex(int id);

	/** @return the edge with the given id, or null */
	public Edge getEdge(int id);

	public int getVCount();
	public int getECount();

	public <T extends Vertex> POrderedSet<T> reachableVertices(Vertex startVertex,
			String pathDescription, Class<T> vertexType);
}
