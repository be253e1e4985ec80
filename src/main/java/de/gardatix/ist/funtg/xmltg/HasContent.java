/*
 * Edge type from an Element to a contained Node; HasChild and HasText narrow it further.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.Edge;

public interface HasContent extends Edge {

	public Element getAlpha();
	public Node getOmega();
}
