/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls, and one helper for GraphIO and the path evaluator.
 */
package de.gardatix.jgralab.schema.impl;

import de.gardatix.jgralab.schema.Attribute;
import de.gardatix.jgralab.schema.AttributedElementClass;
import de.gardatix.jgralab.schema.Domain;
import de.gardatix.jgralab.schema.GraphClass;
import de.gardatix.jgralab.schema.VertexClass;

import java.util.HashMap;
import java.util.Map;

/**
 * A schema: its classes by name, and the package that holds their generated interfaces.
 */
public class SchemaImpl {

	private final String name;
	private final String packagePrefix;
	private final Map<String, AttributedElementClass> classes = new HashMap<>();
	private final Map<String, Domain> domains = new HashMap<>();
	private VertexClass defaultVertexClass;

	public SchemaImpl(String name, String packagePrefix) {
		this.name = name;
		this.packagePrefix = packagePrefix;
	}

	public String getName() {
		return name;
	}

	public String getPackagePrefix() {
		return packagePrefix;
	}

	/** @return the package prefix, a dot and the name */
	public String getQualifiedName() {
		return packagePrefix + "." + name;
	}

	public GraphClass createGraphClass(String name) {
		return new GraphClass(name, this);
	}

	/**
	 * The abstract vertex class "Vertex", created on the first call.
	 */
	public VertexClass getDefaultVertexClass() {
		if (defaultVertexClass == null) {
			defaultVertexClass = new VertexClass("Vertex", this);
			defaultVertexClass.setAbstract(true);
		}
		return defaultVertexClass;
	}

	public Attribute createAttribute(String name, Domain domain, AttributedElementClass owner, String defaultValue) {
		return new Attribute(name, domain, owner, defaultValue);
	}

	public Domain getDomain(String name) {
		return domains.computeIfAbsent(name, Domain::new);
	}

	/** @return the class of that name, or null */
	public AttributedElementClass getAttributedElementClass(String name) {
		return classes.get(name);
	}

	/** Called by each class as it is created. */
	public void addAttributedElementClass(AttributedElementClass aec) {
		classes.put(aec.getName(), aec);
	}

	/**
	 * @return the interface generated for the named class, if it is one of the given kind (for
	 *         example EdgeClass); else null
	 */
	public Class<?> getSchemaInterface(String name, Class<? extends AttributedElementClass> kind) {
		if (!kind.isInstance(classes.get(name)))
			return null;
		try {
			return Class.forName(packagePrefix + "." + name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
