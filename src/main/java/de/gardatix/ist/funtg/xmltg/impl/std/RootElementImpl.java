/*
 * Implements the RootElement vertex of the XML graph schema, a vertex holding one String
 * attribute, name. Every write path, whether setAttribute, readAttributeValues or
 * readAttributeValueFromString, goes through set_name, so change notifications and graphModified
 * fire in one place. Static sets record which edge schema classes may leave (alpha) or enter
 * (omega) this vertex, and a static role map resolves role names to an edge class plus direction.
 */
package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.ist.funtg.xmltg.HasChild;
import de.gardatix.ist.funtg.xmltg.HasContent;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.References;
import de.gardatix.ist.funtg.xmltg.RootElement;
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
 * A root element is the outermost element of an XML document subtree.
 */
public class RootElementImpl
	extends VertexImpl
	implements Element,
		RootElement
{
	/**
	 * As alpha the vertex may start HasAttribute, HasChild, HasText and HasContent edges; as omega
	 * it may end HasChild, References and HasContent edges, so an Attribute can reference a root
	 * element.
	 */
	public RootElementImpl(int id, Graph g) {
		super(id, g);
		validFromEdges.add(HasAttribute.class);
		validFromEdges.add(HasChild.class);
		validFromEdges.add(HasText.class);
		validFromEdges.add(HasContent.class);
		validToEdges.add(HasChild.class);
		validToEdges.add(References.class);
		validToEdges.add(HasContent.class);
	}

	public final AttributedElementClass getAttributedElementClass() {
		return XMLSchema.instance().vc_RootElement;
	}

	public final Class<? extends AttributedElement> getSchemaClass() {
		return RootElement.class;
	}

	/**
	 * Only "name" is recognised; the value is cast unchecked to the caller's T, so requesting it
	 * as a non-String type fails at the caller's assignment. A null name throws
	 * NullPointerException from equals.
	 */
	public <T> T getAttribute(String name) {
		if (name.equals("name"))
			return (T) get_name();
		throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + name);
	}

	/**
	 * A non-String value for "name" throws ClassCastException before set_name runs, leaving _name
	 * unchanged.
	 */
	public <T> void setAttribute(String name, T value) {
		if (name.equals("name"))
			set_name((String) value);
		else
			throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + name);
	}

	protected String _name;

	/**
	 * Returns the value of attribute {@code name}.
	 * Documentation of the attribute {@code name}: 
	 * "The name of the root element."
	 */
	public String get_name() {
		return _name;
	}

	/**
	 * Sets the value of the attribute {@code name} to the specified value. 
	 * Documentation of the attribute {@code name}: 
	 * "The name of the root element."
	 */
	public void set_name(String name) {
		// The changing notification goes out before the field moves, carrying current and proposed
		// values; the old value is saved so the changed notification after graphModified can
		// report both.
		ecaAttributeChanging("name", this._name, name);
		String oldValue = this._name;
		this._name = name;
		graphModified();
		ecaAttributeChanged("name", oldValue, this._name);
	}

	public void readAttributeValues(GraphIO io) throws GraphIOException {
		// Reads exactly one UTF string, mirroring writeAttributeValues, which writes a space and
		// then the same string.
		set_name(io.matchUtfString());
	}

	public void readAttributeValueFromString(String name, String value) throws GraphIOException {
		if (name.equals("name")) {
			// The value is parsed through a string reader, so it must be in the encoded form
			// writeAttributeValueToString returns, not raw text; encoding a name and passing the
			// result back restores the same name.
			set_name(GraphIO.createStringReader(value, getSchema()).matchUtfString());
		} else
			throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + name);
	}

	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException {
		io.space();
		io.writeUtfString(_name);
	}

	public String writeAttributeValueToString(String name) throws IOException, GraphIOException {
		if (name.equals("name")) {
			GraphIO io = GraphIO.createStringWriter(getSchema());
			io.writeUtfString(_name);
			return io.getStringWriterResult();
		}
		throw new NoSuchAttributeException("RootElement doesn't contain an attribute " + name);
	}

	/**
	 * Shared by all instances; lookup is by exact schema class, so a HasChildImpl, whose
	 * getSchemaClass returns HasChild.class, is accepted as leaving this vertex.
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
	 * Both "contents" and "parent" map to HasContent, told apart by direction: OUT for edges
	 * leaving this vertex, IN for edges entering it. An unknown role name yields null from
	 * getEdgeForRolename.
	 */
	private static Map<String, DirectedSchemaEdgeClass> roleMap = new HashMap<>();
	
	static {
		roleMap.put("attributes", new DirectedSchemaEdgeClass(HasAttribute.class, EdgeDirection.OUT));
		roleMap.put("children", new DirectedSchemaEdgeClass(HasChild.class, EdgeDirection.OUT));
		roleMap.put("texts", new DirectedSchemaEdgeClass(HasText.class, EdgeDirection.OUT));
		roleMap.put("contents", new DirectedSchemaEdgeClass(HasContent.class, EdgeDirection.OUT));
		roleMap.put("referent", new DirectedSchemaEdgeClass(References.class, EdgeDirection.IN));
		roleMap.put("parent", new DirectedSchemaEdgeClass(HasContent.class, EdgeDirection.IN));
	}

	@Override
	public DirectedSchemaEdgeClass getEdgeForRolename(String rolename) {
		return roleMap.get(rolename);
	}
}
