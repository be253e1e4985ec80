/*
 * Element subtype that adds no members, only a distinct vertex type.
 */
package de.gardatix.funtg.xmltg;

public abstract interface RootElement extends Element {

}
