/*
 * Implements the HasChild edge of the XML graph schema, linking an Element alpha vertex to an
 * Element omega vertex, and also typed as HasContent. It carries no attributes: each by-name
 * accessor throws NoSuchAttributeException, and the bulk read and write methods do nothing. The
 * aggregation methods mark the omega end as composite and the alpha end as none.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasChild;
import de.gardatix.ist.funtg.xmltg.HasContent;
import de.gardatix.ist.funtg.xmltg.XMLSchema;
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

public class HasChildImpl
	extends EdgeImpl
	implements HasChild,
		HasContent
{
	public HasChildImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	/**
	 * Returns the schema's HasChild edge class, fetched from the XMLSchema singleton on every
	 * call.
	 */
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_HasChild;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return HasChild.class;
	}

	/**
	 * Any name throws, since this edge class declares no attributes to look up.
	 */
	public <T> T getAttribute(String name) {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + name);
	}

	public <T> void setAttribute(String name, T value) {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + name);
	}

	/**
	 * Consumes no input, matching writeAttributeValues, which emits nothing; the two must stay in
	 * step or later values in the stream would be read out of place.
	 */
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		
	}

	public void readAttributeValueFromString(String attributeName, String attributeValue) throws GraphIOException {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + attributeName);
	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		
	}
	
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("HasChild doesn't contain an attribute " + attributeName);
	}

	/**
	 * The edge as a whole reports COMPOSITE, the same kind as its omega end.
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
	 * Supplies the reversed view of this edge, built around this instance and its graph.
	 */
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedHasChildImpl(this, graph);
	}

	@Override
	public Element getAlpha() {
		// Narrows the inherited vertex to Element; if any other vertex type were connected here,
		// the cast would throw ClassCastException.
		return (Element) super.getAlpha();
	}

	@Override
	public Element getOmega() {
		return (Element) super.getOmega();
	}
}
