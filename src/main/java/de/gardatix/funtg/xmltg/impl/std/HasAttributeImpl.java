/*
 * Models the HasAttribute edge of the XML graph schema, running from an Element start vertex to an
 * Attribute target vertex. The edge holds no attribute values, so any access to an attribute by
 * name throws and the bulk read and write hooks do nothing. Its schema class, aggregation kinds
 * and reversed view are fixed for the whole type, not stored per edge. The typed getAlpha and
 * getOmega casts depend on the edge having been created between an Element and an Attribute.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Attribute;
import de.gardatix.funtg.xmltg.Element;
import de.gardatix.funtg.xmltg.HasAttribute;
import de.gardatix.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.AttributedElement;
import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.NoSuchAttributeException;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;
import de.gardatix.jgralab.impl.std.EdgeImpl;
import de.gardatix.jgralab.schema.AggregationKind;
import de.gardatix.jgralab.schema.AttributedElementClass;

import java.io.IOException;

public class HasAttributeImpl extends EdgeImpl implements Edge, HasAttribute {

	/**
	 * @param id
	 *            internal id of the edge
	 * @param g
	 *            graph in which the edge will be created
	 * @param alpha
	 *            start vertex of the edge
	 * @param omega
	 *            target vertex of the edge
	 */
	public HasAttributeImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_HasAttribute;
	}

	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return HasAttribute.class;
	}

	/**
	 * Throws for every name, because this edge type declares no attributes; setAttribute and both
	 * string conversions below behave the same way.
	 */
	@Override
	public <T> T getAttribute(String attributeName) {
		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute " + attributeName);
	}

	@Override
	public <T> void setAttribute(String attributeName, T data) {
		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute " + attributeName);
	}

	/**
	 * Empty because there are no values to consume; writeAttributeValues also writes nothing, so a
	 * written edge reads back in step.
	 */
	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {

	}

	@Override
	public void readAttributeValueFromString(String attributeName, String value) throws GraphIOException {
		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute " + attributeName);
	}

	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {

	}

	@Override
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute " + attributeName);
	}

	/**
	 * The edge-level kind matches the omega side, COMPOSITE, while the alpha side below is NONE.
	 */
	@Override
	public AggregationKind getAggregationKind() {
		return AggregationKind.COMPOSITE;
	}

	@Override
	public AggregationKind getAlphaAggregationKind() {
		return AggregationKind.NONE;
	}

	@Override
	public AggregationKind getOmegaAggregationKind() {
		return AggregationKind.COMPOSITE;
	}

	/**
	 * Returns the reversed view of this edge, built from this edge and its graph.
	 */
	@Override
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedHasAttributeImpl(this, graph);
	}

	@Override
	public Element getAlpha() {
		// The constructor passes any Vertex on unchecked, so this cast throws ClassCastException
		// if the start vertex is not an Element.
		return (Element) super.getAlpha();
	}

	@Override
	public Attribute getOmega() {
		// Throws ClassCastException if the target vertex is not an Attribute.
		return (Attribute) super.getOmega();
	}

}
