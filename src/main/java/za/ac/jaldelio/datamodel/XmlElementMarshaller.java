package za.ac.jaldelio.datamodel;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Marshals elements of the data model to XML strings. There is one marshaller for each JAXB context.
 */
public class XmlElementMarshaller {

    private static Map<JAXBContext, XmlElementMarshaller> marshallers = new HashMap<JAXBContext, XmlElementMarshaller>();

    private Marshaller marshaller;

    /**
     * Returns the marshaller for a JAXB context.
     *
     * @param context the JAXB context
     * @return the marshaller
     */
    public static synchronized XmlElementMarshaller getInstance(JAXBContext context) {
        if (!marshallers.containsKey(context)) {
            marshallers.put(context, new XmlElementMarshaller(context));
        }
        return marshallers.get(context);
    }

    private XmlElementMarshaller(JAXBContext context) {
        try {
            marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        } catch (JAXBException je) {
            throw new IllegalArgumentException("Couldn't create marshaller", je);
        }
    }

    /**
     * Marshals an element. An element whose class is no root element is written as an element named after its XML
     * element name (or, if it has none, after its class).
     *
     * @param element the element
     * @return the XML
     * @throws ContentNodeException if the element cannot be marshalled
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public synchronized String marshal(XmlElement element) {
        Object root = element;
        if (!element.getClass().isAnnotationPresent(XmlRootElement.class)) {
            String name = element.getXmlElementName() != null ? element.getXmlElementName()
                    : element.getClass().getSimpleName();
            String namespace = "";
            XmlType type = element.getClass().getAnnotation(XmlType.class);
            if (type != null && !type.namespace().equals("##default")) {
                namespace = type.namespace();
            }
            root = new JAXBElement(new QName(namespace, name), element.getClass(), element);
        }
        try {
            StringWriter xml = new StringWriter();
            marshaller.marshal(root, xml);
            return xml.toString();
        } catch (JAXBException je) {
            throw new ContentNodeException("The element couldn't be marshalled: " + element, je);
        }
    }
}
