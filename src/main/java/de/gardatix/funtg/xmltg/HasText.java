/*
 * HasContent edge narrowed so its end vertex is always a Text.
 */
package de.gardatix.funtg.xmltg;

public abstract interface HasText extends HasContent {

	public Element getAlpha();

	public Text getOmega();

}
