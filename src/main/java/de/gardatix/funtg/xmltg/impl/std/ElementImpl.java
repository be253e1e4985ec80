/*
 * Standard implementation of the Element vertex: it holds the single name attribute, exposes it by
 * string key, and serialises it through GraphIO. Every write of name goes through set_name, which
 * wraps the change in before and after events and marks the graph modified. Static sets list the
 * edge interfaces that may start or end at an element, and a role map resolves the schema's role
 * names to an edge type and direction for navigation.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Element;
import de.gardatix.funtg.xmltg.HasAttribute;
import de.gardatix.funtg.xmltg.HasChild;
import de.gardatix.funtg.xmltg.HasContent;
import de.gardatix.funtg.xmltg.HasText;
import de.gardatix.funtg.xmltg.Node;
import de.gardatix.funtg.xmltg.References;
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

public class ElementImpl extends VertexImpl implements Element, Node {

	protected String _name;

	/**
	 * Lookups match the edge's exact interface class, so the abstract HasContent and each of its
	 * concrete subtypes are listed separately. HasText and HasAttribute appear only as start edges
	 * because their ends are Text and Attribute vertices.
	 */
	public ElementImpl(int id, Graph graph) {
		super(id, graph);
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
		// Takes the vertex class from the singleton schema, which is built on first use.
		return XMLSchema.instance().vc_Element;
	}

	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return Element.class;
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAttribute(String attributeName) {
		// Only "name" is known; any other key, including Attribute's "value", throws
		// NoSuchAttributeException, and a null key throws NullPointerException.
		if (attributeName.equals("name")) {
return 		 	(T) get_name();
}
		throw new NoSuchAttributeException(
				"Element doesn't contain an attribute " + attributeName);
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> void setAttribute(String attributeName, T data) {
		// A non-String data value fails the cast before set_name runs, leaving the name and the
		// events untouched.
		if (attributeName.equals("name")) {
			set_name((String) data);
			return;
		}
		throw new NoSuchAttributeException(
				"Element doesn't contain an attribute " + attributeName);
	}

	/**
	 * @return the value of the attribute name
	 */		
	@Override
	public String get_name() {
		return _name;
	}
	
	/**
	 * Sets the value of the attribute name to the specified
	 * value.
	 * 
	 * @param _name new value of the attribute name.
	 */		
	@Override
	public void set_name(String _name) {
		// For example, set_name("div") on an element named "p" fires changing with "p" and "div",
		// stores "div", marks the graph modified, then fires changed with "p" and "div".
		ecaAttributeChanging("name", this._name, _name);
		Object oldValue = this._name;
		this._name = _name;
		graphModified();
		ecaAttributeChanged("name", oldValue, _name);
	}


	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// The value is passed to the setter, so change events report the old and the new value.
		set_name(io.matchUtfString());
	}

	/**
	 * attributeValue must be in GraphIO's encoded string form, as writeAttributeValueToString
	 * produces, because it is parsed with matchUtfString.
	 */
	@Override
	public void readAttributeValueFromString(String attributeName,
			String attributeValue)
			throws GraphIOException {
		if (attributeName.equals("name")) {
			GraphIO io = GraphIO.createStringReader(attributeValue,
					getSchema());
			set_name(io.matchUtfString());
			return;
		}
		throw new NoSuchAttributeException(
				"Element doesn't contain an attribute " + attributeName);
	}

		
	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		// The space separates the name from whatever the caller wrote before; the name is the only
		// value readAttributeValues reads back.
		io.space();
		
		io.writeUtfString(_name);
		
	}
	
	@Override
	public String writeAttributeValueToString(String attributeName)
			throws IOException, GraphIOException {
		// A fresh string writer per call holds just the encoded name.
		if (attributeName.equals("name")) {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_name);
			return io.getStringWriterResult();
		}
		throw new NoSuchAttributeException(
				"Element doesn't contain an attribute " + attributeName);
	}
	/**
	 * Edge interfaces that may start at an element; shared by every ElementImpl.
	 */
	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidAlpha(Edge e) {
		return validFromEdges.contains(e.getM1Class());
	}

	/**
	 * Edge interfaces that may end at an element: containment from a parent element or a reference
	 * from an attribute.
	 */
	private static Set<Class<? extends Edge>> validToEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidOmega(Edge e) {
		return validToEdges.contains(e.getM1Class());
	}
	/**
	 * Outgoing roles lead from this element to its contents, texts, attributes and children; the
	 * incoming roles lead back along HasContent to the parent, or along References to the
	 * attributes that refer to this element.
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
		// An unknown role name yields null rather than an exception.
		return roleMap.get(rolename);
	}
}
