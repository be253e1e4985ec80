/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab;

import de.gardatix.jgralab.schema.impl.DirectedSchemaEdgeClass;

public interface Vertex extends AttributedElement {

	public int getId();

	/** @return true if the edge's class may start at this vertex */
	public boolean isValidAlpha(Edge edge);

	/** @return true if the edge's class may end at this vertex */
	public boolean isValidOmega(Edge edge);

	/** @return the edge class and direction of a role name, or null */
	public DirectedSchemaEdgeClass getEdgeForRolename(String rolename);
}
