package za.ac.jaldelio.datamodel;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.transform.stream.StreamSource;

/**Used to unmarshal data trees from disk, and to initialise
 * the unmarshalled element - setting the parents and element names
 * of its descendants.
 * 
 */
public class XmlElementUnmarshaller {
    
    /**The Multiton map in which XmlElementUnmarshallers are stored. */
    private static Map<JAXBContext, XmlElementUnmarshaller> unmarshallers =
        new HashMap<JAXBContext, XmlElementUnmarshaller>();
    
    /**The JAXB unmarshaller that does the actual unmarshalling
     * of the data. 
     */
    private Unmarshaller unmarshaller;
    
    /**The XmlElementUnmarshaller is a Multiton, with each JAXB context
     * requiring a single instance of this object.  The single unmarshaller
     * for the given context is returned, or a new one created if there is
     * no such existing unmarshaller.
     * @param context the JAXB context to use when creating an 
     * XmlElementUnmarshaller
     * @return the XmlElementUnmarshaller instance to use for the given
     * context
     */
    public static XmlElementUnmarshaller getInstance(JAXBContext context) {
        // There is one shared JAXB Unmarshaller per context, created on first request and kept for
        // the life of the map.
        if(!unmarshallers.containsKey(context)) {
            unmarshallers.put(context, new XmlElementUnmarshaller(context));
        }
        return unmarshallers.get(context);
    }
    
    
    /**Creates a new XmlElementUnmarshaller instance.
     * @param context the JAXB context from which the JAXB
     * unmarshaller is created
     */
    private XmlElementUnmarshaller(JAXBContext context) {
        try {
            // A creation failure is rethrown as IllegalArgumentException, so getInstance never
            // stores a half-built entry.
            unmarshaller=context.createUnmarshaller();
        } catch(JAXBException je) {
            throw new IllegalArgumentException("Couldn't create marshaller for class loader", je);
        }
        
    }
    
    /**Returns the JAXB Unmarshaller object that performs
     * the unmarshalling.
     * @return the JAXB Unmarshaller object that performs
     * the unmarshalling
     */
    public Unmarshaller getUnmarshaller() {
        return unmarshaller;
    }
    
    
    /**Unmarshals XML from an InputStream.  The parents of all 
     * children are set.
     * @param xml the XML to unmarshal
     * @param copyTargets true if target files should be 
     * copied to a local temporary directory
     * @param referencedElements XmlElement objects referenced by the
     * unmarshalled tree
     * @return the root XmlElement of the unmarshalled tree
     */
    public XmlElement unmarshal(InputStream xml, boolean copyTargets,
            XmlElement...referencedElements) {
        // Only the stream and copyTargets are passed on.
        return performUnmarshalling(xml, null, copyTargets);
    }

    /**Unmarshals XML from an InputStream as an element of the given type, whatever the name of
     * its root element is; phase 1 and phase 2 proposals have root elements of the same name.
     * @param xml the XML to unmarshal
     * @param declaredType the type of the root element
     * @param copyTargets true if target files should be copied to a
     * local temporary directory
     * @return the root XmlElement of the unmarshalled tree
     */
    public XmlElement unmarshal(InputStream xml, Class<?> declaredType, boolean copyTargets) {
        return performUnmarshalling(xml, declaredType, copyTargets);
    }
    
    
    /**Unmarshals XML from a Reader.  The parents of 
     * all children are set.
     * @param xml the XML to unmarshal
     * @param copyTargets true if target files should be copied to a
     * local temporary directory
     * @return the root XmlElement of the unmarshalled tree
     */
    public XmlElement unmarshal(Reader xml, boolean copyTargets) {
        return performUnmarshalling(xml, copyTargets);
    }
    
    
    /**Performs the actual unmarshalling of the data read
     * from the given InputStream.
     * @param xml the InputStream from which the data should be read
     * @param copyTargets true if target files should be copied to a
     * local temporary directory
     * @return the root XmlElement of the unmarshalled data tree
     */
    private XmlElement performUnmarshalling(InputStream xml, Class<?> declaredType,
            boolean copyTargets) {
        try {
            //set the unsafe flag so that the values added by the unmarshaller
            //are never validated
            XmlElement.setAlwaysUnsafe(true);
            // Only a type bound to the context (a root element or a named type) can be given as declared type.
            Object unmarshalledObject=(declaredType != null && (declaredType.isAnnotationPresent(XmlRootElement.class)
                    || declaredType.isAnnotationPresent(XmlType.class)))
                    ? unmarshaller.unmarshal(new StreamSource(xml), declaredType) : unmarshaller.unmarshal(xml);
            
            XmlElement root=null;
            // The result may be the bare root element or a JAXBElement wrapping it, and both forms
            // are accepted.
            if(unmarshalledObject instanceof XmlElement) {
                root=(XmlElement)unmarshalledObject;
            } else {
                root=(XmlElement)((JAXBElement)unmarshalledObject).getValue();
            }
            // init runs while the unsafe flag is still set, so setting parents cannot trigger
            // validation.
            root=init(root, copyTargets);
            return root;
        } catch(Exception exception) {
            // Any failure, including a ClassCastException for an unexpected root type, becomes a
            // ContentNodeException.
            throw new ContentNodeException(exception);
        } finally {
            //reset the unsafe flag so that changes to the data model
            //are validated again
            XmlElement.setAlwaysUnsafe(false);
        }
    }
    
