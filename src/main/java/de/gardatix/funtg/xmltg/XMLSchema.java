package de.gardatix.funtg.xmltg;

import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.ProgressFunction;
import de.gardatix.jgralab.impl.db.GraphDatabase;
import de.gardatix.jgralab.impl.db.GraphDatabaseException;
import de.gardatix.jgralab.schema.AggregationKind;
import de.gardatix.jgralab.schema.EdgeClass;
import de.gardatix.jgralab.schema.GraphClass;
import de.gardatix.jgralab.schema.VertexClass;
import de.gardatix.jgralab.schema.impl.SchemaImpl;

import java.lang.ref.WeakReference;

/**
 * Schema class. This class provides access to the schema components of
 * {@link XMLGraph} as well as some factory methods.
 */
public class XMLSchema extends SchemaImpl {
	public final GraphClass gc_XMLGraph;

	public final VertexClass vc_Node;

	public final VertexClass vc_Attribute;

	public final VertexClass vc_Element;

	public final VertexClass vc_RootElement;

	public final VertexClass vc_Text;

	public final EdgeClass ec_HasContent;

	public final EdgeClass ec_HasText;

	public final EdgeClass ec_HasAttribute;

	public final EdgeClass ec_HasChild;

	public final EdgeClass ec_References;

	/*
	 * This WeakReference must always point to the only instance of this schema
	 * class (Singleton).
	 */
	static WeakReference<XMLSchema> theInstance = new WeakReference<XMLSchema>(
			null);

	/*
	 * This is the method to obtain the only instance of this schema class.
	 * (Singleton) If it is not there, it will be created.
	 * 
	 * @return an instance of XMLSchema
	 */
	public static XMLSchema instance() {
		// Fast path without locking; the weak reference may already be cleared, giving null.
		XMLSchema _instance = theInstance.get();
		if (_instance != null) {
			return _instance;
		}
		// Second check under the lock so two threads never build two schemas.
		synchronized (XMLSchema.class) {
			_instance = theInstance.get();
			if (_instance != null) {
				return _instance;
			}
			_instance = new XMLSchema();
			// Only weakly held, so once no caller keeps the schema it can be collected and rebuilt
			// later.
			theInstance = new WeakReference<XMLSchema>(_instance);
			return _instance;
		}
	}

