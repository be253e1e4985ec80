/*
 * Graph type with one create method per non-abstract vertex and edge type; each edge creator takes
 * its start (alpha) and end (omega) vertices, typed to match.
 */
package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Graph;

public abstract interface XMLGraph extends Graph {

	public Attribute createAttribute();

	public Element createElement();

	public HasAttribute createHasAttribute(Element alpha, Attribute omega);

	public HasChild createHasChild(Element alpha, Element omega);

	public HasText createHasText(Element alpha, Text omega);

	public References createReferences(Attribute alpha, Element omega);

	public RootElement createRootElement();

	public Text createText();

}
