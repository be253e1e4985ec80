/*
 * Models the References edge of the XML graph schema, which runs from an Attribute to the Element
 * it points at. It is not a containment edge: all three aggregation kinds are NONE, unlike
 * HasAttribute, HasChild and HasText. It stores no attributes, so named access throws and the bulk
 * read and write hooks are empty. The typed endpoint getters cast in the direction opposite to
 * HasAttribute, with the Attribute at alpha and the Element at omega.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Attribute;
import de.gardatix.funtg.xmltg.Element;
import de.gardatix.funtg.xmltg.References;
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

public class ReferencesImpl extends EdgeImpl implements Edge, References {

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
	public ReferencesImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_References;
	}

	/**
	 * RootElementImpl lists References.class as an allowed incoming edge and maps the role
	 * "referent" to it, so this value must stay References.class for those lookups to match.
	 */
	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return References.class;
	}

	/**
	 * Throws for any name, because References has no attributes.
	 */
	@Override
	public <T> T getAttribute(String attributeName) {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + attributeName);
	}

	@Override
	public <T> void setAttribute(String attributeName, T data) {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + attributeName);
	}

	/**
	 * No tokens are read, matching writeAttributeValues, which emits none.
	 */
	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {

	}

	@Override
	public void readAttributeValueFromString(String attributeName, String value) throws GraphIOException {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + attributeName);
	}

	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {

	}

	@Override
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + attributeName);
	}

	/**
	 * NONE on every side, so neither endpoint is treated as owning the other.
	 */
	@Override
	public AggregationKind getAggregationKind() {
		return AggregationKind.NONE;
	}

	@Override
	public AggregationKind getAlphaAggregationKind() {
		return AggregationKind.NONE;
	}

	@Override
	public AggregationKind getOmegaAggregationKind() {
		return AggregationKind.NONE;
	}

	/**
	 * Provides the reversed view of this edge, built from this edge and its graph.
	 */
	@Override
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedReferencesImpl(this, graph);
	}

	@Override
	public Attribute getAlpha() {
		// The start vertex must be an Attribute, otherwise the cast throws ClassCastException.
		return (Attribute) super.getAlpha();
	}

	@Override
	public Element getOmega() {
		// The target must be an Element; the cast fails for any other vertex type.
		return (Element) super.getOmega();
	}

}