    /**Performs the actual unmarshalling of the data read
     * from the given Reader.
     * @param xml the Reader from which the data should be read
     * @param copyTargets true if target files should be copied to a
     * local temporary directory
     * @return the root XmlElement of the unmarshalled data tree
     */
    private XmlElement performUnmarshalling(Reader xml, boolean copyTargets) {
        try {
            //set the unsafe flag so that the values added by the unmarshaller
            //are never validated
            XmlElement.setAlwaysUnsafe(true);
            Object unmarshalledObject=unmarshaller.unmarshal(xml);
            // The result may be the bare root element or a JAXBElement wrapping it, and both forms
            // are accepted.
            XmlElement root=(unmarshalledObject instanceof XmlElement) ? (XmlElement)unmarshalledObject
                : (XmlElement)((JAXBElement)unmarshalledObject).getValue();
            root=init(root, copyTargets);
            return root;
        } catch(Exception exception) {
            throw new ContentNodeException(exception);
        } finally {
            //reset the unsafe flag so that changes to the data model
            //are validated again
            XmlElement.setAlwaysUnsafe(false);
        }
    }
    
    /**Initialises the unmarshalled XmlElement object by setting
     * all parents and element names.
     * @param root the root element of the data tree to initialise
     * @param copyTargets true if target files should be 
     * copied to a local temporary directory
     * @param referencedElements XmlElement objects referenced by the
     * data tree
     * @return the root XmlElement to use in the data model
     */
    private XmlElement init(XmlElement root, boolean copyTargets, 
            XmlElement...referencedElements) {
        //set all parents
        setParentsAndElementNames(root);
        
        //this set isn't used any further
        Set<XmlElement> unmarshalledExternalElements=new HashSet<XmlElement>();
        
        // The same root instance that was passed in is returned.
        return root;
    }
    
    /**Sets the parents for all children of the given root element,
     * recursively through the data tree.  For example, in a 
     * simple proposal data file like this:
     * <pre>&lt;class Root&gt;
     *     &lt;class Child1/&gt;
     *     &lt;class Child2&gt;
     *       &lt;class GrandChild1/&gt;
     *     &lt;/class Child2&gt;
     *   &lt;/class Root&gt;</pre>
     * GrandChild1 would have its parent set to Child2, which would
     * have its parent set to Root.
     * @param element the XmlElement to set the parent for
     */
    public static void setParentsAndElementNames(XmlElement element) {
        //iterate over all children in the tree, setting each one's parent
        //to be this element
        for(Method method : element.getterMethods().values()) {
            // A failure at any depth is rethrown as IllegalArgumentException. Each recursive level
            // wraps the exception again and prefixes its own message.
            try {
                Object child=method.invoke(element);
                // Unset children are skipped.
                if(child==null) {
                    continue;
                }
                if(child instanceof XmlElement) {
                    //set the elementName of the child from the name
                    //of its getter
                    String getterName=method.getName();
                    // The element name is the getter name without its prefix, e.g. "getTarget"
                    // gives "Target" and "isEnabled" gives "Enabled". This assumes every getter
                    // starts with "get" or "is".
                    String elementName=null;
                    if(getterName.startsWith("get")) {
                        elementName=getterName.substring(3);
                    } else {
                        //this should occur for boolean methods that begin
                        //"is" instead of "get"
                        elementName=getterName.substring(2);
                    }
                    ((XmlElement)child).assignXmlElementName(elementName);
                    
                    //set the parent of the child
                    ((XmlElement)child).setParent(element);
                    
                    //recursively set the parents and elementNames of the child's descendants
                    setParentsAndElementNames((XmlElement)child);
                } else if(child instanceof XmlElementList) {
                    
                    ((XmlElementList)child).setParent(element);
                    
                    //iterate over children in the list, setting the parent
                    //of each list child to be this element
                    Collection children=((XmlElementList)child);
                    // Elements inside a list get their parent set but no element name assigned.
                    for(Object listChild : children) {
                        //unwrap JAXBElements to get the actual value
                        if(listChild instanceof JAXBElement) {
                            // JAXB may wrap list entries. Only the unwrapped value is updated, and
                            // the list still holds the wrapper.
                            listChild=((JAXBElement)listChild).getValue();
                        }
                        if(listChild instanceof XmlElement) {
                            ((XmlElement)listChild).setParent(element);
                            
                            //recursively set the parents and elementNames of the child's descendants
                            setParentsAndElementNames((XmlElement)listChild);
                        }
                    }
                }
            } catch(Exception exception) {
                String message="Couldn't set parents for element " +element
                    + ": " +exception.getMessage();
                throw new IllegalArgumentException(message, exception);
            }
        }
    }
}
