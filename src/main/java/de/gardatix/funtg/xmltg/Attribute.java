package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Vertex;

/**
 * TGraph vertex class defining attribute with name and value.
 */
public abstract interface Attribute extends Vertex {

	/**
	 * @return the value of the attribute name
	 */
	public String get_name();

	/**
	 * Sets the value of the attribute name to the specified
	 * value.
	 * 
	 * @param value new value of the attribute name.
	 */
	public void set_name(String value);

	/**
	 * @return the value of the attribute value
	 */
	public String get_value();

	/**
	 * Sets the value of the attribute value to the specified
	 * value.
	 * 
	 * @param value new value of the attribute value.
	 */
	public void set_value(String value);

}
