package za.ac.jaldelio.datamodel;

/**
 * The types of schema of the data model. The strict schema is the one a complete document must meet, the lenient one
 * allows incomplete documents (as they occur while editing), and the marshalling one is used for documents that are
 * written out. The type name is part of the schema file names.
 */
public enum SchemaType {
    STRICT, LENIENT, MARSHALLING
}
