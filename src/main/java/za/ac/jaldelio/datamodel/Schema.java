package za.ac.jaldelio.datamodel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.SAXException;

/**
 * The schema of (a part of) the data model, given by a set of schema documents for each schema type. Schemas can be
 * combined, and validators can be created from them.
 */
public class Schema {

    private final String schemaLanguage;

    private final Map<SchemaType, List<byte[]>> documents = new EnumMap<>(SchemaType.class);

    private final Map<SchemaType, javax.xml.validation.Schema> compiled = new EnumMap<>(SchemaType.class);

    Schema(String schemaLanguage) {
        this.schemaLanguage = schemaLanguage;
    }

    /**
     * Adds a schema document for a schema type.
     */
    void addDocument(SchemaType schemaType, Source source) throws IOException {
        if (!(source instanceof StreamSource)) {
            throw new IllegalArgumentException("Only stream sources are supported.");
        }
        StreamSource streamSource = (StreamSource) source;
        InputStream in = streamSource.getInputStream();
        if (in == null && streamSource.getSystemId() != null) {
            in = new java.net.URL(streamSource.getSystemId()).openStream();
        }
        if (in == null) {
            throw new IOException("Missing schema document for the schema type " + schemaType);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        documents.computeIfAbsent(schemaType, t -> new ArrayList<>()).add(bytes.toByteArray());
    }

    /**
     * Parses the documents of every schema type, so that errors in them are found at once.
     */
    void compile() throws SAXException {
        compiled.clear();
        for (SchemaType schemaType : documents.keySet()) {
            compiled(schemaType);
        }
    }

    /**
     * Returns the parsed schema for a schema type.
     *
     * @param schemaType the schema type
     * @return the parsed schema
     * @throws SAXException if the schema documents cannot be parsed
     * @throws IllegalArgumentException if there are no documents for the schema type
     */
    javax.xml.validation.Schema compiled(SchemaType schemaType) throws SAXException {
        if (!compiled.containsKey(schemaType)) {
            List<byte[]> docs = documents.get(schemaType);
            if (docs == null || docs.isEmpty()) {
                throw new IllegalArgumentException("No schema defined for the schema type " + schemaType);
            }
            Source[] sources = new Source[docs.size()];
            for (int i = 0; i < docs.size(); i++) {
                sources[i] = new StreamSource(new ByteArrayInputStream(docs.get(i)));
            }
            compiled.put(schemaType, javax.xml.validation.SchemaFactory.newInstance(schemaLanguage).newSchema(sources));
        }
        return compiled.get(schemaType);
    }

    /**
     * Returns a new schema made up of the documents of this schema and of the given schemas.
     *
     * @param others the schemas to combine with this one
     * @return the combined schema
     * @throws SAXException if the combined schema documents cannot be parsed
     */
    public Schema combineWith(Schema... others) throws SAXException {
        Schema combined = new Schema(schemaLanguage);
        List<Schema> all = new ArrayList<>();
        all.add(this);
        for (Schema other : others) {
            if (other != this) {
                all.add(other);
            }
        }
        for (Schema schema : all) {
            for (Map.Entry<SchemaType, List<byte[]>> entry : schema.documents.entrySet()) {
                combined.documents.computeIfAbsent(entry.getKey(), t -> new ArrayList<>()).addAll(entry.getValue());
            }
        }
        combined.compile();
        return combined;
    }

    /**
     * Creates a validator for this schema.
     *
     * @return the validator
     */
    public Validator newValidator() {
        return new Validator(this);
    }
}
