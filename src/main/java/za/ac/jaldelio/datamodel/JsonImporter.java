package za.ac.jaldelio.datamodel;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class JsonImporter {

    /**
     * Import the JSON representation of the proposal and convert it to XML,
     * using the schema structure to determine the elements and attributes.
     *
     * @param json the json file.
     * @return the XML string for the JSON.
     * @throws IOException       when the file cannot be read
     * @throws DocumentException when the file is malformed
     */
    public static String importJson(File json) throws IOException, DocumentException {
        // create objectMapper tree
        ObjectMapper mapper = new ObjectMapper();
        // An unreadable file or malformed JSON makes this throw IOException.
        JsonNode root = mapper.readTree(json);

        // Get root element name
        Iterator<Map.Entry<String, JsonNode>> fields = root.fields();
        // Only the first top-level field is used as the root element, and any further fields are
        // ignored. An empty JSON object makes next() throw NoSuchElementException.
        Map.Entry<String, JsonNode> rootElement = fields.next();

        String rootElementName = rootElement.getKey();

        Document document = DocumentHelper.createDocument();
        SchemaStructure schemaStructure = new SchemaStructure();
        SchemaStructure.SchemaElement rootSchemaElement = schemaStructure.getGlobalElement(rootElementName);
        document.add(createDOM(rootElement, rootSchemaElement));

        return document.asXML();
    }

    private static Element createDOM(Map.Entry<String, JsonNode> jsonNodeEntry, SchemaStructure.SchemaElement schemaElement) {
        // Each JSON key must equal its schema element name. A mismatch aborts the whole import.
        if (!jsonNodeEntry.getKey().equals(schemaElement.getName())) {
            throw new IllegalArgumentException("JSON node name does not match schema element name");
        }

        JsonNode jsonNode = jsonNodeEntry.getValue();

        String elementName = schemaElement.getName();
        Element domNode = DocumentHelper.createElement(elementName);

        Iterable<Map.Entry<String, JsonNode>> iterableFields = jsonNode::fields;
        List<Map.Entry<String, JsonNode>> fieldsList = StreamSupport.stream(iterableFields.spliterator(), false)
                .collect(Collectors.toList());

        // Lookup is by key only. JSON fields matching no schema child and no "@" attribute are
        // dropped silently.
        Map<String, Map.Entry<String, JsonNode>> fields = new HashMap<>();
        for (Map.Entry<String, JsonNode> field : fieldsList) {
            fields.put(field.getKey(), field);
        }

        // Check JSON node value
        if (jsonNode.isValueNode()) {
            domNode.setText(jsonNode.asText());
        }

        // Check child elements
        for (SchemaStructure.SchemaElement child : schemaElement.getElements()) {
            // Get name of the child element according to JSON representation
            // For some child elements, the name is plural/singular
            String childName = child.getName();
            // The singular form is tried only when the plural key is absent. For example, a schema
            // child "Targets" falls back to a JSON key "Target".
            if (!fields.containsKey(childName) && childName.endsWith("s")) {

                childName = childName.substring(0, childName.length() - 1);
            }

            if (fields.containsKey(childName)) {
                Map.Entry<String, JsonNode> childNode = new AbstractMap.SimpleEntry<>(child.getName(), fields.get(childName).getValue());

                // If JSON node value is an array, then create an element for each value
                if (childNode.getValue().isArray()) {
                    Iterator<JsonNode> items = childNode.getValue().elements();

                    while (items.hasNext()) {
                        JsonNode item = items.next();
                        domNode.add(createDOM(new AbstractMap.SimpleEntry<>(child.getName(), item), child));
                    }
                } else {
                    domNode.add(createDOM(childNode, child));
                }
            }
        }

        // Check attributes
        for (String attribute : schemaElement.getAttributes()) {
            // Attributes are expected as JSON keys prefixed with "@", and their values are
            // converted to text.
            String jsonAttributeName = "@" + attribute;

            if (fields.containsKey(jsonAttributeName)) {
                Map.Entry<String, JsonNode> attributeNode = fields.get(jsonAttributeName);
                domNode.addAttribute(attribute, attributeNode.getValue().asText());
            }
        }

        return domNode;
    }

    public static void main(String[] args) throws IOException, DocumentException {
        String Xml = importJson(new File(args[1]));

        Files.write(new File(args[2]).toPath(), Xml.getBytes());
    }
}
