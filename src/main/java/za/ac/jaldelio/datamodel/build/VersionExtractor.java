package za.ac.jaldelio.datamodel.build;

import org.dom4j.Document;

/**
 * Extracts the version of a data model from its schema document. The implementing class is named in the model
 * generation properties.
 */
public interface VersionExtractor {

    /**
     * Returns the version of the data model defined by a schema.
     *
     * @param schema the schema document
     * @return the version
     */
    public String getVersion(Document schema);
}
