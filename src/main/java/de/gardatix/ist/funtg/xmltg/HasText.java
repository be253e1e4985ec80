/*
 * HasContent edge narrowed so that the omega end is a Text vertex.
 */
package de.gardatix.ist.funtg.xmltg;

public interface HasText extends HasContent {

	public Element getAlpha();
	public Text getOmega();
}
