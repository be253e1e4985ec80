package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Edge;

/**
 * TGraph edge class connecting an attribute with an element.
 */
public abstract interface References extends Edge {

	/**
	 * @return the vertex at the start point of this edge.
	 */
	public Attribute getAlpha();

	/**
	 * @return the vertex at the end point of this edge.
	 */
	public Element getOmega();

}
