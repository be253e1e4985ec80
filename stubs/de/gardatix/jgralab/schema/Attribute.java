/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab.schema;

/**
 * An attribute of a schema class; the default value is in the string form of GraphIO, or null.
 */
public record Attribute(String name, Domain domain, AttributedElementClass owner, String defaultValue) {
}
