/*
 * Node subtype for XML text, holding a single string content value.
 */
package de.gardatix.ist.funtg.xmltg;

public interface Text extends Node {

	public String get_content();
	public void set_content(String content);
}
