/*
 * Node subtype for an XML element, adding a string name with getter and setter.
 */
package de.gardatix.ist.funtg.xmltg;

public interface Element extends Node {

	public String get_name();
	public void set_name(String name);
}
