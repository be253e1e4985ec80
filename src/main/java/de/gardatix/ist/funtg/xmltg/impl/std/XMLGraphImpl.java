package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.ist.funtg.xmltg.HasChild;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.References;
import de.gardatix.ist.funtg.xmltg.RootElement;
import de.gardatix.ist.funtg.xmltg.Text;
import de.gardatix.ist.funtg.xmltg.XMLGraph;
import de.gardatix.ist.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.AttributedElement;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphIO;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.NoSuchAttributeException;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.greql2.evaluator.GreqlEvaluator;
import de.gardatix.jgralab.impl.std.GraphImpl;
import de.gardatix.jgralab.schema.AttributedElementClass;

import java.io.IOException;

import org.pcollections.POrderedSet;

public class XMLGraphImpl extends GraphImpl implements Graph, XMLGraph {

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. This is an internal
     * constructor. Please use the {@link #create(int, int)} method to create new
     * graph.
     *
     * @param vMax
     *            initial vertex capacity
     * @param eMax
     *            initial edge capacity
     */
    public XMLGraphImpl(int vMax, int eMax) {
        this(null, vMax, eMax);
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. This is an internal
     * constructor. Please use the {@link #create(int, int)} method to create new
     * graph.
     *
     * @param id
     *            id that should be given to the new graph. This parameter can be
     *            null in which case no id is set.
     * @param vMax
     *            initial vertex capacity
     * @param eMax
     *            initial edge capacity
     */
    public XMLGraphImpl(String id, int vMax, int eMax) {
        super(id, XMLSchema.instance().gc_XMLGraph, vMax, eMax);
        // Runs after super so that the graph class given to the superclass is already set when
        // defaults are applied.
        initializeAttributesWithDefaultValues();
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. It has no identifier.
     *
     * @param vMax
     *            initial vertex capacity
     * @param eMax
     *            initial edge capacity
     * @return The new graph.
     */
    public static XMLGraph create(int vMax, int eMax) {
        // Creation goes through the schema for the STANDARD implementation type rather than
        // calling a constructor here directly.
        return XMLSchema.instance().createXMLGraph(ImplementationType.STANDARD, null, vMax, eMax);
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. The new graph has the
     * given identifier.
     *
     * @param id
     *            identifier of the new graph.
     * @param vMax
     *            initial vertex capacity
     * @param eMax
     *            initial edge capacity
     * @return The new graph.
     */
    public static XMLGraph create(String id, int vMax, int eMax) {
        return XMLSchema.instance().createXMLGraph(ImplementationType.STANDARD, id, vMax, eMax);
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. This is an internal
     * constructor. Please use the {@link #create()} method to create new graph.
     */
    public XMLGraphImpl() {
        this(null);
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. This is an internal
     * constructor. Please use the {@link #create(String)} method to create new
     * graph.
     *
     * @param id
     *            id that should be given to the new graph. This parameter can be
     *            null in which case no id is set.
     */
    public XMLGraphImpl(String id) {
        super(id, XMLSchema.instance().gc_XMLGraph);
        initializeAttributesWithDefaultValues();
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. It has no identifier.
     *
     * @return The new graph.
     */
    public static XMLGraph create() {
        return XMLSchema.instance().createXMLGraph(ImplementationType.STANDARD, null);
    }

    /**
     * Creates a new XMLGraphImpl of the M1 class XMLGraph. The new graph has the
     * given identifier.
     *
     * @param id
     *            identifier of the new graph.
     * @return The new graph.
     */
    public static XMLGraph create(String id) {
        return XMLSchema.instance().createXMLGraph(ImplementationType.STANDARD, id);
    }

    @Override
    public final AttributedElementClass getAttributedElementClass() {
        // Returns the same graph class that the constructors pass to the superclass. The two must
        // stay identical.
        return XMLSchema.instance().gc_XMLGraph;
    }

    @Override
    public final Class<? extends AttributedElement> getSchemaClass() {
        // Reports the generated interface rather than this implementation class.
        return XMLGraph.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAttribute(String name) {
        // XMLGraph declares no graph attributes, so every name is rejected, including null or
        // empty names. The setter and the string read and write methods behave the same way.
        throw new NoSuchAttributeException(
                "XMLGraph doesn't contain an attribute " + name);
    }

    @Override
    public <T> void setAttribute(String name, T data) {
        throw new NoSuchAttributeException(
                "XMLGraph doesn't contain an attribute " + name);
    }

    /**
     * Left empty because there are no attribute values to read. Adding a graph attribute to the
     * schema requires filling this in together with writeAttributeValues, in the same order.
     */
    @Override
    public void readAttributeValues(GraphIO io) throws GraphIOException {
    }

    @Override
    public void readAttributeValueFromString(String name, String value)
            throws GraphIOException {
        throw new NoSuchAttributeException(
                "XMLGraph doesn't contain an attribute " + name);
    }

    /**
     * Writes nothing, matching readAttributeValues, so files written here read back without any
     * graph attribute section.
     */
    @Override
    public void writeAttributeValues(GraphIO io) throws GraphIOException,
            IOException {
    }

    @Override
    public String writeAttributeValueToString(String name)
            throws IOException, GraphIOException {
        throw new NoSuchAttributeException(
                "XMLGraph doesn't contain an attribute " + name);
    }

    protected GreqlEvaluator greqlEvaluator;

    /**
     * Computes the vertices reachable from the given start vertex by
     * evaluating a GReQL path description.
     *
     * @param <T>
     *            The class of the resulting vertices.
     * @param startVertex
     *            the vertex bound to the query variable <code>v</code>
     * @param pathDescription
     *            the path description appended to <code>v</code> in the query
     * @param vertexType
     *            the class of the resulting vertices
     * @return the GReQL query result set.
     */
    @Override
    public synchronized <T extends Vertex> POrderedSet<T> reachableVertices(
            Vertex startVertex, String pathDescription,
            Class<T> vertexType) {
        // The evaluator is built lazily on the first query and then reused for this graph. Later
        // calls only rebind v and replace the query.
        if (greqlEvaluator == null) {
            greqlEvaluator = new GreqlEvaluator((String) null, this, null);
        }
        greqlEvaluator.setVariable("v", startVertex);
        // The path text is appended verbatim after "using v: v ", so a path of "-->{HasChild}*"
        // yields the query "using v: v -->{HasChild}*". It must therefore be a valid GReQL path
        // expression that starts from v.
        greqlEvaluator.setQuery("using v: v " + pathDescription);
        greqlEvaluator.startEvaluation();

        // The result is cast to the caller's element type; the class argument takes no part in the
        // query.
        return (POrderedSet<T>) greqlEvaluator.getResultSet();
    }

    @Override
    public Attribute createAttribute() {
        // Passes 0 instead of an explicit id. Use the int overload where a particular id has to be
        // kept.
        return (Attribute) graphFactory.createVertex(Attribute.class, 0, this);
    }

    public Attribute createAttribute(int id) {
        return (Attribute) graphFactory.createVertex(Attribute.class, id, this);
    }

    @Override
    public Element createElement() {
        return (Element) graphFactory.createVertex(Element.class, 0, this);
    }

    public Element createElement(int id) {
        return (Element) graphFactory.createVertex(Element.class, id, this);
    }

    @Override
    public HasAttribute createHasAttribute(Element alpha, Attribute omega) {
        return (HasAttribute) graphFactory.createEdge(HasAttribute.class, 0,
                this, alpha, omega);
    }

    public HasAttribute createHasAttribute(int uid, Element alpha,
            Attribute omega) {
        return (HasAttribute) graphFactory.createEdge(HasAttribute.class, uid,
                this, alpha, omega);
    }

    @Override
    public HasChild createHasChild(Element alpha, Element omega) {
        return (HasChild) graphFactory.createEdge(HasChild.class, 0, this,
                alpha, omega);
    }

    public HasChild createHasChild(int uid, Element alpha, Element omega) {
        return (HasChild) graphFactory.createEdge(HasChild.class, uid, this,
                alpha, omega);
    }

    @Override
    public HasText createHasText(Element alpha, Text omega) {
        return (HasText) graphFactory.createEdge(HasText.class, 0, this, alpha,
                omega);
    }

    public HasText createHasText(int uid, Element alpha, Text omega) {
        return (HasText) graphFactory.createEdge(HasText.class, uid, this,
                alpha, omega);
    }

    @Override
    public References createReferences(Attribute alpha, Element omega) {
        return (References) graphFactory.createEdge(References.class, 0, this,
                alpha, omega);
    }

    public References createReferences(int uid, Attribute alpha, Element omega) {
        return (References) graphFactory.createEdge(References.class, uid, this,
                alpha, omega);
    }

    @Override
    public RootElement createRootElement() {
        return (RootElement) graphFactory.createVertex(RootElement.class, 0,
                this);
    }

    public RootElement createRootElement(int id) {
        return (RootElement) graphFactory
                .createVertex(RootElement.class, id, this);
    }

    @Override
    public Text createText() {
        return (Text) graphFactory.createVertex(Text.class, 0, this);
    }

    public Text createText(int id) {
        return (Text) graphFactory.createVertex(Text.class, id, this);
    }
}
