package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.ist.funtg.xmltg.HasChild;
import de.gardatix.ist.funtg.xmltg.HasContent;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.Node;
import de.gardatix.ist.funtg.xmltg.References;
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
 * Standard in-memory vertex for Element with a single name attribute.
 */
public class ElementImpl extends VertexImpl implements Element, Node {

	/** The attribute's field named name */
	protected String _name;


	public ElementImpl(int id, Graph g) {
		super(id, g);


		// HasContent is added next to its subclasses because isValidAlpha matches classes exactly,
		// not by inheritance.
		validFromEdges.add(HasAttribute.class);

		validFromEdges.add(HasChild.class);

		validFromEdges.add(HasText.class);

		// Static and filled on each construction; adding the same class again has no effect.
		validFromEdges.add(HasContent.class);


		validToEdges.add(HasChild.class);

		// HasText is not listed, since its target is a Text and never an Element.
		validToEdges.add(References.class);

		validToEdges.add(HasContent.class);

	}

	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().vc_Element;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return Element.class;
	}

	/**
	 * An unchecked cast; the caller must ask for a String.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAttribute(String attributeName) {
		if (attributeName.equals("name"))
			return (T)get_name();

		throw new NoSuchAttributeException("Element doesn't contain an attribute "+attributeName);
	}

	public <T> void setAttribute(String attributeName, T value) {
		if (attributeName.equals("name"))
			 set_name((String)value);
		else
			throw new NoSuchAttributeException("Element doesn't contain an attribute "+attributeName);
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

	/**
	 * The value goes through the setter, so the ECA hooks see the old and the new value.
	 */
	public void readAttributeValues(GraphIO io) throws GraphIOException {
		set_name(io.matchUtfString());

	}

	public void readAttributeValueFromString(String attributeName,String in) throws GraphIOException {
		if (attributeName.equals("name")) {
			set_name(GraphIO.createStringReader(in,getSchema()).matchUtfString());
		}
		else {
			throw new NoSuchAttributeException("Element doesn't contain an attribute "+attributeName);
		}
	}

	/**
	 * Must write exactly what readAttributeValues reads: one separator, then the name.
	 */
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		io.space();
		io.writeUtfString(_name);

	}

	public String writeAttributeValueToString(String attributeName) throws IOException, GraphIOException {
		if (attributeName.equals("name"))  {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_name);
			return io.getStringWriterResult();
		}
		else {
			throw new NoSuchAttributeException("Element doesn't contain an attribute "+attributeName);
		}
	}


	/**
	 * Internal set of edge classes that may start at this vertex
	 */
	private static Set<Class<? extends Edge>> validFromEdges = new HashSet<Class<? extends Edge>>();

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


		roleMap.put("attributes",new DirectedSchemaEdgeClass(HasAttribute.class,EdgeDirection.OUT));

		roleMap.put("children",new DirectedSchemaEdgeClass(HasChild.class,EdgeDirection.OUT));

		roleMap.put("texts",new DirectedSchemaEdgeClass(HasText.class,EdgeDirection.OUT));

		// "contents" covers both children and texts through the abstract superclass.
		roleMap.put("contents",new DirectedSchemaEdgeClass(HasContent.class,EdgeDirection.OUT));


		roleMap.put("referent",new DirectedSchemaEdgeClass(References.class,EdgeDirection.IN));

		// "parent" maps to HasContent and not to HasChild, because HasChild and HasText leave the
		// role name empty at this end.
		roleMap.put("parent",new DirectedSchemaEdgeClass(HasContent.class,EdgeDirection.IN));

	}

	/**
	 * Returns null when the role name is unknown.
	 */
	public DirectedSchemaEdgeClass getEdgeForRolename(String rolename) {
		return roleMap.get(rolename);
	}

}
