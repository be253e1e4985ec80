import de.gardatix.ist.funtg.xmltg.Text;
import de.gardatix.ist.funtg.xmltg.XMLGraph;
import de.gardatix.ist.funtg.xmltg.XMLSchema;
import de.gardatix.jgralab.ImplementationType;
import de.gardatix.jgralab.Vertex;

/**
 * Example: loads the graph file named by the first argument and prints each vertex that the path
 * description given as second argument reaches from vertex 1, with its class and its name or
 * content.
 */
public class ReachableVertices {

	public static void main(String[] args) throws Exception {
		XMLGraph g = XMLSchema.instance().loadXMLGraph(ImplementationType.STANDARD, args[0]);
		// args[0] is the graph file and args[1] the path description; fewer than two arguments
		// throws ArrayIndexOutOfBoundsException.
		for (Vertex v : g.reachableVertices(g.getVertex(1), args[1], Vertex.class)) {
			// Text vertices carry content rather than a name, so they are read through
			// get_content.
			String nameOrContent = v instanceof Text ? ((Text) v).get_content() : v.getAttribute("name");
			System.out.println(v.getId() + " " + v.getAttributedElementClass().getName() + " " + nameOrContent);
		}
	}
}