	/**
	 * the constructor of the schema class, creates all types. Private because
	 * of the singleton pattern.
	 */
	private XMLSchema() {
		super("XMLSchema", "de.gardatix.funtg.xmltg");
		gc_XMLGraph = this.createGraphClass("XMLGraph");
		gc_XMLGraph.setAbstract(false);

		// Called before the first vertex class is created, so the default vertex class exists
		// first.
		this.getDefaultVertexClass();
		vc_Node = gc_XMLGraph.createVertexClass("Node");
		// Node is abstract; only Element, RootElement and Text vertices can be created.
		vc_Node.setAbstract(true);

		vc_Attribute = gc_XMLGraph.createVertexClass("Attribute");
		vc_Attribute.setAbstract(false);
		vc_Attribute.addAttribute(this.createAttribute("name",
				this.getDomain("String"),
				this.getAttributedElementClass("Attribute"),
				null));
		vc_Attribute.addAttribute(this.createAttribute("value",
				this.getDomain("String"),
				this.getAttributedElementClass("Attribute"),
				null));

		vc_Element = gc_XMLGraph.createVertexClass("Element");
		// Element inherits from Node so it can be the target of HasContent.
		vc_Element.addSuperClass(vc_Node);
		vc_Element.setAbstract(false);
		vc_Element.addAttribute(this.createAttribute("name",
				this.getDomain("String"),
				this.getAttributedElementClass("Element"),
				null));

		vc_RootElement = gc_XMLGraph.createVertexClass("RootElement");
		// RootElement inherits name from Element and adds nothing.
		vc_RootElement.addSuperClass(vc_Element);
		vc_RootElement.setAbstract(false);

		vc_Text = gc_XMLGraph.createVertexClass("Text");
		vc_Text.addSuperClass(vc_Node);
		vc_Text.setAbstract(false);
		vc_Text.addAttribute(this.createAttribute("content",
				this.getDomain("String"),
				this.getAttributedElementClass("Text"),
				null));

		// An element has at most one parent across all content edges, and owns its contents as a
		// composite.
		ec_HasContent = gc_XMLGraph.createEdgeClass("HasContent", vc_Element,
				0, 1, "parent", AggregationKind.NONE,
				vc_Node, 0, Integer.MAX_VALUE, "contents",
				AggregationKind.COMPOSITE);
		// Abstract; concrete content edges are HasText and HasChild, which inherit the 0..1 parent
		// limit.
		ec_HasContent.setAbstract(true);

		ec_HasText = gc_XMLGraph.createEdgeClass("HasText", vc_Element, 0, 1,
				"", AggregationKind.NONE, vc_Text, 0,
				Integer.MAX_VALUE, "texts",
				AggregationKind.COMPOSITE);
		// Must be declared a subclass so text edges count toward the parent multiplicity of
		// HasContent.
		ec_HasText.addSuperClass(ec_HasContent);
		ec_HasText.setAbstract(false);

		// Each attribute belongs to exactly one element (1..1); an element may have any number.
		ec_HasAttribute = gc_XMLGraph.createEdgeClass("HasAttribute",
				vc_Element, 1, 1, "element",
				AggregationKind.NONE, vc_Attribute, 0,
				Integer.MAX_VALUE, "attributes",
				AggregationKind.COMPOSITE);
		ec_HasAttribute.setAbstract(false);

		ec_HasChild = gc_XMLGraph.createEdgeClass("HasChild", vc_Element, 0, 1,
				"", AggregationKind.NONE, vc_Element,
				0, Integer.MAX_VALUE, "children",
				AggregationKind.COMPOSITE);
		// Child edges count as HasContent, so an element cannot have two parents via child and
		// text edges.
		ec_HasChild.addSuperClass(ec_HasContent);
		ec_HasChild.setAbstract(false);

		// Non-composite: deleting an attribute does not remove the referenced element.
		ec_References = gc_XMLGraph.createEdgeClass("References", vc_Attribute,
				0, 1, "referent",
				AggregationKind.NONE, vc_Element, 0,
				Integer.MAX_VALUE, "refs",
				AggregationKind.NONE);
		ec_References.setAbstract(false);

		// Must come last; the factory maps interfaces to implementation classes for this schema.
		this.graphFactory = new XMLSchemaFactory();
	}

	/**
	 * creates a Graph of type gc_XMLGraph
	 * 
	 * @param vMax
	 *            the maximum number of vertices
	 * @param eMax
	 *            the maximum number of edges
	 * @return the new Graph instance
	 */
	public XMLGraph createXMLGraph(int vMax, int eMax) {
		// A null id lets the graph pick its own; vMax and eMax size the initial storage.
		return (XMLGraph) graphFactory.createGraph(XMLGraph.class, null,
				vMax, eMax);
	}

	/**
	 * creates a Graph of type gc_XMLGraph
	 * 
	 * @param id
	 *            the id of the graph
	 * @param vMax
	 *            the maximum number of vertices
	 * @param eMax
	 *            the maximum number of edges
	 * @return the new Graph instance
	 */
	public XMLGraph createXMLGraph(java.lang.String id, int vMax, int eMax) {
		return (XMLGraph) graphFactory.createGraph(XMLGraph.class,
				id, vMax, eMax);
	}

	/**
	 * creates a Graph of type gc_XMLGraph
	 * 
	 * @return the new Graph instance
	 */
	public XMLGraph createXMLGraph() {
		return (XMLGraph) graphFactory.createGraph(XMLGraph.class, null);
	}

