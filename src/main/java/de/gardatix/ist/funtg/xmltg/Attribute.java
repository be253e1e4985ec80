/*
 * Vertex type for an XML attribute, with a string name and a string value.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.Vertex;

public interface Attribute extends Vertex {

	public String get_name();
	public void set_name(String name);

	public String get_value();
	public void set_value(String value);
}
