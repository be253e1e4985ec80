/*
 * Edge type that links an Element (alpha) to one of its Attribute vertices (omega).
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.Edge;

public interface HasAttribute extends Edge {

	public Element getAlpha();
	public Attribute getOmega();
}
