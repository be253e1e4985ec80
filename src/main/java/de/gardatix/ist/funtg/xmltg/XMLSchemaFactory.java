/*
 * Binds the XML graph schema's interfaces to concrete classes from the impl.std package: one graph
 * type, four vertex types and four edge types, each passed as an interface and implementation pair
 * to setters inherited from GraphFactoryImpl.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.ist.funtg.xmltg.impl.std.AttributeImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.ElementImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.HasAttributeImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.HasChildImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.HasTextImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.ReferencesImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.RootElementImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.TextImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.XMLGraphImpl;
import de.gardatix.jgralab.impl.GraphFactoryImpl;

/**
 * XMLSchemaFactory for the XMLSchema.<br>
 * 
 * 
 */
public class XMLSchemaFactory extends GraphFactoryImpl {

	/**
	 * The superclass constructor runs first, and fillTable follows it, so every pairing is
	 * registered by the time construction ends.
	 */
	public XMLSchemaFactory() {
		super();
		fillTable();
	}

	/**
	 * Because the constructor calls this method, a subclass override runs before that subclass's
	 * own fields are initialised.
	 */
	protected void fillTable() {
		setGraphImplementationClass(XMLGraph.class, XMLGraphImpl.class);
		setVertexImplementationClass(Text.class, TextImpl.class);
		setVertexImplementationClass(Attribute.class, AttributeImpl.class);
		setVertexImplementationClass(RootElement.class, RootElementImpl.class);
		setVertexImplementationClass(Element.class, ElementImpl.class);
		setEdgeImplementationClass(References.class, ReferencesImpl.class);
		setEdgeImplementationClass(HasAttribute.class, HasAttributeImpl.class);
		setEdgeImplementationClass(HasText.class, HasTextImpl.class);
		setEdgeImplementationClass(HasChild.class, HasChildImpl.class);
	}
}
