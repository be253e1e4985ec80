package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.ist.funtg.xmltg.References;
import de.gardatix.ist.funtg.xmltg.XMLSchema;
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
import de.gardatix.jgralab.schema.impl.DirectedSchemaEdgeClass;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Standard in-memory vertex for Attribute; its field values go through the ECA hooks and mark the
 * graph as modified.
 */
public class AttributeImpl extends VertexImpl implements Attribute, Vertex {

	/** The attribute's field named name */
	protected String _name;

	/** The attribute's field named value */
	protected String _value;


	public AttributeImpl(int id, Graph g) {
		super(id, g);


		// These sets are static, so every constructor call adds the same classes again; HashSet
		// ignores the duplicates.
		validFromEdges.add(References.class);


		validToEdges.add(HasAttribute.class);

	}

	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().vc_Attribute;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return Attribute.class;
	}

	/**
	 * The caller's type argument is not checked here; a wrong T fails with a ClassCastException at
	 * the call site.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAttribute(String attributeName) {
		if (attributeName.equals("name"))
			return (T)get_name();
		else if (attributeName.equals("value"))
			return (T)get_value();

		// Any name other than "name" or "value" is rejected.
		throw new NoSuchAttributeException("Attribute doesn't contain an attribute "+attributeName);
	}

	public <T> void setAttribute(String attributeName, T value) {
		// A value that is not a String fails the cast with a ClassCastException before any state
		// changes.
		if (attributeName.equals("name"))
			 set_name((String)value);
		else if (attributeName.equals("value"))
			 set_value((String)value);
		else
			throw new NoSuchAttributeException("Attribute doesn't contain an attribute "+attributeName);
	}

	/** @return the attribute's field named name */
	@Override
	public String get_name() {
		return _name;
	}

	/** @param name the value to be set for the attribute name */
	@Override
	public void set_name(String name) {
		// tell the ECA manager that we are about to change the attribute
		ecaAttributeChanging("name", _name, name);

		// remember the old value
		String oldValue = _name;

		// change the value
		this._name = name;

		// tell graph that something changed
		graphModified();

		// tell the ECA manager that we changed the attribute
		ecaAttributeChanged("name",oldValue, name);

	}

	/** @return the attribute's field named value */
	@Override
	public String get_value() {
		return _value;
	}

	/** @param value the value to be set for the attribute value */
	@Override
	public void set_value(String value) {
		// tell the ECA manager that we are about to change the attribute
		ecaAttributeChanging("value", _value, value);

		// remember the old value
		String oldValue = _value;

		// change the value
		this._value = value;

		// tell graph that something changed
		graphModified();

		// tell the ECA manager that we changed the attribute
		ecaAttributeChanged("value",oldValue, value);

	}

	/**
	 * Values are read in the order name, then value; this must match the order in
	 * writeAttributeValues.
	 */
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// The values go through the setters, so the ECA hooks see the old and the new values.
		set_name(io.matchUtfString());
		set_value(io.matchUtfString());

	}

	public void readAttributeValueFromString(String attributeName,String in) throws GraphIOException {
		if (attributeName.equals("name")) {
			set_name(GraphIO.createStringReader(in,getSchema()).matchUtfString());
		}
		else if (attributeName.equals("value")) {
			set_value(GraphIO.createStringReader(in,getSchema()).matchUtfString());
		}
		else {
			throw new NoSuchAttributeException("Attribute doesn't contain an attribute "+attributeName);
		}
	}

	/**
	 * Writes one separator followed by both strings, in the same order readAttributeValues reads
	 * them.
	 */
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		io.space();
		io.writeUtfString(_name);
		io.writeUtfString(_value);

	}

	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		if (attributeName.equals("name"))  {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_name);
			return io.getStringWriterResult();
		}
		else if (attributeName.equals("value"))  {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_value);
			return io.getStringWriterResult();
		}
		else {
			throw new NoSuchAttributeException("Attribute doesn't contain an attribute "+attributeName);
		}
	}


	/**
	 * Internal set of edge classes that may start at this vertex
	 */
	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<Class<? extends Edge>>();

	/**
	 * The check is an exact class match on getSchemaClass(), so it does not consider edge
	 * subclasses.
	 */
	public boolean isValidAlpha(Edge e) {
		return validFromEdges.contains(e.getSchemaClass());
	}


	/**
	 * Internal set of edge classes that may end at this vertex
	 */
	private static Set<Class<? extends Edge>> validToEdges = new HashSet<Class<? extends Edge>>();

	public boolean isValidOmega(Edge e) {
		return validToEdges.contains(e.getSchemaClass());
	}

	/**
	 * Internal map of role names to directed schema edge classes
	 */
	private static Map<String,DirectedSchemaEdgeClass> roleMap = new HashMap<String,DirectedSchemaEdgeClass>();

	static {


		// add role => directed edge class
		roleMap.put("refs",new DirectedSchemaEdgeClass(References.class,EdgeDirection.OUT));
		// "element" points IN because this vertex is the omega of HasAttribute.
		roleMap.put("element",new DirectedSchemaEdgeClass(HasAttribute.class,EdgeDirection.IN));

	}

	/**
	 * Returns null for a role name this vertex does not have.
	 */
	public DirectedSchemaEdgeClass getEdgeForRolename(String rolename) {
		return roleMap.get(rolename);
	}

}
