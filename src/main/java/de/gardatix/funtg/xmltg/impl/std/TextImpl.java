/*
 * Represents a text node in the XML graph, holding one string attribute, content. Changes go
 * through set_content, which sends a changing event, stores the value, marks the graph modified
 * and sends a changed event. Named access and string conversion recognise only "content"; every
 * other name throws NoSuchAttributeException. Static sets shared by all instances limit which edge
 * types may touch a Text, and only incoming HasText and HasContent are listed. The single role,
 * parent, resolves to an incoming HasContent edge.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.HasContent;
import de.gardatix.funtg.xmltg.HasText;
import de.gardatix.funtg.xmltg.Node;
import de.gardatix.funtg.xmltg.Text;
import de.gardatix.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.AttributedElement;
import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.EdgeDirection;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.NoSuchAttributeException;
import de.gardatix.jgralab.impl.std.VertexImpl;
import de.gardatix.jgralab.schema.AttributedElementClass;
import de.gardatix.jgralab.schema.impl.DirectedM1EdgeClass;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TextImpl extends VertexImpl implements Node, Text {

	/**
	 * Only validToEdges is filled here. Repeat constructions add the same two classes, which the
	 * set ignores.
	 */
	public TextImpl(int id, Graph g) {
		super(id, g);

		validToEdges.add(HasText.class);
		validToEdges.add(HasContent.class);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().vc_Text;
	}

	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return Text.class;
	}

	@Override
	public <T> T getAttribute(String attributeName) {
		// Throws NullPointerException for a null name. The unchecked cast to T fails at the call
		// site if T is not String.
		if (attributeName.equals("content")) {
			return (T) get_content();
		} else {
			throw new NoSuchAttributeException("Text doesn't contain an attribute " + attributeName);
		}
	}

	@Override
	public <T> void setAttribute(String attributeName, T data) {
		if (attributeName.equals("content")) {
			// Any data that is not a String throws ClassCastException before the events are sent.
			set_content((String) data);
			return;
		} else {
			throw new NoSuchAttributeException("Text doesn't contain an attribute " + attributeName);
		}
	}

	protected String _content;

	@Override
	public String get_content() {
		return _content;
	}

	@Override
	public void set_content(String _content) {
		// The previous value is saved before overwriting, so the changed event gets the old and
		// the new content, not the new content twice.
		ecaAttributeChanging("content", this._content, _content);
		Object oldValue = this._content;
		this._content = _content;
		graphModified();
		ecaAttributeChanged("content", oldValue, _content);
	}

	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// The value goes through set_content, so its events report the old and the new value.
		set_content(io.matchUtfString());
	}

	@Override
	public void readAttributeValueFromString(String attributeName, String value) throws GraphIOException {
		if (attributeName.equals("content")) {
			// The argument must be in the encoded UTF string form, as written by
			// writeAttributeValueToString, because it is parsed rather than stored as is.
			GraphIO io = GraphIO.createStringReader(value, getSchema());
			set_content(io.matchUtfString());
		} else {
			throw new NoSuchAttributeException("Text doesn't contain an attribute " + attributeName);
		}
	}

	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		// Writes a separating space and then the single encoded value, which is exactly the one
		// string readAttributeValues reads back.
		io.space();
		io.writeUtfString(_content);
	}

	@Override
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		if (attributeName.equals("content")) {
			// No leading space is written here, so the returned string is just the encoded
			// content, ready for readAttributeValueFromString.
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_content);
			return io.getStringWriterResult();
		} else {
			throw new NoSuchAttributeException("Text doesn't contain an attribute " + attributeName);
		}
	}

	/**
	 * Nothing in this class adds to this private set, so isValidAlpha returns false for every edge
	 * and a Text is never accepted as a start vertex.
	 */
	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidAlpha(Edge edge) {
		return validFromEdges.contains(edge.getM1Class());
	}

	private static Set<Class<? extends Edge>> validToEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidOmega(Edge edge) {
		// An edge reporting HasText.class or HasContent.class as its M1 class is accepted as
		// ending here. HasChildImpl reports HasChild.class, so it is rejected.
		return validToEdges.contains(edge.getM1Class());
	}

	private static Map<String, DirectedM1EdgeClass> roleMap = new HashMap<String, DirectedM1EdgeClass>();

	static {

		// The only role: following an incoming HasContent edge leads from the text to its
		// container.
		roleMap.put("parent", new DirectedM1EdgeClass(HasContent.class, EdgeDirection.IN));
	}

	@Override
	public DirectedM1EdgeClass getEdgeForRolename(String rolename) {
		// Returns null for any name other than "parent".
		return roleMap.get(rolename);
	}

}
