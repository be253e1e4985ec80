/*
 * Models the HasText edge of the XML graph schema, attaching a Text vertex to the Element that
 * owns it. It also implements HasContent, yet getM1Class returns HasText.class, and that exact
 * class is what vertex validity checks look up. No attribute values exist on this edge: named
 * access throws and the bulk read and write methods do nothing. The aggregation kinds are fixed
 * constants, and getAlpha and getOmega cast the endpoints to Element and Text.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Element;
import de.gardatix.funtg.xmltg.HasContent;
import de.gardatix.funtg.xmltg.HasText;
import de.gardatix.funtg.xmltg.Text;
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

public class HasTextImpl extends EdgeImpl implements HasContent, HasText {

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
	public HasTextImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_HasText;
	}

	/**
	 * The exact class used by isValidAlpha and isValidOmega lookups in the vertex classes.
	 */
	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return HasText.class;
	}

	/**
	 * Every name throws, since HasText has no attributes; the string read and write methods below
	 * match this.
	 */
	@Override
	public <T> T getAttribute(String attributeName) {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + attributeName);
	}

	@Override
	public <T> void setAttribute(String attributeName, T data) {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + attributeName);
	}

	/**
	 * Intentionally matches the empty writeAttributeValues, so serialised HasText edges carry no
	 * value tokens.
	 */
	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {

	}

	@Override
	public void readAttributeValueFromString(String attributeName, String value) throws GraphIOException {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + attributeName);
	}

	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {

	}

	@Override
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + attributeName);
	}

	/**
	 * Same constants as the other containment edges here: COMPOSITE overall and toward omega, NONE
	 * toward alpha.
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
	 * Supplies the reversed view of this edge, built from this edge and its graph.
	 */
	@Override
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedHasTextImpl(this, graph);
	}

	@Override
	public Element getAlpha() {
		return (Element) super.getAlpha();
	}

	/**
	 * Throws ClassCastException if the target vertex is not a Text; the constructor does not check
	 * endpoint types itself.
	 */
	@Override
	public Text getOmega() {
		return (Text) super.getOmega();
	}

}
