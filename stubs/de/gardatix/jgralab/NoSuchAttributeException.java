/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab;

/**
 * An element was asked for an attribute that its class does not have.
 */
public class NoSuchAttributeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NoSuchAttributeException(String message) {
		super(message);
	}
}
