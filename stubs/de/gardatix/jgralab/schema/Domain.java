/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab.schema;

/**
 * The type of an attribute, known by its name.
 */
public record Domain(String name) {
}
