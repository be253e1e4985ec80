/*
 * Element subtype that marks a root element; it adds no members of its own.
 */
package de.gardatix.ist.funtg.xmltg;

public interface RootElement extends Element {

}
