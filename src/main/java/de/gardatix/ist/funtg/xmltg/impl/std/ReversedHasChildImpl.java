package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasChild;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;
import de.gardatix.jgralab.impl.std.EdgeImpl;

/**
 * Reversed view of a HasChild edge, as it stands in the incidences of the child Element. It has
 * the same alpha and omega as the normal edge and answers for it.
 */
public class ReversedHasChildImpl
	extends ReversedEdgeBaseImpl
	implements HasChild
{
	/**
	 * normalEdge is the edge this view answers for; alpha stays the parent, omega the child.
	 */
	public ReversedHasChildImpl(EdgeImpl normalEdge, Graph g) {
		super(normalEdge, g);
	}

	@Override
	public Element getAlpha() {
		// A ClassCastException results if the normal edge's alpha is not an Element.
		return (Element) super.getAlpha();
	}

	@Override
	public Element getOmega() {
		return (Element) super.getOmega();
	}
}
