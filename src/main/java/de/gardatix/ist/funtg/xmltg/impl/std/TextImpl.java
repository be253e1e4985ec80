/*
 * Implements the Text vertex of the XML graph schema, holding one String attribute, content, with
 * the same accessor, notification and GraphIO pattern as RootElementImpl. A Text may only be the
 * omega of HasText or HasContent edges; nothing is ever added to validFromEdges, so isValidAlpha
 * rejects every edge and a Text vertex can start none. Its single role, "parent", resolves to an
 * incoming HasContent edge.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.HasContent;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.Node;
import de.gardatix.ist.funtg.xmltg.Text;
import de.gardatix.ist.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.AttributedElement;
import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.EdgeDirection;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.NoSuchAttributeException;
import de.gardatix.jgralab.impl.std.VertexImpl;
import de.gardatix.jgralab.schema.AttributedElementClass;
import de.gardatix.jgralab.schema.impl.DirectedSchemaEdgeClass;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A Text contains some content.
 */
public class TextImpl
	extends VertexImpl
	implements Node,
		Text
{
	/**
	 * Records HasText and HasContent as the only edge classes that may end at a Text vertex.
	 */
	public TextImpl(int id, Graph g) {
		super(id, g);
		validToEdges.add(HasText.class);
		validToEdges.add(HasContent.class);
	}

	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().vc_Text;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return Text.class;
	}

	/**
	 * Only "content" is recognised; the value is cast unchecked to T, and any other name, or a
	 * null name via equals, throws.
	 */
	public <T> T getAttribute(String name) {
		if (name.equals("content"))
			return (T) get_content();
		throw new NoSuchAttributeException("Text doesn't contain an attribute " + name);
	}

	public <T> void setAttribute(String name, T value) {
		// A non-String value throws ClassCastException before set_content, so the stored content
		// stays as it was.
		if (name.equals("content"))
			set_content((String) value);
		else
			throw new NoSuchAttributeException("Text doesn't contain an attribute " + name);
	}

	protected String _content;

	/**
	 * Returns the value of attribute {@code content}.
	 * Documentation of the attribute {@code content}: 
	 * "The contents of this text node."
	 */
	public String get_content() {
		return _content;
	}

	/**
	 * Sets the value of the attribute {@code content} to the specified value. 
	 * Documentation of the attribute {@code content}: 
	 * "The contents of this text node."
	 */
	public void set_content(String content) {
		// Sends the changing notification with old and proposed values before assigning, then
		// marks the graph modified and reports the saved old value with the new one.
		ecaAttributeChanging("content", this._content, content);
		String oldValue = this._content;
		this._content = content;
		graphModified();
		ecaAttributeChanged("content", oldValue, this._content);
	}

	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// Reads one UTF string, the counterpart of writeAttributeValues, which writes a space
		// followed by the same string.
		set_content(io.matchUtfString());
	}

	public void readAttributeValueFromString(String name, String value) throws GraphIOException {
		if (name.equals("content")) {
			// Expects the encoded form produced by writeAttributeValueToString; the string reader
			// decodes it before it reaches set_content.
			set_content(GraphIO.createStringReader(value, getSchema()).matchUtfString());
		} else
			throw new NoSuchAttributeException("Text doesn't contain an attribute " + name);
	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		io.space();
		io.writeUtfString(_content);
	}

	public String writeAttributeValueToString(String name) throws IOException, GraphIOException {
		if (name.equals("content")) {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			// Uses a fresh string writer on each call, so the result holds only this content
			// value.
			io.writeUtfString(_content);
			return io.getStringWriterResult();
		}
		throw new NoSuchAttributeException("Text doesn't contain an attribute " + name);
	}

	/**
	 * Stays empty, which is what makes a Text vertex unable to be the alpha of any edge.
	 */
	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<>();
	
	public boolean isValidAlpha(Edge currentEdge) {
		return validFromEdges.contains(currentEdge.getSchemaClass());
	}
	
	private static Set<Class<? extends Edge>> validToEdges = new HashSet<>();
	
	public boolean isValidOmega(Edge currentEdge) {
		return validToEdges.contains(currentEdge.getSchemaClass());
	}

	/**
	 * Only "parent" is mapped; "texts" or "children" return null here even though RootElementImpl
	 * defines them.
	 */
	private static Map<String, DirectedSchemaEdgeClass> roleMap = new HashMap<>();
	
	static {
		roleMap.put("parent", new DirectedSchemaEdgeClass(HasContent.class, EdgeDirection.IN));
	}

	@Override
	public DirectedSchemaEdgeClass getEdgeForRolename(String rolename) {
		return roleMap.get(rolename);
	}
}
