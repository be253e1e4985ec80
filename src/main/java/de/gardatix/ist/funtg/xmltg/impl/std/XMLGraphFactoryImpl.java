/*
 * Tells the graph framework which implementation class to instantiate for each XML schema
 * interface under the STANDARD implementation type: one graph class, four vertex classes and four
 * edge classes. The constructor fills this table at once, so a factory is ready for use as soon as
 * it is built.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.ist.funtg.xmltg.HasChild;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.References;
import de.gardatix.ist.funtg.xmltg.RootElement;
import de.gardatix.ist.funtg.xmltg.Text;
import de.gardatix.ist.funtg.xmltg.XMLGraph;
import de.gardatix.ist.funtg.xmltg.XMLGraphFactory;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.impl.GraphFactoryImpl;

public class XMLGraphFactoryImpl
	extends GraphFactoryImpl
	implements XMLGraphFactory
{
	public XMLGraphFactoryImpl() {
		super(ImplementationType.STANDARD);
		// Populates the mappings right after the base class is set up for the STANDARD type.
		fillTable();
	}
	
	/**
	 * Each call pairs a schema interface with the class created for it, for example the Text
	 * interface with TextImpl and HasChild with HasChildImpl; a schema type with no entry here
	 * gets no mapping from this factory.
	 */
	protected void fillTable() {
		setGraphImplementationClass(XMLGraph.class, XMLGraphImpl.class);
		setVertexImplementationClass(Attribute.class, AttributeImpl.class);
		setVertexImplementationClass(Text.class, TextImpl.class);
		setVertexImplementationClass(Element.class, ElementImpl.class);
		setVertexImplementationClass(RootElement.class, RootElementImpl.class);
		setEdgeImplementationClass(References.class, ReferencesImpl.class);
		setEdgeImplementationClass(HasAttribute.class, HasAttributeImpl.class);
		setEdgeImplementationClass(HasChild.class, HasChildImpl.class);
		setEdgeImplementationClass(HasText.class, HasTextImpl.class);
	}
}
