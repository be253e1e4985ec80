/*
 * HasContent edge narrowed so that both ends, parent and child, are Element vertices.
 */
package de.gardatix.ist.funtg.xmltg;

public interface HasChild extends HasContent {

	public Element getAlpha();
	public Element getOmega();
}
