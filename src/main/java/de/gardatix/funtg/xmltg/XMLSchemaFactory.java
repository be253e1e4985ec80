/*
 * Maps each non-abstract interface of the XML graph schema to its implementing class, so the
 * inherited factory can build graphs, vertices and edges from interface types. XMLSchema's
 * constructor installs one instance as its graph factory, and its createXMLGraph methods ask it
 * for XMLGraph.class. Node and HasContent get no entry because the schema marks them abstract.
 */
package de.gardatix.funtg.xmltg;

import de.gardatix.funtg.xmltg.impl.std.AttributeImpl;
import de.gardatix.funtg.xmltg.impl.std.ElementImpl;
import de.gardatix.funtg.xmltg.impl.std.HasAttributeImpl;
import de.gardatix.funtg.xmltg.impl.std.HasChildImpl;
import de.gardatix.funtg.xmltg.impl.std.HasTextImpl;
import de.gardatix.funtg.xmltg.impl.std.ReferencesImpl;
import de.gardatix.funtg.xmltg.impl.std.RootElementImpl;
import de.gardatix.funtg.xmltg.impl.std.TextImpl;
import de.gardatix.funtg.xmltg.impl.std.XMLGraphImpl;
import de.gardatix.jgralab.impl.GraphFactoryImpl;

/**
 * Factory for schema specific TGraph elements.
 * 
 */
public class XMLSchemaFactory extends GraphFactoryImpl {

	public XMLSchemaFactory() {
		super();
		// The table is filled here in the constructor, so every mapping is in place before any
		// create call reaches this factory.
		fillTable();
	}

	protected void fillTable() {
		setGraphImplementationClass(
				XMLGraph.class,
				XMLGraphImpl.class);
		setVertexImplementationClass(
				Text.class,
				TextImpl.class);
		setVertexImplementationClass(
				Attribute.class,
				AttributeImpl.class);
		setVertexImplementationClass(
				RootElement.class,
				RootElementImpl.class);
		setVertexImplementationClass(
				Element.class,
				ElementImpl.class);
		setEdgeImplementationClass(
				References.class,
				ReferencesImpl.class);
		setEdgeImplementationClass(
				HasAttribute.class,
				HasAttributeImpl.class);
		setEdgeImplementationClass(
				HasText.class,
				HasTextImpl.class);
		setEdgeImplementationClass(
				HasChild.class,
				HasChildImpl.class);
	}

}
