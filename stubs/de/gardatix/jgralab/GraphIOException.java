/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab;

/**
 * A graph or a value could not be read or written.
 */
public class GraphIOException extends Exception {

	private static final long serialVersionUID = 1L;

	public GraphIOException(String message) {
		super(message);
	}
}
