/*
 * Standard implementation of the Attribute vertex: it keeps name and value as fields, exposes them
 * by string key for generic access, and serialises them through GraphIO. Every write goes through
 * set_name or set_value, whether it comes from setAttribute, whole-vertex reading or per-attribute
 * string reading, so each one fires a changing event, stores the value, marks the graph modified
 * and fires a changed event. Static tables decide which edge types may start or end at this vertex
 * and map role names to an edge type and direction.
 */
package de.gardatix.funtg.xmltg.impl.std;

import de.gardatix.funtg.xmltg.Attribute;
import de.gardatix.funtg.xmltg.HasAttribute;
import de.gardatix.funtg.xmltg.References;
import de.gardatix.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.AttributedElement;
import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.EdgeDirection;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.NoSuchAttributeException;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.impl.std.VertexImpl;
import de.gardatix.jgralab.schema.AttributedElementClass;
import de.gardatix.jgralab.schema.impl.DirectedM1EdgeClass;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * TGraph vertex class defining attribute with name and value.
 */
public class AttributeImpl extends VertexImpl implements Attribute, Vertex {

	protected String _name;

	protected String _value;

	/**
	 * The sets are static and shared by every instance; adding to a set twice keeps one entry, so
	 * each construction leaves them unchanged after the first. Because isValidAlpha and
	 * isValidOmega are instance methods, the sets are always filled by the time they are
	 * consulted.
	 */
	public AttributeImpl(int id, Graph graph) {
		super(id, graph);
		validFromEdges.add(References.class);
		validToEdges.add(HasAttribute.class);
	}

	@Override
	public final AttributedElementClass getAttributedElementClass() {
		// Takes the vertex class from the singleton schema, which is built on first use.
		return XMLSchema.instance().vc_Attribute;
	}

	@Override
	public final Class<? extends AttributedElement> getM1Class() {
		return Attribute.class;
	}
	/**
	 * Dispatches on the exact key, so "Name" throws NoSuchAttributeException and a null key throws
	 * NullPointerException. The unchecked cast means a caller expecting a non-String type fails at
	 * its own assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAttribute(String attributeName) {
		if (attributeName.equals("name")) {
return 		 	(T) get_name();
}
		if (attributeName.equals("value")) {
return 		 	(T) get_value();
}
		throw new NoSuchAttributeException(
				"Attribute doesn't contain an attribute " + attributeName);
	}
	/**
	 * A non-String data value fails the cast before the setter runs, so no event fires and the
	 * field keeps its old value.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> void setAttribute(String attributeName, T data) {
		if (attributeName.equals("name")) {
			set_name((String) data);
			return;
		}
		if (attributeName.equals("value")) {
			set_value((String) data);
			return;
		}
		throw new NoSuchAttributeException(
				"Attribute doesn't contain an attribute " + attributeName);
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
		ecaAttributeChanging("name", this._name, _name);
		// The old value is saved so the changed event can still report it after the field is
		// overwritten; renaming "id" to "key" reports old "id" and new "key".
		Object oldValue = this._name;
		this._name = _name;
		graphModified();
		ecaAttributeChanged("name", oldValue, _name);
	}

	/**
	 * @return the value of the attribute value
	 */		
	@Override
	public String get_value() {
		return _value;
	}
	
	/**
	 * Sets the value of the attribute value to the specified
	 * value.
	 * 
	 * @param _value new value of the attribute value.
	 */		
	@Override
	public void set_value(String _value) {
		ecaAttributeChanging("value", this._value, _value);
		Object oldValue = this._value;
		this._value = _value;
		graphModified();
		ecaAttributeChanged("value", oldValue, _value);
	}


	@Override
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// Reads in the same order writeAttributeValues writes: name then value.
		// The values go through the setters, so their change events see the old and the new
		// values.
		set_name(io.matchUtfString());
		set_value(io.matchUtfString());
	}

	/**
	 * attributeValue is parsed in GraphIO's encoded string syntax, not taken as raw text, so it
	 * must be in the form writeAttributeValueToString produces.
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
		if (attributeName.equals("value")) {
			GraphIO io = GraphIO.createStringReader(attributeValue,
					getSchema());
			set_value(io.matchUtfString());
			return;
		}
		throw new NoSuchAttributeException(
				"Attribute doesn't contain an attribute " + attributeName);
	}

		
	@Override
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		// The space separates these values from whatever the caller wrote just before.
		io.space();
		
		io.writeUtfString(_name);
		
		io.writeUtfString(_value);
		
	}
	
	/**
	 * Each call uses a fresh string writer and returns only the one encoded value, the inverse of
	 * readAttributeValueFromString.
	 */
	@Override
	public String writeAttributeValueToString(String attributeName)
			throws IOException, GraphIOException {
		if (attributeName.equals("name")) {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_name);
			return io.getStringWriterResult();
		}
		if (attributeName.equals("value")) {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_value);
			return io.getStringWriterResult();
		}
		throw new NoSuchAttributeException(
				"Attribute doesn't contain an attribute " + attributeName);
	}
	/**
	 * Edge interfaces that may start at an attribute; membership is tested by the edge's exact
	 * interface class, so a subtype would need its own entry.
	 */
	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidAlpha(Edge e) {
		return validFromEdges.contains(e.getM1Class());
	}

	/**
	 * Edge interfaces that may end at an attribute; an edge of any other type is rejected.
	 */
	private static Set<Class<? extends Edge>> validToEdges = new HashSet<Class<? extends Edge>>();

	@Override
	public boolean isValidOmega(Edge e) {
		return validToEdges.contains(e.getM1Class());
	}
	/**
	 * "refs" follows outgoing References edges to the referenced elements; "element" follows the
	 * incoming HasAttribute edge back to the owning element.
	 */
	private static Map<String, DirectedM1EdgeClass> roleMap = new HashMap<String, DirectedM1EdgeClass>();
	static {
		roleMap.put("refs", new DirectedM1EdgeClass(References.class, EdgeDirection.OUT));
		roleMap.put("element", new DirectedM1EdgeClass(HasAttribute.class, EdgeDirection.IN));
	}

	@Override
	public DirectedM1EdgeClass getEdgeForRolename(String rolename) {
		// An unknown role name yields null rather than an exception.
		return roleMap.get(rolename);
	}
}
