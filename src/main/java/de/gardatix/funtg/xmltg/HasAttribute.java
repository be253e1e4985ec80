package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Edge;

/**
 * TGraph edge class connecting an element with an attribute.
 */
public abstract interface HasAttribute extends Edge {

	/**
	 * @return the vertex at the start point of this edge.
	 */
	public Element getAlpha();

	/**
	 * @return the vertex at the end point of this edge.
	 */
	public Attribute getOmega();

}
