package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.HasAttribute;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;
import de.gardatix.jgralab.impl.std.EdgeImpl;

/**
 * Reversed view of a HasAttribute edge, as it stands in the incidences of its Attribute. It has
 * the same alpha and omega as the normal edge and answers for it.
 */
public class ReversedHasAttributeImpl
	extends ReversedEdgeBaseImpl
	implements HasAttribute
{
	/**
	 * normalEdge is the edge this view answers for; the view keeps its alpha and omega rather than
	 * swapping them.
	 */
	public ReversedHasAttributeImpl(EdgeImpl normalEdge, Graph g) {
		super(normalEdge, g);
	}

	@Override
	public Element getAlpha() {
		// A ClassCastException results if the normal edge's alpha is not an Element.
		return (Element) super.getAlpha();
	}

	@Override
	public Attribute getOmega() {
		return (Attribute) super.getOmega();
	}
}
