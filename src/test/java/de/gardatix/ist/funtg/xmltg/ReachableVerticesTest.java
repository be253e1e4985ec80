/*
 * Checks Graph.reachableVertices on a small document: repetition with * and +, reversed and
 * undirected steps, sequences and alternatives over edge classes, and IllegalArgumentException for
 * malformed descriptions.
 */
package de.gardatix.ist.funtg.xmltg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gardatix.ist.funtg.xmltg.impl.std.XMLGraphImpl;
import de.gardatix.jgralab.Vertex;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReachableVerticesTest {

	// html -> head, body; body -> div, "a"; div -> "b", @id; @id references head
	private final XMLGraph g = XMLGraphImpl.create();
	/**
	 * The instance initializer below runs after these field initializers, so all seven vertices
	 * exist when the edges are created.
	 */
	private final RootElement html = g.createRootElement();
	private final Element head = g.createElement();
	private final Element body = g.createElement();
	private final Element div = g.createElement();
	private final Text a = g.createText();
	private final Text b = g.createText();
	private final Attribute id = g.createAttribute();
	{
		g.createHasChild(html, head);
		g.createHasChild(html, body);
		g.createHasChild(body, div);
		g.createHasText(body, a);
		g.createHasText(div, b);
		g.createHasAttribute(div, id);
		g.createReferences(id, head);
	}

	private List<Vertex> reach(Vertex start, String pathDescription) {
		// Copying into a list lets assertEquals compare the order against List.of.
		return new ArrayList<>(g.reachableVertices(start, pathDescription, Vertex.class));
	}

	@Test
	void reachesTheDescendantElementsInOrder() {
		// The start vertex is included, because * also allows zero steps.
		assertEquals(List.of(html, head, body, div), reach(html, "-->{HasChild}*"));
	}

	@Test
	void followsThePathDescriptionsRules() {
		// + needs at least one step, so body itself is absent. HasContent matches both HasChild
		// and HasText edges, which is why the texts a and b appear.
		assertEquals(List.of(div, a, b), reach(body, "-->{HasContent}+"));
		assertEquals(List.of(body), reach(div, "<--{HasChild}"));
		assertEquals(List.of(head), reach(div, "-->{HasAttribute} -->{References}"));
		assertEquals(List.of(b, body), reach(div, "(-->{HasText} | <--{HasChild})"));
		// <-> follows edges in either direction: html is reached by the incoming HasChild and id
		// by the incoming References.
		assertEquals(List.of(html, id), reach(head, "<->"));

		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> reach(div, "-->{Child}"));
		// The message quotes the text where the unknown class name begins.
		assertTrue(e.getMessage().contains("'Child}'"), e.getMessage());
		assertThrows(IllegalArgumentException.class, () -> reach(div, "--> )"));
		assertThrows(IllegalArgumentException.class, () -> reach(div, "(-->{HasText}"));
	}
}
