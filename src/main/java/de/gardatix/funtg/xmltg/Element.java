/*
 * Element vertex type: a Node carrying one string attribute, name.
 */
package de.gardatix.funtg.xmltg;

public abstract interface Element extends Node {

	public String get_name();

	public void set_name(String value);

}
