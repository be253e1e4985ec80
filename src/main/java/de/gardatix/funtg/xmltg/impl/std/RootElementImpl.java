/*
 * Represents the root vertex of an XML graph, carrying a single string attribute, name. Writes to
 * name go through set_name, which sends a changing event, stores the value, marks the graph
 * modified and then sends a changed event. Named access, bulk IO and single-value string
 * conversion are all keyed on the literal "name" and throw for any other name. Static sets shared
 * by all instances decide which edge types may start or end here, and a static role map resolves
 * role names to an edge class and direction.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Element;
import de.gardatix.funtg.xmltg.HasAttribute;
import de.gardatix.funtg.xmltg.HasChild;
import de.gardatix.funtg.xmltg.HasContent;
import de.gardatix.funtg.xmltg.HasText;
import de.gardatix.funtg.xmltg.References;
import de.gardatix.funtg.xmltg.RootElement;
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

public class RootElementImpl extends VertexImpl implements Element, RootElement {

	/**
	 * Each construction adds the same classes to the shared static sets. Because they are sets,
	 * repeated construction leaves their contents unchanged after the first time.
	 */
	public RootElementImpl(int id, Graph g) {
		super(id, g);

		validFromEdges.add(HasContent.class);
		validFromEdges.add(HasText.class);
		validFromEdges.add(HasAttribute.class);
		validFromEdges.add(HasChild.class);
		validToEdges.add(HasContent.class);
		validToEdges.add(HasChild.class);
		validToEdges.add(References.class);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().vc_RootElement;
	}

	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return RootElement.class;
	}

	@Override
	public <T> T getAttribute(String attributeName) {
		// A null attributeName throws NullPointerException here. The unchecked cast to T fails at
		// the caller if T is not String.
		if (attributeName.equals("name")) {
			return (T) get_name();
		} else {
			throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + attributeName);
		}
	}

	@Override
	public <T> void setAttribute(String attributeName, T data) {
		if (attributeName.equals("name")) {
			// Non-String data throws ClassCastException before any event is sent.
			set_name((String) data);
			return;
		} else {
			throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + attributeName);
		}
	}

	protected String _name;

	@Override
	public String get_name() {
		return _name;
	}

	@Override
	public void set_name(String _name) {
		// The old value is captured before assignment, so the changed event receives the previous
		// name even though the field has been overwritten.
		ecaAttributeChanging("name", this._name, _name);
		Object oldValue = this._name;
		this._name = _name;
		graphModified();
		ecaAttributeChanged("name", oldValue, _name);
	}

	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// The value goes through set_name, so its events see the old and the new value.
		set_name(io.matchUtfString());
	}

	@Override
	public void readAttributeValueFromString(String attributeName, String value) throws GraphIOException {
		if (attributeName.equals("name")) {
			// Parses value as one encoded UTF string using this vertex's schema. It therefore
			// expects the form produced by writeAttributeValueToString, not raw text.
			GraphIO io = GraphIO.createStringReader(value, getSchema());
			set_name(io.matchUtfString());
		} else {
			throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + attributeName);
		}
	}

	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		// The space separates this value from the preceding token in the stream.
		// readAttributeValues consumes exactly this one string.
		io.space();
		io.writeUtfString(_name);
	}

	@Override
	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		if (attributeName.equals("name")) {
			// Unlike writeAttributeValues, this emits no leading space, so the result holds only
			// the encoded name.
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_name);
			return io.getStringWriterResult();
		} else {
			throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + attributeName);
		}
	}

	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidAlpha(Edge edge) {
		// Compares the edge's exact M1 class, so an edge reporting HasChild.class passes only
		// because HasChild is listed itself.
		return validFromEdges.contains(edge.getM1Class());
	}

	private static Set<Class<? extends Edge>> validToEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidOmega(Edge edge) {
		return validToEdges.contains(edge.getM1Class());
	}

	/**
	 * Maps each role name to an edge class and direction; OUT roles follow edges starting here,
	 * and IN roles follow edges ending here.
	 */
	private static Map<String, DirectedM1EdgeClass> roleMap = new HashMap<String, DirectedM1EdgeClass>();

	static {

		roleMap.put("contents", new DirectedM1EdgeClass(HasContent.class, EdgeDirection.OUT));

		roleMap.put("texts", new DirectedM1EdgeClass(HasText.class, EdgeDirection.OUT));

		roleMap.put("attributes", new DirectedM1EdgeClass(HasAttribute.class, EdgeDirection.OUT));

		roleMap.put("children", new DirectedM1EdgeClass(HasChild.class, EdgeDirection.OUT));

		roleMap.put("parent", new DirectedM1EdgeClass(HasContent.class, EdgeDirection.IN));

		roleMap.put("referent", new DirectedM1EdgeClass(References.class, EdgeDirection.IN));
	}

	@Override
	public DirectedM1EdgeClass getEdgeForRolename(String rolename) {
		// HashMap.get returns null for any role name not registered above, such as "parent"
		// spelled differently.
		return roleMap.get(rolename);
	}

}
