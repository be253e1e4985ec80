/*
 * Common vertex supertype of Element and Text; it declares no members of its own.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.Vertex;

public interface Node extends Vertex {

}
