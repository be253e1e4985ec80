/*
 * Stand-in for the graph library this code was written against, which can't be had: only the
 * members that the project calls.
 */
package de.gardatix.jgralab;

import de.gardatix.jgralab.schema.impl.SchemaImpl;

/**
 * Writes and reads attribute values in their string form. A string is written double-quoted with
 * the escapes \" \\ \n \r \t and \\uXXXX for other control characters, null as n; written values
 * are separated by single spaces.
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

	public static Graph loadGraphFromFileWithStandardSupport(String fileName, SchemaImpl schema, ProgressFunction pf) throws GraphIOException {
		throw new GraphIOException("Loading is not supported: " + fileName);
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
