package za.ac.jaldelio.datamodel;

import java.util.Collections;
import java.util.Set;

import javax.xml.bind.JAXBContext;

/**Classes that implement this interface are used by XmlElement to provide a means 
 * of obtaining the JAXBContext used to create XmlElementMarshallers (and thus marshal 
 * data models to disk, and generally anything else that needs to access JAXB). JAXBContext
 * generation is phase-specific, and thus a mechanism for generating JAXBContexts based
 * on (int)phase arguments is required.  How the JAXBContext is generated is implementation
 * specific.  For example, the XmlElementsFromSelfProvider creates XmlElement 
 * JAXBContexts that are capable of marshalling the XmlElement objects in their 
 * own Java package alone, with implementations external to this jar creating 
 * their own implementations of this interface to include additional XmlElements 
 * (which are  required for module-specific tasks that this jar doesn't need to deal with).
 */
public interface XmlElementProvider {
    
    /**Returns the ClassLoader to use when dealing with ContentNodes
     * (instantiating them, for example).
     * @return the ClassLoader that this provider uses
     */
    public ClassLoader getClassLoader();
    
    
    /**Returns a JAXBContext to use when marshalling XmlElement objects
     * that can deal with the given phase.  How the JAXBContext is obtained
     * is implementation-specific.
     * @return the JAXBContext to use when marshalling XmlElement objects
     * for the given phase
     */
    public JAXBContext getContext(int phase);

    /**Returns the detector plugins whose schemas are part of the full proposal schema.
     * Providers whose data model package holds all instruments itself (such as the
     * XmlElementsFromSelfProvider) have none.
     * @return the detector plugins
     */
    public default Set<DetectorPlugin> getPlugins() {
        return Collections.emptySet();
    }
}
