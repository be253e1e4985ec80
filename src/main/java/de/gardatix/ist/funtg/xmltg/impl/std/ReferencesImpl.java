/*
 * Implements the References edge of the XML graph schema, linking an Attribute alpha vertex to the
 * Element it points at as omega. Unlike HasChild and HasText it is not typed as HasContent, and
 * all three aggregation methods return NONE, so it is a plain association rather than a
 * composition. It declares no attributes: by-name access throws NoSuchAttributeException and bulk
 * read and write do nothing.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.References;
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

public class ReferencesImpl
	extends EdgeImpl
	implements Edge,
		References
{
	public ReferencesImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	/**
	 * Returns the schema's References edge class from the XMLSchema singleton.
	 */
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_References;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return References.class;
	}

	public <T> T getAttribute(String name) {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + name);
	}

	public <T> void setAttribute(String name, T value) {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + name);
	}

	/**
	 * Reads nothing, matching the empty writeAttributeValues, so the serialized form of this edge
	 * has no attribute part.
	 */
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		
	}

	public void readAttributeValueFromString(String attributeName, String attributeValue) throws GraphIOException {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + attributeName);
	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		
	}
	
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("References doesn't contain an attribute " + attributeName);
	}

	/**
	 * NONE at both ends and overall, so deleting either vertex implies nothing for the other
	 * through this edge's aggregation.
	 */
	public AggregationKind getAggregationKind() {
		return AggregationKind.NONE;
	}
	
	public AggregationKind getAlphaAggregationKind() {
		return AggregationKind.NONE;
	}
	
	public AggregationKind getOmegaAggregationKind() {
		return AggregationKind.NONE;
	}

	/**
	 * Supplies the reversed view of this edge, wrapping this instance and its graph.
	 */
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedReferencesImpl(this, graph);
	}

	@Override
	public Attribute getAlpha() {
		return (Attribute) super.getAlpha();
	}

	@Override
	public Element getOmega() {
		return (Element) super.getOmega();
	}
}
