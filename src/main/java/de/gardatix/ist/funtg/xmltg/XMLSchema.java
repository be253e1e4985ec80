/*
 * Builds the schema for XML graphs in code, hands out one shared instance, and creates or loads
 * XMLGraph instances against it. instance() returns the cached schema or runs the private
 * constructor. The constructor declares the graph class, then the vertex classes with their string
 * attributes and inheritance, then the edge classes with their multiplicities and aggregation. The
 * createXMLGraph overloads funnel into one method that supports only the STANDARD implementation
 * type, and the database variants always throw. loadXMLGraph reads a file through GraphIO with
 * this schema and rejects any graph that is not an XMLGraph.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.ist.funtg.xmltg.impl.std.XMLGraphFactoryImpl;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.ProgressFunction;
import de.gardatix.jgralab.impl.db.GraphDatabase;
import de.gardatix.jgralab.impl.db.GraphDatabaseException;
import de.gardatix.jgralab.schema.AggregationKind;
import de.gardatix.jgralab.schema.EdgeClass;
import de.gardatix.jgralab.schema.GraphClass;
import de.gardatix.jgralab.schema.VertexClass;
import de.gardatix.jgralab.schema.impl.SchemaImpl;

import java.lang.ref.WeakReference;

public class XMLSchema extends SchemaImpl {

	public final GraphClass gc_XMLGraph;

	public final VertexClass vc_Attribute;
	public final VertexClass vc_Node;
	public final VertexClass vc_Text;
	public final VertexClass vc_Element;
	public final VertexClass vc_RootElement;

	public final EdgeClass ec_References;
	public final EdgeClass ec_HasAttribute;
	public final EdgeClass ec_HasContent;
	public final EdgeClass ec_HasChild;
	public final EdgeClass ec_HasText;


	/**
	 * Held weakly, so once no caller keeps a strong reference the schema may be garbage collected,
	 * and the next instance() call then builds a new one.
	 */
	static WeakReference<XMLSchema> theInstance = new WeakReference<>(null);

	/**
	 * Checks once without the lock for the common case, and checks again under the class lock.
	 */
	public static XMLSchema instance() {
		XMLSchema theSchema = theInstance.get();
		if (theSchema != null)
			return theSchema;
		synchronized (XMLSchema.class) {
			// The second check stops two threads that both passed the first check from each
			// building a schema.
			theSchema = theInstance.get();
			if (theSchema != null)
				return theSchema;
			XMLSchema schema = new XMLSchema();
			theInstance = new WeakReference<>(schema);
			return schema;
		}
	}

	/**
	 * The order of declarations matters: a supertype must exist before addSuperClass names it, and
	 * every vertex class must exist before an edge class uses it as an end.
	 */
	private XMLSchema() {
		super("XMLSchema", "de.gardatix.ist.funtg.xmltg");

		gc_XMLGraph = createGraphClass("XMLGraph");
		gc_XMLGraph.setAbstract(false);

		getDefaultVertexClass();

		// Both attributes use the String domain and are registered under the Attribute class,
		// matching the name and value fields of AttributeImpl.
		vc_Attribute = gc_XMLGraph.createVertexClass("Attribute");
		vc_Attribute.setAbstract(false);
		vc_Attribute.addAttribute(createAttribute("name", getDomain("String"), getAttributedElementClass("Attribute"), null));
		vc_Attribute.addAttribute(createAttribute("value", getDomain("String"), getAttributedElementClass("Attribute"), null));

		vc_Node = gc_XMLGraph.createVertexClass("Node");
		// Node is abstract, so vertices are created as Text, Element or RootElement; XMLGraph
		// offers no createNode.
		vc_Node.setAbstract(true);

		vc_Text = gc_XMLGraph.createVertexClass("Text");
		vc_Text.setAbstract(false);
		vc_Text.addSuperClass(vc_Node);
		vc_Text.addAttribute(createAttribute("content", getDomain("String"), getAttributedElementClass("Text"), null));

		vc_Element = gc_XMLGraph.createVertexClass("Element");
		vc_Element.setAbstract(false);
		vc_Element.addSuperClass(vc_Node);
		vc_Element.addAttribute(createAttribute("name", getDomain("String"), getAttributedElementClass("Element"), null));

		// RootElement inherits Element's name attribute and, through Element, the Node supertype.
		vc_RootElement = gc_XMLGraph.createVertexClass("RootElement");
		vc_RootElement.setAbstract(false);
		vc_RootElement.addSuperClass(vc_Element);

		// According to the arguments, the Attribute end (role "referent") allows 0 to 1 and the
		// Element end (role "refs") 0 to Integer.MAX_VALUE, with no aggregation at either end.
		ec_References = gc_XMLGraph.createEdgeClass("References", vc_Attribute, 0, 1, "referent", AggregationKind.NONE, vc_Element, 0, Integer.MAX_VALUE, "refs", AggregationKind.NONE);
		ec_References.setAbstract(false);

		// The Element end is 1 to 1, so each Attribute needs exactly one owning Element, and the
		// attributes end is marked COMPOSITE.
		ec_HasAttribute = gc_XMLGraph.createEdgeClass("HasAttribute", vc_Element, 1, 1, "element", AggregationKind.NONE, vc_Attribute, 0, Integer.MAX_VALUE, "attributes", AggregationKind.COMPOSITE);
		ec_HasAttribute.setAbstract(false);

		// Abstract edge class whose "parent" and "contents" roles HasChild and HasText inherit;
		// the parent end allows 0 to 1.
		ec_HasContent = gc_XMLGraph.createEdgeClass("HasContent", vc_Element, 0, 1, "parent", AggregationKind.NONE, vc_Node, 0, Integer.MAX_VALUE, "contents", AggregationKind.COMPOSITE);
		ec_HasContent.setAbstract(true);

		// The parent end gets an empty role name here; ElementImpl's role map reaches the incoming
		// side only through HasContent's "parent".
		ec_HasChild = gc_XMLGraph.createEdgeClass("HasChild", vc_Element, 0, 1, "", AggregationKind.NONE, vc_Element, 0, Integer.MAX_VALUE, "children", AggregationKind.COMPOSITE);
		ec_HasChild.setAbstract(false);
		ec_HasChild.addSuperClass(ec_HasContent);

		ec_HasText = gc_XMLGraph.createEdgeClass("HasText", vc_Element, 0, 1, "", AggregationKind.NONE, vc_Text, 0, Integer.MAX_VALUE, "texts", AggregationKind.COMPOSITE);
		ec_HasText.setAbstract(false);
		ec_HasText.addSuperClass(ec_HasContent);
	}

	/* ===================================================================
	 * Graph instantiation methods
	 */

	/** @return an instance of the created Graph class with the given id.
	 Throws an UnsupportedOperationException for implementation types other
	 than STANDARD. */
	public XMLGraph createXMLGraph(ImplementationType implementationType, String id, int vMax, int eMax) {
		// Only STANDARD is handled; any other type ends in the default branch with an
		// UnsupportedOperationException.
		switch(implementationType) {
		case STANDARD:
			// A new factory is built on each call, and the returned graph is cast to XMLGraph.
			return (XMLGraph) new XMLGraphFactoryImpl().createGraph(id, vMax, eMax);

		default:
			throw new UnsupportedOperationException("No " + implementationType + " support compiled.");
		}
	}
	/** @return an instance of the created Graph class. */
	public XMLGraph createXMLGraph(ImplementationType implementationType, int vMax, int eMax) {
		// Passes a null id and keeps the given vertex and edge capacities.
		return createXMLGraph(implementationType, null, vMax, eMax);
	}
	/** @return an instance of the created Graph class with default capacities. */
	public XMLGraph createXMLGraph(ImplementationType implementationType) {
		// The default capacity is 1000 vertices and 1000 edges, with a null id.
		return createXMLGraph(implementationType, null, 1000, 1000);
	}
	/** @return an instance of the created Graph class with the given id and
	 default capacities. */
	public XMLGraph createXMLGraph(ImplementationType implementationType, String id) {
		return createXMLGraph(implementationType, id, 1000, 1000);
	}

    public XMLGraph createXMLGraph(String id, GraphDatabase db)
			throws GraphDatabaseException {
        // Always throws, whatever the arguments; the declared GraphDatabaseException is never
        // raised here.
        throw new UnsupportedOperationException("No database support compiled.");
	}

	public XMLGraph createXMLGraph(String id, int vMax, int eMax,
			GraphDatabase graphDatabase) throws GraphDatabaseException {
        // Always throws, like the two-argument database variant.
        throw new UnsupportedOperationException("No database support compiled.");
    }


	/** @return an instance of the loaded Graph class.
	 Throws a GraphIOException if an error occured while loading the Graph. */
	public XMLGraph loadXMLGraph(ImplementationType implementationType, String fileName) throws GraphIOException {
		// Passes a null ProgressFunction, so loading runs without progress reporting.
		return loadXMLGraph(implementationType, fileName, null);
	}

	/** @return an instance of the loaded Graph class.
	 Throws a GraphIOException if an error occured while loading the Graph. */
	public XMLGraph loadXMLGraph(ImplementationType implementationType, String fileName, ProgressFunction pf) throws GraphIOException {
		Graph g = null;
		switch(implementationType) {
		case STANDARD:
			// Passing this schema makes GraphIO build the graph with this schema's classes.
			g = GraphIO.loadGraphFromFileWithStandardSupport(fileName, this, pf);
			break;

		default:
			throw new UnsupportedOperationException("No " + implementationType + " support compiled.");
		}

		// A file that holds a graph of another class ends in a GraphIOException naming the file,
		// not in a ClassCastException at the caller.
		if (g instanceof XMLGraph) {
			return (XMLGraph) g;
		} else {
			throw new GraphIOException("Graph in file '" + fileName + "' is not an instance of GraphClass XMLGraph");
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Delegates to SchemaImpl, so equality and hashing stay exactly as in the superclass.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
