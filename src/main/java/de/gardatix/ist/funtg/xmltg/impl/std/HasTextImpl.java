/*
 * Implements the HasText edge of the XML graph schema, linking an Element alpha vertex to a Text
 * omega vertex, and also typed as HasContent. It carries no attributes: each by-name accessor
 * throws NoSuchAttributeException, and the bulk read and write methods leave the stream untouched.
 * The alpha end is marked NONE and the omega end COMPOSITE, and the edge overall reports
 * COMPOSITE.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasContent;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.Text;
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

public class HasTextImpl
	extends EdgeImpl
	implements HasContent,
		HasText
{
	public HasTextImpl(int id, Graph g, Vertex alpha, Vertex omega) {
		super(id, g, alpha, omega);
	}

	/**
	 * Returns the schema's HasText edge class from the XMLSchema singleton.
	 */
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().ec_HasText;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return HasText.class;
	}

	public <T> T getAttribute(String name) {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + name);
	}

	public <T> void setAttribute(String name, T value) {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + name);
	}

	/**
	 * Reads nothing, mirroring writeAttributeValues, which writes nothing, so serialized graphs
	 * keep the two sides in step.
	 */
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		
	}

	public void readAttributeValueFromString(String attributeName, String attributeValue) throws GraphIOException {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + attributeName);
	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		
	}
	
	/**
	 * Throws for every name, including ones that exist on the connected Text vertex, because
	 * attributes are looked up on the edge itself.
	 */
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		throw new NoSuchAttributeException("HasText doesn't contain an attribute " + attributeName);
	}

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
	 * Supplies the reversed view of this edge, wrapping this instance and its graph.
	 */
	protected ReversedEdgeBaseImpl createReversedEdge() {
		return new ReversedHasTextImpl(this, graph);
	}

	@Override
	public Element getAlpha() {
		return (Element) super.getAlpha();
	}

	@Override
	public Text getOmega() {
		return (Text) super.getOmega();
	}
}
