/*
 * Vertex type with no members of its own; Element and Text both extend it.
 */
package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Vertex;

public abstract interface Node extends Vertex {

}
