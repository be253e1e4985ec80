/*
 * Stand-in for the graph library this code was written against, which can't be had. Database
 * support is not compiled in: this is a plain type.
 */
package de.gardatix.jgralab.impl.db;

public class GraphDatabase {
}
