/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab.impl;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.GraphFactory;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.impl.std.GraphImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Instantiates the implementation class registered for a schema interface through its
 * constructor. An interface with no registered class, such as an abstract one, is refused.
 */
public class GraphFactoryImpl implements GraphFactory {

	protected final ImplementationType implementationType;

	private Class<? extends Graph> graphClass;

	private final Map<Class<?>, Class<?>> implementationClasses = new HashMap<>();

	public GraphFactoryImpl(ImplementationType implementationType) {
		this.implementationType = implementationType;
	}

	public GraphFactoryImpl() {
		this(ImplementationType.STANDARD);
	}

	public void setGraphImplementationClass(Class<? extends Graph> graphClass, Class<? extends Graph> implementationClass) {
		this.graphClass = graphClass;
		implementationClasses.put(graphClass, implementationClass);
	}

	public void setVertexImplementationClass(Class<? extends Vertex> vertexClass, Class<? extends Vertex> implementationClass) {
		implementationClasses.put(vertexClass, implementationClass);
	}

	public void setEdgeImplementationClass(Class<? extends Edge> edgeClass, Class<? extends Edge> implementationClass) {
		implementationClasses.put(edgeClass, implementationClass);
	}

	/**
	 * The new graph gets this factory, which its create methods use.
	 */
	public Graph createGraph(String id, int vMax, int eMax) {
		GraphImpl g = (GraphImpl) create(graphClass, new Class<?>[] { String.class, int.class, int.class }, id, vMax, eMax);
		g.setGraphFactory(this);
		return g;
	}

	public Vertex createVertex(Class<? extends Vertex> vertexClass, int id, Graph g) {
		return (Vertex) create(vertexClass, new Class<?>[] { int.class, Graph.class }, id, g);
	}

	public Edge createEdge(Class<? extends Edge> edgeClass, int id, Graph g, Vertex alpha, Vertex omega) {
		return (Edge) create(edgeClass, new Class<?>[] { int.class, Graph.class, Vertex.class, Vertex.class }, id, g, alpha, omega);
	}

	private Object create(Class<?> type, Class<?>[] parameterTypes, Object... args) {
		Class<?> implementationClass = implementationClasses.get(type);
		if (implementationClass == null)
			throw new IllegalArgumentException("No implementation class is registered for " + type.getName());
		try {
			return implementationClass.getConstructor(parameterTypes).newInstance(args);
		} catch (InvocationTargetException e) {
			// a refusal of the constructor itself, such as an edge the schema does not allow
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
