package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasText;
import de.gardatix.ist.funtg.xmltg.Text;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;
import de.gardatix.jgralab.impl.std.EdgeImpl;

/**
 * Reversed view of a HasText edge, as it stands in the incidences of its Text. It has the same
 * alpha and omega as the normal edge and answers for it.
 */
public class ReversedHasTextImpl
	extends ReversedEdgeBaseImpl
	implements HasText
{
	/**
	 * normalEdge is the edge this view answers for; the view keeps its alpha and omega rather than
	 * swapping them.
	 */
	public ReversedHasTextImpl(EdgeImpl normalEdge, Graph g) {
		super(normalEdge, g);
	}

	@Override
	public Element getAlpha() {
		return (Element) super.getAlpha();
	}

	@Override
	public Text getOmega() {
		// A ClassCastException results if the normal edge's omega is not a Text.
		return (Text) super.getOmega();
	}
}
