package de.gardatix.ist.funtg.xmltg.impl.std;

import de.gardatix.ist.funtg.xmltg.Attribute;
import de.gardatix.ist.funtg.xmltg.Element;
import de.gardatix.ist.funtg.xmltg.References;
import de.gardatix.jgralab.Graph;
import de.gardatix.jgralab.impl.ReversedEdgeBaseImpl;
import de.gardatix.jgralab.impl.std.EdgeImpl;

/**
 * Reversed view of a References edge, as it stands in the incidences of the referenced Element.
 * It has the same alpha and omega as the normal edge and answers for it.
 */
public class ReversedReferencesImpl
	extends ReversedEdgeBaseImpl
	implements References
{
	/**
	 * normalEdge is the edge this view answers for; alpha stays the Attribute, omega the
	 * referenced Element.
	 */
	public ReversedReferencesImpl(EdgeImpl normalEdge, Graph g) {
		super(normalEdge, g);
	}

	@Override
	public Attribute getAlpha() {
		// A ClassCastException results if the normal edge's alpha is not an Attribute.
		return (Attribute) super.getAlpha();
	}

	@Override
	public Element getOmega() {
		return (Element) super.getOmega();
	}
}
