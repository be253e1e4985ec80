/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab.schema.impl;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.EdgeDirection;

/**
 * An edge class as seen from one of its ends: OUT where the vertex is its alpha, IN where it is its
 * omega.
 */
public record DirectedSchemaEdgeClass(Class<? extends Edge> edgeClass, EdgeDirection direction) {
}
