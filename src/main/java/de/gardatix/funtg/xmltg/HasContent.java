/*
 * Edge from an Element to any Node; HasChild and HasText narrow its end.
 */
package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Edge;

public abstract interface HasContent extends Edge {

	public Element getAlpha();

	public Node getOmega();

}
