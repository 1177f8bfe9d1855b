package za.ac.jaldelio.datamodel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * The structure of the proposal data model, as defined by its (strict) schema: the global elements, and for each
 * element its child elements (in schema order) and its attributes. The schema is read from the classpath file
 * /schema/Proposal-<i>version</i>-STRICT.xsd, where the version is the current schema version.
 */
public class SchemaStructure {

    private final Map<String, Element> globalElements = new HashMap<>();

    private final Map<String, Element> complexTypes = new HashMap<>();

    private final Map<String, Element> groups = new HashMap<>();

    private final Map<String, Element> attributeGroups = new HashMap<>();

    /**
     * Reads the schema of the current schema version.
     *
     * @throws IllegalStateException if the schema cannot be read
     */
    public SchemaStructure() {
        String path = "/schema/" + DataModelSchemas.getSchemaName("%m-%v-%t.xsd", "Proposal",
                SchemaType.STRICT.toString(), XmlElement.currentSchemaVersion());
        try (InputStream in = SchemaStructure.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Schema not found: " + path);
            }
            Document document = new SAXReader().read(in);
            for (Element child : document.getRootElement().elements()) {
                String name = child.attributeValue("name");
                switch (child.getName()) {
                case "element":
                    globalElements.put(name, child);
                    break;
                case "complexType":
                    complexTypes.put(name, child);
                    break;
                case "group":
                    groups.put(name, child);
                    break;
                case "attributeGroup":
                    attributeGroups.put(name, child);
                    break;
                default:
                    break;
                }
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("The schema couldn't be read: " + path, e);
        }
    }

    /**
     * Returns the global element with the given name.
     *
     * @param name the element name
     * @return the schema element
     * @throws IllegalArgumentException if there is no such global element
     */
    public SchemaElement getGlobalElement(String name) {
        Element element = globalElements.get(name);
        if (element == null) {
            throw new IllegalArgumentException("No global element in the schema: " + name);
        }
        return new SchemaElement(element);
    }

    private static String localName(String qualifiedName) {
        return qualifiedName.contains(":") ? qualifiedName.substring(qualifiedName.indexOf(':') + 1) : qualifiedName;
    }

    /**
     * An element declaration of the schema.
     */
    public class SchemaElement {

        private final String name;

        private final Element declaration;

        private SchemaElement(Element declaration) {
            if (declaration.attributeValue("ref") != null) {
                this.name = localName(declaration.attributeValue("ref"));
                this.declaration = globalElements.get(this.name);
            } else {
                this.name = declaration.attributeValue("name");
                this.declaration = declaration;
            }
        }

        public String getName() {
            return name;
        }

        private Element type() {
            if (declaration == null) {
                return null;
            }
            String type = declaration.attributeValue("type");
            Element anonymous = declaration.element("complexType");
            // an element standing for classes of both generations (such as Proposal) is declared with a
            // wildcard; its content is that of the complex type of the same name
            if (type == null && anonymous != null && anonymous.element("sequence") != null
                    && anonymous.element("sequence").element("any") != null && complexTypes.containsKey(name)) {
                return complexTypes.get(name);
            }
            return type != null ? complexTypes.get(localName(type)) : anonymous;
        }

        /**
         * Returns the child elements, in the order given by the schema.
         *
         * @return the child elements
         */
        public List<SchemaElement> getElements() {
            List<SchemaElement> elements = new ArrayList<>();
            collectElements(type(), elements);
            return elements;
        }

        /**
         * Returns the names of the attributes.
         *
         * @return the attribute names
         */
        public List<String> getAttributes() {
            List<String> attributes = new ArrayList<>();
            collectAttributes(type(), attributes);
            return attributes;
        }

        private void collectElements(Element node, List<SchemaElement> elements) {
            if (node == null) {
                return;
            }
            for (Element child : node.elements()) {
                switch (child.getName()) {
                case "element":
                    elements.add(new SchemaElement(child));
                    break;
                case "sequence":
                case "choice":
                case "all":
                case "complexContent":
                    collectElements(child, elements);
                    break;
                case "extension":
                case "restriction":
                    if (child.attributeValue("base") != null) {
                        collectElements(complexTypes.get(localName(child.attributeValue("base"))), elements);
                    }
                    collectElements(child, elements);
                    break;
                case "group":
                    collectElements(child.attributeValue("ref") != null
                            ? groups.get(localName(child.attributeValue("ref"))) : child, elements);
                    break;
                default:
                    break;
                }
            }
        }

        private void collectAttributes(Element node, List<String> attributes) {
            if (node == null) {
                return;
            }
            for (Element child : node.elements()) {
                switch (child.getName()) {
                case "attribute":
                    attributes.add(child.attributeValue("name") != null ? child.attributeValue("name")
                            : localName(child.attributeValue("ref")));
                    break;
                case "attributeGroup":
                    collectAttributes(child.attributeValue("ref") != null
                            ? attributeGroups.get(localName(child.attributeValue("ref"))) : child, attributes);
                    break;
                case "complexContent":
                case "simpleContent":
                    collectAttributes(child, attributes);
                    break;
                case "extension":
                case "restriction":
                    if (child.attributeValue("base") != null) {
                        collectAttributes(complexTypes.get(localName(child.attributeValue("base"))), attributes);
                    }
                    collectAttributes(child, attributes);
                    break;
                default:
                    break;
                }
            }
        }
    }
}
