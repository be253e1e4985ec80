/*
 * Factory interface for XML graphs that adds no methods to GraphFactory.
 */
package de.gardatix.ist.funtg.xmltg;

import de.gardatix.jgralab.GraphFactory;

public interface XMLGraphFactory extends GraphFactory {

}
