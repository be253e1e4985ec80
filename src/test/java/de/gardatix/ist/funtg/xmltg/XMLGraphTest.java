package de.gardatix.ist.funtg.xmltg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gardatix.ist.funtg.xmltg.impl.std.HasChildImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.ReferencesImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.RootElementImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.TextImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.XMLGraphImpl;
import de.gardatix.jgralab.EdgeDirection;
import de.gardatix.jgralab.GraphFactory;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.NoSuchAttributeException;
import de.gardatix.jgralab.impl.db.GraphDatabase;
import de.gardatix.jgralab.impl.std.GraphImpl;
import de.gardatix.jgralab.schema.AggregationKind;
import de.gardatix.jgralab.schema.impl.DirectedSchemaEdgeClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class XMLGraphTest {

	private final XMLSchema schema = XMLSchema.instance();

	@Test
	void createsGraphsOnlyForTheStandardImplementation() {
		XMLGraph g = schema.createXMLGraph(ImplementationType.STANDARD, "doc");
		assertEquals("doc", g.getId());
		assertEquals(0, g.getVCount());
		assertEquals(0, g.getECount());
		XMLGraph h = XMLGraphImpl.create();
		assertNull(h.getId());
		assertSame(schema.gc_XMLGraph, h.getAttributedElementClass());

		assertThrows(UnsupportedOperationException.class, () -> schema.createXMLGraph(ImplementationType.TRANSACTION, "doc"));
		assertThrows(UnsupportedOperationException.class, () -> schema.createXMLGraph("doc", new GraphDatabase()));
		assertThrows(UnsupportedOperationException.class, () -> schema.createXMLGraph("doc", 10, 10, new GraphDatabase()));
	}

	@Test
	void buildsADocumentWithTypedEnds() {
		XMLGraph g = XMLGraphImpl.create("doc");
		RootElement html = g.createRootElement();
		Element body = g.createElement();
		Text text = g.createText();
		Attribute lang = g.createAttribute();
		Attribute link = g.createAttribute();
		HasChild child = g.createHasChild(html, body);
		HasText hasText = g.createHasText(body, text);
		g.createHasAttribute(html, lang);
		HasAttribute hasLink = g.createHasAttribute(body, link);
		References ref = g.createReferences(link, html);

		assertEquals(5, g.getVCount());
		assertEquals(5, g.getECount());
		assertSame(html, g.getVertex(1));
		assertSame(ref, g.getEdge(5));
		assertSame(html, child.getAlpha());
		assertSame(body, child.getOmega());
		assertSame(text, hasText.getOmega());
		assertSame(link, hasLink.getOmega());
		assertSame(link, ref.getAlpha());
		assertSame(html, ref.getOmega());

		HasChild reversedChild = (HasChild) ((HasChildImpl) child).getReversedEdge();
		assertSame(html, reversedChild.getAlpha());
		assertSame(body, reversedChild.getOmega());
		References reversedRef = (References) ((ReferencesImpl) ref).getReversedEdge();
		assertSame(link, reversedRef.getAlpha());
		assertSame(html, reversedRef.getOmega());
	}

	@Test
	void refusesEdgesAndVerticesTheSchemaDoesNotAllow() {
		XMLGraph g = XMLGraphImpl.create();
		Element body = g.createElement();
		Text text = g.createText();
		GraphFactory factory = ((GraphImpl) g).getGraphFactory();

		assertThrows(IllegalArgumentException.class, () -> factory.createEdge(HasText.class, 0, g, body, body));
		assertThrows(IllegalArgumentException.class, () -> factory.createEdge(HasChild.class, 0, g, text, body));
		assertThrows(IllegalArgumentException.class, () -> factory.createVertex(Node.class, 0, g));
		assertThrows(IllegalArgumentException.class, () -> factory.createEdge(HasContent.class, 0, g, body, text));
		assertEquals(0, g.getECount());
		assertEquals(2, g.getVCount());
	}

	@Test
	void readsAndWritesAttributesTypedAndByName() {
		XMLGraph g = XMLGraphImpl.create();
		Element body = g.createElement();
		Text text = g.createText();
		Attribute lang = g.createAttribute();
		HasText hasText = g.createHasText(body, text);

		body.set_name("body");
		text.setAttribute("content", "Hello");
		lang.set_name("lang");
		lang.setAttribute("value", "en");
		assertEquals("body", body.getAttribute("name"));
		assertEquals("Hello", text.get_content());
		assertEquals("lang", lang.getAttribute("name"));
		assertEquals("en", lang.get_value());

		assertThrows(NoSuchAttributeException.class, () -> body.getAttribute("content"));
		assertThrows(NoSuchAttributeException.class, () -> lang.setAttribute("content", "x"));
		assertThrows(NoSuchAttributeException.class, () -> hasText.getAttribute("name"));
		assertThrows(NoSuchAttributeException.class, () -> g.setAttribute("name", "x"));
	}

	@Test
	void attributeValuesRoundTripThroughTheirStringForm() throws Exception {
		XMLGraph g = XMLGraphImpl.create();
		Text text = g.createText();
		Text copy = g.createText();
		String tricky = "say \"hi\" \\ back\nslash\t\u00fcber \u20ac \u0001";
		text.set_content(tricky);
		copy.readAttributeValueFromString("content", text.writeAttributeValueToString("content"));
		assertEquals(tricky, copy.get_content());
		text.set_content(null);
		assertEquals("n", text.writeAttributeValueToString("content"));
		copy.readAttributeValueFromString("content", "n");
		assertNull(copy.get_content());

		Attribute lang = g.createAttribute();
		lang.set_name("x");
		lang.set_value(tricky);
		GraphIO out = GraphIO.createStringWriter(schema);
		lang.writeAttributeValues(out);
		String written = out.getStringWriterResult();
		assertTrue(written.startsWith(" \"x\" \""), written);
		Attribute read = g.createAttribute();
		read.readAttributeValues(GraphIO.createStringReader(written, schema));
		assertEquals("x", read.get_name());
		assertEquals(tricky, read.get_value());

		List<Object> changed = new ArrayList<>();
		RootElementImpl html = new RootElementImpl(0, g) {
			@Override
			protected void ecaAttributeChanged(String name, Object oldValue, Object newValue) {
				changed.addAll(Arrays.asList(oldValue, newValue));
			}
		};
		TextImpl hello = new TextImpl(0, g) {
			@Override
			protected void ecaAttributeChanged(String name, Object oldValue, Object newValue) {
				changed.addAll(Arrays.asList(oldValue, newValue));
			}
		};
		html.set_name("html");
		html.readAttributeValueFromString("name", "\"body\"");
		hello.set_content("Hello");
		hello.readAttributeValues(GraphIO.createStringReader(" \"Bye\"", schema));
		assertEquals(Arrays.asList(null, "html", "html", "body", null, "Hello", "Hello", "Bye"), changed);

		assertThrows(GraphIOException.class, () -> copy.readAttributeValueFromString("content", "Hello"));
		assertThrows(GraphIOException.class, () -> copy.readAttributeValueFromString("content", "\"open"));
		assertThrows(GraphIOException.class, () -> copy.readAttributeValueFromString("content", "\"\\q\""));
	}

	@Test
	void looksUpTheSchema() {
		assertSame(schema, XMLSchema.instance());
		assertSame(schema.vc_Element, schema.getAttributedElementClass("Element"));
		assertTrue(schema.vc_Node.isAbstract());
		assertTrue(schema.ec_HasChild.getSuperClasses().contains(schema.ec_HasContent));

		XMLGraph g = XMLGraphImpl.create();
		Element body = g.createElement();
		RootElement html = g.createRootElement();
		Attribute lang = g.createAttribute();
		Text text = g.createText();
		assertEquals(new DirectedSchemaEdgeClass(HasChild.class, EdgeDirection.OUT), body.getEdgeForRolename("children"));
		assertEquals(new DirectedSchemaEdgeClass(HasContent.class, EdgeDirection.IN), html.getEdgeForRolename("parent"));
		assertEquals(new DirectedSchemaEdgeClass(HasAttribute.class, EdgeDirection.IN), lang.getEdgeForRolename("element"));
		assertEquals(new DirectedSchemaEdgeClass(HasContent.class, EdgeDirection.IN), text.getEdgeForRolename("parent"));
		assertNull(body.getEdgeForRolename("element"));
		assertNull(lang.getEdgeForRolename("children"));
		assertNull(text.getEdgeForRolename("texts"));

		HasChild child = g.createHasChild(html, body);
		References ref = g.createReferences(lang, body);
		assertEquals(AggregationKind.COMPOSITE, child.getAggregationKind());
		assertEquals(AggregationKind.NONE, child.getAlphaAggregationKind());
		assertEquals(AggregationKind.COMPOSITE, child.getOmegaAggregationKind());
		assertEquals(AggregationKind.NONE, ref.getAggregationKind());
		assertEquals(AggregationKind.NONE, ref.getOmegaAggregationKind());
	}
}
