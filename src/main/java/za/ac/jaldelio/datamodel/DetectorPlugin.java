package za.ac.jaldelio.datamodel;

/**
 * A detector (instrument) plugin of the data model, which contributes its own schemas to the full proposal schema.
 */
public interface DetectorPlugin {

    /**
     * Returns the schemas of the plugin for a proposal phase.
     *
     * @param phase the proposal phase
     * @param phaseVersion the version of the plugin's phase schema
     * @param sharedVersion the version of the plugin's shared schema
     * @param generalSharedVersion the version of the general shared schema
     * @return the schemas
     * @throws Exception if the schemas cannot be read
     */
    public Schema[] getSchema(int phase, String phaseVersion, String sharedVersion, String generalSharedVersion)
            throws Exception;

    /**
     * Returns the latest versions of the plugin's phase schema and shared schema for a proposal phase.
     *
     * @param phase the proposal phase
     * @return the phase schema version and the shared schema version
     */
    public String[] getSchemaVersions(int phase);
}