	/**
	 * creates a Graph of type gc_XMLGraph
	 * 
	 * @param id
	 *            the id of the graph
	 * @return the new Graph instance
	 */
	public XMLGraph createXMLGraph(java.lang.String id) {
		return (XMLGraph) graphFactory.createGraph(XMLGraph.class,
				id);
	}

	/**
	 * Needs database support to be compiled in.
	 * @param graphDatabase the GraphDatabase used for reading the graph from
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph createXMLGraphWithDatabaseSupport(String id,
			GraphDatabase graphDatabase) throws GraphDatabaseException {
		throw new UnsupportedOperationException(
				"No database support compiled.");
	}

	/**
	 * Needs database support to be compiled in.
	 * @param graphDatabase the GraphDatabase used for reading the graph from
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph createXMLGraphWithDatabaseSupport(String id,
			int vertexCount, int edgeCount, GraphDatabase graphDatabase)
			throws GraphDatabaseException {
		throw new UnsupportedOperationException(
				"No database support compiled.");
	}

	/**
	 * Needs transaction support to be compiled in.
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph createXMLGraphWithTransactionSupport(int vertexCount,
			int edgeCount) {
		throw new UnsupportedOperationException(
				"No Transaction support compiled.");
	}

	/**
	 * Needs transaction support to be compiled in.
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph createXMLGraphWithTransactionSupport(String id,
			int vertexCount, int edgeCount) {
		throw new UnsupportedOperationException(
				"No Transaction support compiled.");
	}

	/**
	 * Needs transaction support to be compiled in.
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph createXMLGraphWithTransactionSupport() {
		throw new UnsupportedOperationException(
				"No Transaction support compiled.");
	}

	/**
	 * Needs transaction support to be compiled in.
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph createXMLGraphWithTransactionSupport(String id) {
		throw new UnsupportedOperationException(
				"No Transaction support compiled.");
	}

	/**
	 * loads a Graph of type gc_XMLGraph
	 * 
	 * @param filename
	 *            the path and name of the file to load
	 * @return the new Graph instance
	 * @throws GraphIOException
	 *             if something is wrong with the file or the graph does not
	 *             correspond to the GraphClass gc_XMLGraph
	 */
	public XMLGraph loadXMLGraph(String filename) throws GraphIOException {
		return loadXMLGraph(filename, null);
	}

	/**
	 * loads a Graph of type gc_XMLGraph
	 * 
	 * @param filename
	 *            the path and name of the file to load
	 * @param pf
	 *            a {@link ProgressFunction} for the graph
	 * @return the new Graph instance
	 * @throws GraphIOException
	 *             if something is wrong with the file or the graph does not
	 *             correspond to the GraphClass gc_XMLGraph
	 */
	public XMLGraph loadXMLGraph(String filename,
			ProgressFunction pf) throws GraphIOException {
		Graph g = GraphIO.loadGraphFromFileWithStandardSupport(filename, this,
				pf);
		// The file may hold a graph of a different graph class; reject it rather than fail on the
		// cast.
		if (!(g instanceof XMLGraph)) {
			throw new GraphIOException("Graph in file '" + filename
					+ "' is not an instance of GraphClass XMLGraph");
		}
		return (XMLGraph) g;
	}

	/**
	 * Needs transaction support to be compiled in.
	 * @param filename the file to be loaded
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph loadXMLGraphWithTransactionSupport(
			String filename) throws GraphIOException {
		throw new UnsupportedOperationException(
				"No Transaction support compiled.");
	}

	/**
	 * Needs transaction support to be compiled in.
	 * @param filename the file to be loaded
	 * @param progressFunction the progress function
	 * @throws UnsupportedOperationException
	 */
	public XMLGraph loadXMLGraphWithTransactionSupport(
			String filename, ProgressFunction progressFunction)
			throws GraphIOException {
		throw new UnsupportedOperationException(
				"No Transaction support compiled.");
	}

	/**
	 * Delegates unchanged to the superclass; kept consistent with hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
