/*
 * Stand-in for the graph library this code was written against, which can't be had.
 */
package de.gardatix.jgralab;

/**
 * Told how far the loading of a graph has come.
 */
public interface ProgressFunction {

	public void init(long totalElements);
	public void progress(long processedElements);
	public void finished();
}
