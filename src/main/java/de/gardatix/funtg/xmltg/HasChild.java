/*
 * HasContent edge narrowed so both its start and its end are Element vertices.
 */
package de.gardatix.funtg.xmltg;

public abstract interface HasChild extends HasContent {

	public Element getAlpha();

	public Element getOmega();

}
