/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab.schema;

import de.gardatix.jgralab.schema.impl.SchemaImpl;

public class VertexClass extends AttributedElementClass {

	public VertexClass(String name, SchemaImpl schema) {
		super(name, schema);
	}
}
