/*
 * Models the HasChild edge of the XML graph schema, linking a parent Element to a child Element.
 * The class implements both HasChild and HasContent, but getM1Class reports only HasChild.class.
 * Vertex validity checks compare that exact class, as RootElementImpl does, so HasContent being
 * listed as an interface does not make the edge count as a HasContent edge there. The edge has no
 * attributes: named access throws and bulk reading and writing are no-ops. Its aggregation kinds
 * and reversed view are constant per type.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Element;
import de.gardatix.funtg.xmltg.HasChild;
import de.gardatix.funtg.xmltg.HasContent;
import de.gardatix.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.AttributedElement;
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

public class HasChildImpl extends EdgeImpl implements HasChild, HasContent {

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
	public HasChildImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_HasChild;
	}

	/**
	 * Vertex classes look this value up in their allowed-edge sets. Changing it changes which
	 * vertices accept the edge.
	 */
	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return HasChild.class;
	}

	/**
	 * Any attribute name throws, since HasChild declares none.
	 */
	@Override
	public <T> T getAttribute(String attributeName) {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + attributeName);
	}

	@Override
	public <T> void setAttribute(String attributeName, T data) {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + attributeName);
	}

	/**
	 * Nothing is read because nothing is written by writeAttributeValues, which keeps the two
	 * symmetric.
	 */
	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {

	}

	@Override
	public void readAttributeValueFromString(String attributeName, String value) throws GraphIOException {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + attributeName);
	}

	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {

	}

	@Override
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + attributeName);
	}

	/**
	 * COMPOSITE at edge level and on the omega side, NONE on the alpha side.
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

	@Override
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedHasChildImpl(this, graph);
	}

	@Override
	public Element getAlpha() {
		// Throws ClassCastException when either endpoint is not an Element, because the
		// constructor takes plain Vertex arguments.
		return (Element) super.getAlpha();
	}

	@Override
	public Element getOmega() {
		return (Element) super.getOmega();
	}

}
