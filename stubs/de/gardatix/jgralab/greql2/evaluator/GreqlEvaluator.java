/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls. The query language's evaluator is not rebuilt; this one
 * evaluates only queries of the form "using v: v <path description>", which
 * XMLGraphImpl.reachableVertices builds, on the graph it was given.
 */
package de.gardatix.jgralab.greql2.evaluator;

import de.gardatix.jgralab.Edge;
import de.gardatix.jgralab.EdgeDirection;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.Vertex;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;
import de.gardatix.jgralab.impl.std.VertexImpl;
import de.gardatix.jgralab.schema.EdgeClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;

import org.pcollections.OrderedPSet;
import org.pcollections.POrderedSet;

/**
 * Path descriptions: --&gt; one edge in its direction, &lt;-- one edge against it, &lt;-&gt; one
 * edge either way, each optionally followed by {EdgeClass, ...}, which keeps edges of those
 * classes or their subclasses; a sequence by juxtaposition, | for an alternative, ( ) to group,
 * postfix * (zero or more times) and + (one or more times). The result is the set of vertices at
 * the end of a matching path, in the order first reached.
 */
public class GreqlEvaluator {

	private static final String FORM = "using v: v";

	private String query;

	private final Graph graph;

	private final Map<String, Object> variables = new HashMap<>();

	private POrderedSet<Vertex> resultSet;

	/** The path description being read, and where */
	private String path;
	private int pos;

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

	public void startEvaluation() {
		if (query == null || !query.startsWith(FORM))
			throw new IllegalArgumentException("Cannot read the query '" + query + "'; only '" + FORM + " <path description>' is evaluated");
		path = query.substring(FORM.length());
		pos = 0;
		UnaryOperator<Set<Vertex>> description = alternative();
		if (skip() < path.length())
			throw unreadable();
		Set<Vertex> start = new LinkedHashSet<>();
		start.add((Vertex) variables.get("v"));
		resultSet = OrderedPSet.from(description.apply(start));
	}

	public POrderedSet<Vertex> getResultSet() {
		return resultSet;
	}

	private UnaryOperator<Set<Vertex>> alternative() {
		UnaryOperator<Set<Vertex>> description = sequence();
		while (take("|")) {
			UnaryOperator<Set<Vertex>> left = description;
			UnaryOperator<Set<Vertex>> right = sequence();
			description = s -> {
				Set<Vertex> reached = new LinkedHashSet<>(left.apply(s));
				reached.addAll(right.apply(s));
				return reached;
			};
		}
		return description;
	}

	private UnaryOperator<Set<Vertex>> sequence() {
		UnaryOperator<Set<Vertex>> description = iteration();
		while (skip() < path.length() && "|)".indexOf(path.charAt(pos)) < 0) {
			UnaryOperator<Set<Vertex>> first = description;
			UnaryOperator<Set<Vertex>> next = iteration();
			description = s -> next.apply(first.apply(s));
		}
		return description;
	}

	private UnaryOperator<Set<Vertex>> iteration() {
		UnaryOperator<Set<Vertex>> description = primary();
		for (;;) {
			UnaryOperator<Set<Vertex>> once = description;
			if (take("*"))
				description = s -> closure(once, s);
			else if (take("+"))
				description = s -> closure(once, once.apply(s));
			else
				return description;
		}
	}

	private UnaryOperator<Set<Vertex>> primary() {
		if (take("(")) {
			UnaryOperator<Set<Vertex>> description = alternative();
			if (!take(")"))
				throw unreadable();
			return description;
		}
		EdgeDirection direction;
		if (take("-->"))
			direction = EdgeDirection.OUT;
		else if (take("<--"))
			direction = EdgeDirection.IN;
		else if (take("<->"))
			direction = null;
		else
			throw unreadable();
		List<Class<?>> edgeClasses = take("{") ? edgeClasses() : null;
		return s -> step(s, direction, edgeClasses);
	}

	/** Reads "Name, ...}" after the opening brace. */
	private List<Class<?>> edgeClasses() {
		List<Class<?>> edgeClasses = new ArrayList<>();
		do {
			int start = skip();
			while (pos < path.length() && Character.isJavaIdentifierPart(path.charAt(pos)))
				pos++;
			Class<?> edgeClass = graph.getSchema().getSchemaInterface(path.substring(start, pos), EdgeClass.class);
			if (edgeClass == null) {
				pos = start;
				throw unreadable();
			}
			edgeClasses.add(edgeClass);
		} while (take(","));
		if (!take("}"))
			throw unreadable();
		return edgeClasses;
	}

	/**
	 * One edge from each vertex: an edge in the incidences is one in its direction, a reversed
	 * edge one against it.
	 */
	private static Set<Vertex> step(Set<Vertex> from, EdgeDirection direction, List<Class<?>> edgeClasses) {
		Set<Vertex> reached = new LinkedHashSet<>();
		for (Vertex v : from) {
			for (Edge e : ((VertexImpl) v).getIncidences()) {
				boolean reversed = e instanceof ReversedEdgeBaseImpl;
				if ((direction == null || reversed == (direction == EdgeDirection.IN))
						&& (edgeClasses == null || edgeClasses.stream().anyMatch(c -> c.isAssignableFrom(e.getSchemaClass()))))
					reached.add(reversed ? e.getAlpha() : e.getOmega());
			}
		}
		return reached;
	}

	/** The start and all that repeated steps reach from it */
	private static Set<Vertex> closure(UnaryOperator<Set<Vertex>> once, Set<Vertex> start) {
		Set<Vertex> reached = new LinkedHashSet<>(start);
		for (Set<Vertex> last = start; !last.isEmpty();) {
			last = new LinkedHashSet<>(once.apply(last));
			last.removeAll(reached);
			reached.addAll(last);
		}
		return reached;
	}

	private boolean take(String token) {
		if (!path.startsWith(token, skip()))
			return false;
		pos += token.length();
		return true;
	}

	private int skip() {
		while (pos < path.length() && Character.isWhitespace(path.charAt(pos)))
			pos++;
		return pos;
	}

	private IllegalArgumentException unreadable() {
		return new IllegalArgumentException("Cannot read '" + path.substring(pos) + "' in the query '" + query + "'");
	}
}
