/*
 * Graph type for XML documents, with one creation method for each concrete vertex and edge type.
 * Each edge creator takes its alpha and omega vertices, typed as that edge requires. The abstract
 * Node and HasContent have no creator.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.Graph;

public interface XMLGraph extends Graph {

	public Attribute createAttribute();
	public Element createElement();
	public HasAttribute createHasAttribute(Element alpha, Attribute omega);
	public HasChild createHasChild(Element alpha, Element omega);
	public HasText createHasText(Element alpha, Text omega);
	public References createReferences(Attribute alpha, Element omega);
	public RootElement createRootElement();
	public Text createText();
}
