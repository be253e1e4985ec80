/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls. It does not evaluate queries yet.
 */
package de.gardatix.jgralab.greql2.evaluator;

import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.Vertex;

import java.util.HashMap;
import java.util.Map;

import org.pcollections.POrderedSet;

public class GreqlEvaluator {

	private String query;

	private final Graph graph;

	private final Map<String, Object> variables = new HashMap<>();

	public GreqlEvaluator(String query, Graph graph, Map<String, Object> variables) {
		this.query = query;
		this.graph = graph;
		if (variables != null)
			this.variables.putAll(variables);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public boolean startEvaluation() {
		throw new UnsupportedOperationException("Queries are not evaluated: " + query + " on " + graph);
	}

	public POrderedSet<Vertex> getResultSet() {
		return null;
	}
}
