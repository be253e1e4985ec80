/*
 * Standard in-memory edge implementation of HasAttribute, linking an Element to an Attribute. The
 * edge has no attributes of its own, so the generic get, set and string-conversion methods all
 * throw, and the bulk read and write methods do nothing. The aggregation kinds repeat the
 * declaration of ec_HasAttribute in XMLSchema. The typed getAlpha and getOmega narrow the
 * inherited vertices by cast.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.ist.funtg.xmltg.XMLSchema;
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


	public HasAttributeImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);

	}

	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_HasAttribute;
	}

	@Override
	public final Class<? extends AttributedElement> getSchemaClass() {
		return HasAttribute.class;
	}

	/**
	 * Always throws, because the edge class declares no attributes for any name to match.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAttribute(String attributeName) {

		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute "+attributeName);
	}

	public <T> void setAttribute(String attributeName, T value) {

		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute "+attributeName);
	}

	/**
	 * Empty because there are no values to read; writeAttributeValues below is just as empty, so
	 * reading and writing stay in step.
	 */
	public void readAttributeValues(GraphIO io) throws GraphIOException {

	}

	public void readAttributeValueFromString(String attributeName,String in) throws GraphIOException {

		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute "+attributeName);

	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {

	}

	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {

		throw new NoSuchAttributeException("HasAttribute doesn't contain an attribute "+attributeName);

	}

	/**
	 * COMPOSITE at the omega end and NONE at the alpha end match the arguments given for
	 * ec_HasAttribute in XMLSchema.
	 */
	public AggregationKind getAggregationKind() {
		return AggregationKind.COMPOSITE;
	}

	public AggregationKind getAlphaAggregationKind() {
		return AggregationKind.NONE;
	}

	public AggregationKind getOmegaAggregationKind() {
		return AggregationKind.COMPOSITE;
	}

	/**
	 * Supplies the reversed view of this edge, bound to this edge and its graph.
	 */
	@Override
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedHasAttributeImpl(this, graph);
	}

	@Override
	public Element getAlpha() {
	    // The cast holds because createHasAttribute takes only an Element as alpha and an
	    // Attribute as omega.
	    return (Element) super.getAlpha();
	}

	@Override
	public Attribute getOmega() {
	    return (Attribute) super.getOmega();
	}

}
