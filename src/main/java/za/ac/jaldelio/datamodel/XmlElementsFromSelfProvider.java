package za.ac.jaldelio.datamodel;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**An implementation of the XmlElementProvider interface that
 * provides classloaders and JAXBContexts that include only the 
 * XmlElements in the XmlElement jar (ie without any module-specific
 * subclasses).
 * 
 */
public class XmlElementsFromSelfProvider implements XmlElementProvider {
    
    /**The ClassLoader to use when instantiating ContentNode objects. */
    private static ClassLoader classLoader;
    
    /**The JAXBContexts that are used to marshal Xml files of different phases. */
    private static Map<Integer, JAXBContext> contexts=new HashMap<Integer, JAXBContext>();

    /**
     * The packages of the older data model; %d stands for the proposal phase.
     */
    private static final String[] OLDER_MODEL_PACKAGES = {
            "za.ac.jaldelio.proposal.datamodel.phase%d.xml", "za.ac.jaldelio.proposal.datamodel.shared.xml",
            "za.ac.jaldelio.shared.datamodel.xml", "za.ac.jaldelio.rss.datamodel.phase%d.xml",
            "za.ac.jaldelio.rss.datamodel.shared.xml", "za.ac.jaldelio.hrs.datamodel.phase%d.xml",
            "za.ac.jaldelio.salticam.datamodel.phase%d.xml", "za.ac.jaldelio.salticam.datamodel.shared.xml",
            "za.ac.jaldelio.bvit.datamodel.phase%d.xml", "za.ac.jaldelio.bvit.datamodel.shared.xml",
            "za.ac.jaldelio.nir.datamodel.phase%d.xml" };
    
    /**
     * The class loader is static, so all instances share it once it has been resolved.
     */
    @Override
    public ClassLoader getClassLoader() {
        if(classLoader==null) {
            classLoader=XmlElement.class.getClassLoader();
        }
        return classLoader;
    }
    
    @Override
    public JAXBContext getContext(int phase) {
        // Contexts are cached per phase in a static map, so each phase is built once and shared by
        // all instances.
        if(contexts.get(phase)==null) {
            createJAXBContext(phase);
        }
        return contexts.get(phase);
    }
    
    /**Creates a JAXBContext for the given phase and stores it in the 
     * global contexts map.  The context is created using the XmlElement
     * packages accessible from the XmlElement.proposalDataModelContext()
     * method.
     * @param phase the phase for which the JAXBContext should be 
     * generated
     */
    private void createJAXBContext(int phase) {
        // Every package name is followed by a colon, e.g. two packages give "p1:p2:". The packages of
        // the newer data model are the same for each phase.
        StringBuilder contextPath=new StringBuilder();
        for(String contextPathItem : XmlElement.proposalDataModelContext()) {
            contextPath.append(contextPathItem).append(":");
        }
        // The elements of the older data model (whose XML has namespaces of its own) are read and
        // written with the same context, using the packages for the phase.
        for(String olderPackage : OLDER_MODEL_PACKAGES) {
            String contextPathItem = String.format(olderPackage, phase);
            try {
                Class.forName(contextPathItem + ".ObjectFactory", false, getClassLoader());
                contextPath.append(contextPathItem).append(":");
            } catch(ClassNotFoundException cnfe) {
                // this part of the older data model isn't in the program
            }
        }
        try {
            contexts.put(phase, JAXBContext.newInstance(contextPath.toString(), getClassLoader()));
        } catch(JAXBException je) {
            throw new IllegalArgumentException("Cannot create JAXB context", je);
        }
    }
}
