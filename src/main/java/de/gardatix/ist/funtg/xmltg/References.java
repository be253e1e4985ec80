/*
 * Edge type leading from an Attribute (alpha) to an Element (omega) that it references.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.Edge;

public interface References extends Edge {

	public Attribute getAlpha();
	public Element getOmega();
}
