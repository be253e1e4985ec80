/*
 * Checks that XMLSchema.loadXMLGraph turns a TG text file into an XMLGraph with the file's ids,
 * typed ends, attribute values and incidence order, and reports progress along the way. It also
 * checks that files with a foreign schema, an unknown vertex class, an edge the schema forbids, or
 * a missing path are refused, and so is a non-standard implementation type.
 */
package de.gardatix.ist.funtg.xmltg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gardatix.ist.funtg.xmltg.impl.std.HasChildImpl;
import de.gardatix.ist.funtg.xmltg.impl.std.ReferencesImpl;
import de.gardatix.jgralab.GraphIOException;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.ProgressFunction;
import de.gardatix.jgralab.impl.std.VertexImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadXMLGraphTest {

	/**
	 * Four vertices and four edges. In each vertex's angle brackets, a positive number makes the
	 * vertex that edge's alpha and a negative one its omega, so edge 3 runs from html to lang and
	 * edge 4 from lang to body.
	 */
	private static final String FILE = "TGraph 2;\n"
			+ "Schema de.gardatix.ist.funtg.xmltg.XMLSchema;\n"
			+ "// schema statements are skipped\n"
			+ "GraphClass XMLGraph;\n"
			+ "Graph \"doc1\" XMLGraph (1000 1000 4 4);\n"
			+ "1 RootElement <1 3> \"html\";\n"
			+ "2 Element <-1 -4 2> \"body\";\n"
			+ "3 Text <-2> \"Hello \\\"world\\\"\";\n"
			+ "4 Attribute <-3 4> \"lang\" \"en\";\n"
			+ "1 HasChild;\n"
			+ "2 HasText;\n"
			+ "3 HasAttribute;\n"
			+ "4 References;\n";

	@TempDir
	Path dir;

	/**
	 * Every call writes the same doc.tg and replaces the earlier text, so a returned path holds
	 * only the most recent content.
	 */
	private String write(String text) throws Exception {
		Path file = dir.resolve("doc.tg");
		Files.writeString(file, text);
		return file.toString();
	}

	@Test
	void loadsAGraphFile() throws Exception {
		// The listener records each callback, so the exact sequence can be compared below.
		List<String> calls = new ArrayList<>();
		XMLGraph g = XMLSchema.instance().loadXMLGraph(ImplementationType.STANDARD, write(FILE), new ProgressFunction() {
			public void init(long totalElements) {
				calls.add("init " + totalElements);
			}

			public void progress(long processedElements) {
				calls.add("progress " + processedElements);
			}

			public void finished() {
				calls.add("finished");
			}
		});

		assertEquals("doc1", g.getId());
		assertEquals(4, g.getVCount());
		assertEquals(4, g.getECount());
		RootElement html = assertInstanceOf(RootElement.class, g.getVertex(1));
		Element body = assertInstanceOf(Element.class, g.getVertex(2));
		Text text = assertInstanceOf(Text.class, g.getVertex(3));
		Attribute lang = assertInstanceOf(Attribute.class, g.getVertex(4));
		assertEquals("html", html.get_name());
		assertEquals("body", body.get_name());
		// The file's backslash escapes come back as plain quote characters.
		assertEquals("Hello \"world\"", text.get_content());
		assertEquals("lang", lang.get_name());
		assertEquals("en", lang.get_value());

		HasChild child = assertInstanceOf(HasChild.class, g.getEdge(1));
		assertSame(html, child.getAlpha());
		assertSame(body, child.getOmega());
		assertSame(text, ((HasText) g.getEdge(2)).getOmega());
		assertSame(html, ((HasAttribute) g.getEdge(3)).getAlpha());
		References ref = (References) g.getEdge(4);
		assertSame(lang, ref.getAlpha());
		assertSame(body, ref.getOmega());
		// Body's incidences keep the file's order <-1 -4 2>: the negative entries give the
		// reversed HasChild and References views, and the positive one gives the HasText edge
		// itself.
		assertEquals(List.of(((HasChildImpl) child).getReversedEdge(), ((ReferencesImpl) ref).getReversedEdge(), g.getEdge(2)),
				((VertexImpl) body).getIncidences());

		// init gets vCount plus eCount, 4 + 4 = 8. progress then counts 1 to 4 over the vertices
		// and 5 to 8 over the edges, and finished comes last.
		assertEquals(List.of("init 8", "progress 1", "progress 2", "progress 3", "progress 4", "progress 5",
				"progress 6", "progress 7", "progress 8", "finished"), calls);
	}

	@Test
	void refusesFilesItCannotLoad() throws Exception {
		XMLSchema schema = XMLSchema.instance();
		String otherSchema = write(FILE.replace("xmltg.XMLSchema", "xmltg.OtherSchema"));
		assertThrows(GraphIOException.class, () -> schema.loadXMLGraph(ImplementationType.STANDARD, otherSchema));

		// Comment stands on the eighth line of the file, and the error must name that line
		// together with the class.
		String unknownClass = write(FILE.replace("3 Text", "3 Comment"));
		GraphIOException e = assertThrows(GraphIOException.class, () -> schema.loadXMLGraph(ImplementationType.STANDARD, unknownClass));
		assertTrue(e.getMessage().contains("line 8") && e.getMessage().contains("Comment"), e.getMessage());

		// Edge 2 keeps body and text as its ends, and a HasChild may not join them.
		String forbiddenEdge = write(FILE.replace("2 HasText", "2 HasChild"));
		assertThrows(GraphIOException.class, () -> schema.loadXMLGraph(ImplementationType.STANDARD, forbiddenEdge));

		String missing = dir.resolve("missing.tg").toString();
		assertThrows(GraphIOException.class, () -> schema.loadXMLGraph(ImplementationType.STANDARD, missing));
		// The path now holds the forbiddenEdge text. The DATABASE type must still fail with
		// UnsupportedOperationException rather than the GraphIOException that text gives.
		assertThrows(UnsupportedOperationException.class, () -> schema.loadXMLGraph(ImplementationType.DATABASE, unknownClass));
	}
}
