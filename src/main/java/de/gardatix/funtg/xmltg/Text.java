/*
 * Node vertex type carrying one string attribute, content, with getter and setter.
 */
package de.gardatix.funtg.xmltg;

public abstract interface Text extends Node {

	public String get_content();

	public void set_content(String value);

}
