/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab;

import de.gardatix.jgralab.schema.AttributedElementClass;
import de.gardatix.jgralab.schema.impl.SchemaImpl;

import java.io.IOException;

/**
 * Common type of graphs, vertices and edges: a schema class and attribute values.
 */
public interface AttributedElement {

	public AttributedElementClass getAttributedElementClass();

	/**
	 * Raw on purpose: the implementations narrow it to Class&lt;? extends AttributedElement&gt;
	 * while vertices read it as Class&lt;? extends Edge&gt;.
	 */
	@SuppressWarnings("rawtypes")
	public Class getSchemaClass();

	public default SchemaImpl getSchema() {
		return getAttributedElementClass().getSchema();
	}

	public <T> T getAttribute(String name);
	public <T> void setAttribute(String name, T data);

	public void readAttributeValues(GraphIO io) throws GraphIOException;
	public void readAttributeValueFromString(String name, String value) throws GraphIOException;
	public void writeAttributeValues(GraphIO io) throws GraphIOException, IOException;
	public String writeAttributeValueToString(String name) throws IOException, GraphIOException;
}
