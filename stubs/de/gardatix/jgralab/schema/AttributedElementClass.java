/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls, and getters of what they record.
 */
package de.gardatix.jgralab.schema;

import de.gardatix.jgralab.schema.impl.SchemaImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A class of the schema. It records what it is given and registers itself with the schema under
 * its name.
 */
public class AttributedElementClass {

	private final String name;
	private final SchemaImpl schema;
	private boolean abstractClass;
	private final List<AttributedElementClass> superClasses = new ArrayList<>();
	private final List<Attribute> attributes = new ArrayList<>();

	protected AttributedElementClass(String name, SchemaImpl schema) {
		this.name = name;
		this.schema = schema;
		schema.addAttributedElementClass(this);
	}

	public String getName() {
		return name;
	}

	public SchemaImpl getSchema() {
		return schema;
	}

	public boolean isAbstract() {
		return abstractClass;
	}

	public void setAbstract(boolean abstractClass) {
		this.abstractClass = abstractClass;
	}

	public List<AttributedElementClass> getSuperClasses() {
		return superClasses;
	}

	public void addSuperClass(AttributedElementClass superClass) {
		superClasses.add(superClass);
	}

	/** @return the attributes declared by this class itself */
	public List<Attribute> getAttributeList() {
		return attributes;
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}
}
