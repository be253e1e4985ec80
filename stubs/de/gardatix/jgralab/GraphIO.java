/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab;

import de.gardatix.jgralab.impl.std.EdgeImpl;
import de.gardatix.jgralab.impl.std.GraphImpl;
import de.gardatix.jgralab.impl.std.VertexImpl;
import de.gardatix.jgralab.schema.AttributedElementClass;
import de.gardatix.jgralab.schema.EdgeClass;
import de.gardatix.jgralab.schema.GraphClass;
import de.gardatix.jgralab.schema.VertexClass;
import de.gardatix.jgralab.schema.impl.SchemaImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Loads graph files, and writes and reads attribute values in their string form. A string is
 * written double-quoted with the escapes \" \\ \n \r \t and \\uXXXX for other control
 * characters, null as n; written values are separated by single spaces.
 */
public class GraphIO {

	private final SchemaImpl schema;

	/** What is written; null for a reader */
	private final StringBuilder out;

	/** What is read, and where; null for a writer */
	private final String in;
	private int pos;

	private GraphIO(SchemaImpl schema, StringBuilder out, String in) {
		this.schema = schema;
		this.out = out;
		this.in = in;
	}

	public static GraphIO createStringWriter(SchemaImpl schema) {
		return new GraphIO(schema, new StringBuilder(), null);
	}

	public static GraphIO createStringReader(String input, SchemaImpl schema) {
		return new GraphIO(schema, null, input);
	}

	/**
	 * Loads a graph file in the TG text form: the graph through the schema's create method for its
	 * graph class, its vertices and edges through the graph's factory, with the ids the file gives.
	 */
	public static Graph loadGraphFromFileWithStandardSupport(String fileName, SchemaImpl schema, ProgressFunction pf) throws GraphIOException {
		String text;
		try {
			text = Files.readString(Path.of(fileName));
		} catch (IOException | RuntimeException e) {
			throw new GraphIOException("Cannot read " + fileName + ": " + e);
		}
		try {
			return new GraphIO(schema, null, text).loadGraph(pf);
		} catch (GraphIOException e) {
			throw new GraphIOException(fileName + ", " + e.getMessage());
		}
	}

	@SuppressWarnings("unchecked")
	private Graph loadGraph(ProgressFunction pf) throws GraphIOException {
		match("TGraph");
		matchInt();
		match(";");
		match("Schema");
		String schemaName = token();
		if (!schemaName.equals(schema.getQualifiedName()))
			throw error("the file is of schema " + schemaName + ", not " + schema.getQualifiedName());
		match(";");
		// the statements up to the Graph statement describe the schema
		for (String t = token(); !t.equals("Graph"); t = token())
			if (!t.equals(";"))
				skipStatement();

		String id = matchUtfString();
		String graphClassName = token();
		match("(");
		int vMax = matchInt();
		int eMax = matchInt();
		int vCount = matchInt();
		int eCount = matchInt();
		match(")");
		if (!(schema.getAttributedElementClass(graphClassName) instanceof GraphClass))
			throw error("unknown graph class '" + graphClassName + "'");
		GraphImpl g;
		try {
			g = (GraphImpl) schema.getClass().getMethod("create" + graphClassName, ImplementationType.class, String.class, int.class, int.class)
					.invoke(schema, ImplementationType.STANDARD, id, vMax, eMax);
		} catch (ReflectiveOperationException e) {
			throw error("cannot create a " + graphClassName + ": " + e);
		}
		g.readAttributeValues(this);
		match(";");
		if (pf != null)
			pf.init(vCount + eCount);

		// edge id to its alpha and omega, and each vertex's incidences as the file gives them
		Map<Integer, Vertex> alphas = new HashMap<>();
		Map<Integer, Vertex> omegas = new HashMap<>();
		Map<VertexImpl, List<Integer>> incidences = new LinkedHashMap<>();
		for (int i = 1; i <= vCount; i++) {
			int vId = matchInt();
			Class<? extends Vertex> type = (Class<? extends Vertex>) schemaInterface(token(), VertexClass.class);
			Vertex v = create(() -> g.getGraphFactory().createVertex(type, vId, g));
			List<Integer> list = new ArrayList<>();
			match("<");
			for (String t = token(); !t.equals(">"); t = token()) {
				int n = number(t);
				list.add(n);
				(n > 0 ? alphas : omegas).put(Math.abs(n), v);
			}
			incidences.put((VertexImpl) v, list);
			v.readAttributeValues(this);
			match(";");
			if (pf != null)
				pf.progress(i);
		}
		for (int i = 1; i <= eCount; i++) {
			int eId = matchInt();
			Class<? extends Edge> type = (Class<? extends Edge>) schemaInterface(token(), EdgeClass.class);
			Vertex alpha = alphas.get(eId);
			Vertex omega = omegas.get(eId);
			if (alpha == null || omega == null)
				throw error("edge " + eId + " lacks its alpha or its omega in the incidences");
			Edge e = create(() -> g.getGraphFactory().createEdge(type, eId, g, alpha, omega));
			e.readAttributeValues(this);
			match(";");
			if (pf != null)
				pf.progress(vCount + i);
		}
		for (Map.Entry<VertexImpl, List<Integer>> entry : incidences.entrySet()) {
			List<Edge> list = entry.getKey().getIncidences();
			list.clear();
			for (int n : entry.getValue()) {
				EdgeImpl e = (EdgeImpl) g.getEdge(Math.abs(n));
				if (e == null)
					throw error("vertex " + entry.getKey().getId() + " names edge " + n + ", which the file does not hold");
				list.add(n > 0 ? e : e.getReversedEdge());
			}
		}
		if (pf != null)
			pf.finished();
		return g;
	}

