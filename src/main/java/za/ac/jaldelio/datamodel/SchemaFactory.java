package za.ac.jaldelio.datamodel;

import java.util.Map;

import javax.xml.transform.Source;

/**
 * Creates the {@link Schema} objects of the data model, which hold a set of schema documents for each schema type.
 */
public class SchemaFactory {

    private final String schemaLanguage;

    private SchemaFactory(String schemaLanguage) {
        this.schemaLanguage = schemaLanguage;
    }

    /**
     * Creates a factory for the given schema language.
     *
     * @param schemaLanguage the schema language, such as "http://www.w3.org/2001/XMLSchema"
     * @return the factory
     */
    public static SchemaFactory newInstance(String schemaLanguage) {
        return new SchemaFactory(schemaLanguage);
    }

    /**
     * Creates a schema from the schema documents of each schema type. The documents are read at once.
     *
     * @param sources the schema documents for each schema type
     * @return the schema
     * @throws Exception if a document cannot be read or parsed
     */
    public Schema newSchema(Map<SchemaType, Source[]> sources) throws Exception {
        Schema schema = new Schema(schemaLanguage);
        for (Map.Entry<SchemaType, Source[]> entry : sources.entrySet()) {
            for (Source source : entry.getValue()) {
                schema.addDocument(entry.getKey(), source);
            }
        }
        schema.compile();
        return schema;
    }
}