	private void skipStatement() throws GraphIOException {
		for (String t = ""; !t.equals(";");) {
			skipSpace();
			if (pos >= in.length())
				throw error("no Graph statement");
			if (in.charAt(pos) == '"') {
				matchUtfString();
				t = "";
			} else {
				t = token();
			}
		}
	}

	private Class<?> schemaInterface(String name, Class<? extends AttributedElementClass> kind) throws GraphIOException {
		Class<?> type = schema.getSchemaInterface(name, kind);
		if (type == null)
			throw error("unknown " + kind.getSimpleName() + " '" + name + "'");
		return type;
	}

	/** Creates a vertex or edge; a refusal becomes a GraphIOException that says where. */
	private <T> T create(Supplier<T> creation) throws GraphIOException {
		try {
			return creation.get();
		} catch (RuntimeException e) {
			throw error(e.getMessage());
		}
	}

	private void match(String expected) throws GraphIOException {
		String t = token();
		if (!t.equals(expected))
			throw error("expected '" + expected + "' but found '" + t + "'");
	}

	private int matchInt() throws GraphIOException {
		return number(token());
	}

	private int number(String t) throws GraphIOException {
		try {
			return Integer.parseInt(t);
		} catch (NumberFormatException e) {
			throw error("expected a number but found '" + t + "'");
		}
	}

	public String getStringWriterResult() {
		return out.toString();
	}

	public void space() {
		out.append(' ');
	}

	public void writeUtfString(String s) {
		if (out.length() > 0 && out.charAt(out.length() - 1) != ' ')
			space();
		if (s == null) {
			out.append('n');
			return;
		}
		out.append('"');
		for (char c : s.toCharArray()) {
			switch (c) {
			case '"': out.append("\\\""); break;
			case '\\': out.append("\\\\"); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case '\t': out.append("\\t"); break;
			default:
				if (Character.isISOControl(c))
					out.append(String.format("\\u%04x", (int) c));
				else
					out.append(c);
			}
		}
		out.append('"');
	}

	/**
	 * Reads one string value, or n for null.
	 */
	public String matchUtfString() throws GraphIOException {
		skipSpace();
		if (!in.startsWith("\"", pos)) {
			String token = token();
			if (token.equals("n"))
				return null;
			throw error("expected a string but found '" + token + "'");
		}
		StringBuilder s = new StringBuilder();
		for (pos++; pos < in.length() && in.charAt(pos) != '"'; pos++) {
			char c = in.charAt(pos);
			if (c == '\\' && ++pos < in.length()) {
				c = in.charAt(pos);
				switch (c) {
				case 'n': c = '\n'; break;
				case 'r': c = '\r'; break;
				case 't': c = '\t'; break;
				case 'u':
					try {
						c = (char) Integer.parseInt(in.substring(pos + 1, pos + 5), 16);
					} catch (RuntimeException e) {
						throw error("bad \\u escape");
					}
					pos += 4;
					break;
				case '"': case '\\': break;
				default: throw error("unknown escape \\" + c);
				}
			}
			s.append(c);
		}
		if (pos++ >= in.length())
			throw error("a string that does not end");
		return s.toString();
	}

	/** Skips white space and // comments. */
	private void skipSpace() {
		while (pos < in.length()) {
			if (in.startsWith("//", pos)) {
				int end = in.indexOf('\n', pos);
				pos = end < 0 ? in.length() : end;
			} else if (Character.isWhitespace(in.charAt(pos))) {
				pos++;
			} else {
				return;
			}
		}
	}

	/**
	 * @return the next token: one of ; &lt; &gt; ( ), or a run of other characters up to white
	 *         space or one of those; "" at the end
	 */
	private String token() {
		skipSpace();
		int start = pos;
		if (pos < in.length() && ";<>()".indexOf(in.charAt(pos)) >= 0)
			return in.substring(start, ++pos);
		while (pos < in.length() && !Character.isWhitespace(in.charAt(pos)) && ";<>()\"".indexOf(in.charAt(pos)) < 0)
			pos++;
		return in.substring(start, pos);
	}

	private GraphIOException error(String message) {
		int line = 1;
		for (int i = 0; i < pos && i < in.length(); i++)
			if (in.charAt(i) == '\n')
				line++;
		return new GraphIOException("line " + line + ": " + message);
	}
}
