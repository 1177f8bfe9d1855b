package za.ac.jaldelio.datamodel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import za.ac.jaldelio.datamodel.transfer.xml.DataTransfer;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;

/**
 * <p>This class provides methods that return the <code>Schema</code>
 * objects that define the data model. The proposal schemas are read from the
 * classpath directory made up of <code>PIPT_DATA_MODEL_DIR</code>,
 * <code>phase<i>n</i></code> and <code>SCHEMA_DIR_NAME</code>, where
 * <code><i>n</i></code> is the proposal phase. Schema file names have the
 * form <i>name</i>-<i>version</i>-<i>type</i>.xsd, where <i>type</i> is a
 * schema type as defined in {@link SchemaType}.</p>
 */
public class DataModelSchemas {

    private static final String PIPT_DATA_MODEL_DIR = "/za/ac/jaldelio/proposal/datamodel/";

    private static final String SCHEMA_DIR_NAME = "schema";
    private static final String PROPOSAL_SCHEMA_NAME = "Proposal";

    private static final String DATATRANSFER_SCHEMA_DIR = "/za/ac/jaldelio/datamodel/transfer/schema";
    private static final String DATATRANSFER_NAME = "DataTransfer";

    /**
     * Group 1 is a number with at most one decimal part and group 2 any trailing word characters.
     * For example, "2.1b" gives "2.1" and "b", "3" gives "3" and "", and "1.4.2" doesn't match at
     * all.
     */
    private static final Pattern SCHEMA_VERSION_PATTERN =
            Pattern.compile("(\\d+(?:\\.\\d+)?)(\\w*)");

    /**
     * One factory instance builds every schema returned by this class.
     */
    private static final SchemaFactory SCHEMA_FACTORY =
            SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

    /** Provides the plugins whose schemas are included in the full schema. */
    private XmlElementProvider xmlElementProvider;

    /**
     * Creates a <code>DataModelSchemas</code> object that provides the
     * appropriate schemas.
     *
     * @param xmlElementProvider object that provides the plugins.
     */
    public DataModelSchemas(XmlElementProvider xmlElementProvider) {
        this.xmlElementProvider = xmlElementProvider;
    }

    /**
     * Generates the name of a schema file.
     *
     * @param template schema file name template. The letters <code>m</code>,
     *   <code>t</code> and <code>v</code> must be preceded by the
     *   character '%' and are replaced with the values of the parameters
     *   <code>modelName</code>, <code>schemaType</code> and
     *   <code>version</code>, respectively.
     * @param modelName model name (e.g. <code>Proposal</code>).
     * @param schemaType schema type.
     * @param version model version.
     * @return name of a schema file.
     */
    public static String getSchemaName(String template,
                                       String modelName,
                                       String schemaType,
                                       String version) {
        // Substitute the placeholders
        template = template.replace("%m", modelName);
        // Replacements run in the order %m, %t, %v, and later ones also scan text inserted by
        // earlier ones. For example, "%m-%v-%t.xsd" with Proposal, T and 2.1 gives
        // "Proposal-2.1-T.xsd".
        template = template.replace("%t", schemaType);
        template = template.replace("%v", version);

        return template;
    }

    /**
     * <p>Lists for the data model type defined by the schema directories
     * <code>schemaDirs</code>, the names of all the model versions. The
     * version names are obtained for each schema type, and all schema types
     * must have the same versions. The resulting list is sorted in ascending
     * order. </p>
     *
     * @param schemaDirs map from schema types to the names of directories that
     *   store their corresponding schemas.
     * @param name schema name (Proposal, Investigator, etc).
     * @return list with the model type definition versions.
     * @throws IOException if there is an error when reading schema
     *   directories, or if some schema type has schemas for a version that
     *   doesn't exist for another schema type.
     */
    public static List<String> schemaVersions(Map<SchemaType, String> schemaDirs,
                                              String name) throws IOException {

        Map<SchemaType, List<String>> versionsMap = new HashMap<SchemaType, List<String>>();

        // Obtain the schema versions for each schema type
        for(SchemaType schemaType: schemaDirs.keySet()) {
            String pattern = "(?:.*/)?"+name+"-"+SCHEMA_VERSION_PATTERN.pattern()+"-"+schemaType+".xsd";
            Pattern SCHEMA_NAME_PATTERN = Pattern.compile(pattern);
            List<String> versions = new ArrayList<String>();
            for(String file: listFiles(schemaDirs.get(schemaType))) {
                Matcher matcher = SCHEMA_NAME_PATTERN.matcher(file);
                // Joining both groups reproduces the version exactly as written in the file name,
                // suffix included.
                if(matcher.matches()) versions.add(matcher.group(1)+matcher.group(2));
            }
            versionsMap.put(schemaType, versions);
        } // end for each schema type

        // Check that each type has the same versions
        List<SchemaType> schemaTypes = new ArrayList<SchemaType>();
        schemaTypes.addAll(schemaDirs.keySet());
        // The first type in the key set's iteration order is the reference. If schemaDirs is
        // empty, get(0) throws IndexOutOfBoundsException.
        List<String> versions = versionsMap.get(schemaTypes.get(0));
        for(int i=1; i<schemaTypes.size(); ++i)
        {
            // Counts are compared first, so containsAll below only needs to check one direction.
            int numberOfVersions1 = versions.size();
            int numberOfVersions2 = versionsMap.get(schemaTypes.get(i)).size();
            if(numberOfVersions1!=numberOfVersions2) {
                String message =
                        "Different number of versionss for schema types: "+schemaTypes.get(0)+" ("+numberOfVersions1+
                                " versions), "+schemaTypes.get(i)+" ("+numberOfVersions2+" versions)";
                throw new IOException(message);
            } else if(!versionsMap.get(schemaTypes.get(i)).containsAll(versions)) {
                String message =
                        "At least one version of "+schemaTypes.get(0)+" isn't defined for "+schemaTypes.get(i);
                throw new IOException(message);
            }
        }

        // Sort the version names
        Collections.sort(versions, new SchemaVersionComparator());
        return versions;
    }


    /**
     * Creates a <code>Schema</code> object for a data model type. For each
     * schema type the sources are, in this order, the general shared schema
     * (Shared-<i>vg</i>-<i>type</i>.xsd in the shared data model schema
     * directory), the model shared schema
     * (<i>model</i>-Shared-<i>vs</i>-<i>type</i>.xsd) and the model phase schema
     * (<i>model</i>-Phase<i>m</i>-<i>vn</i>-<i>type</i>.xsd), where <i>m</i>
     * is the phase number.
     *
     * @param modelPhaseSchemaDirs map between xml schema types and their
     *   schema dirs.
     * @param modelName model name (e.g. <code>Proposal</code>)
     * @param modelPhaseVersion data model phase version.
     * @param modelSharedVersion model shared schema version.
     * @param generalSharedVersion general shared schema version.
     * @return the schema for a coherent set of data model files.
     * @throws Exception if any of the data model files can't be opened or parsed.
     */
    public static Schema schema(Map<SchemaType, String> modelPhaseSchemaDirs,
                                String modelName,
                                String modelPhaseVersion,
                                String modelSharedVersion,
                                String generalSharedVersion)
            throws Exception {

        // Obtain the model phase. It is necessary to obtain this
        // value for generating the path to shared model files
        int phase = modelPhaseSchemaDirs.get(SchemaType.STRICT).contains("phase1")?
                1:2;

        // Create the schema for the full data model
        Map<SchemaType, Source[]> sources = new HashMap<SchemaType, Source[]>();
        // The phase comes from the STRICT directory, which must be present. Only a directory
        // containing "phase1" gives phase 1; any other directory gives phase 2.
        for(SchemaType schemaType: modelPhaseSchemaDirs.keySet()) {

            // Obtain the paths to the data model schemas. Shared schemas
            // must be obtained from general and model-specific 'shared' names
            String modelPhaseSchemaPath =
                    modelPhaseSchemaDirs.get(schemaType)+"/"+
                            getSchemaName("%m-Phase"+phase+"-%v-%t.xsd",
                                    modelName,
                                    schemaType.toString(),
                                    modelPhaseVersion);
            // The model shared path is derived by text replacement on the phase path. For example,
            // ".../phase1/schema/Proposal-Phase1-2.1-T.xsd" with shared version 3.0 becomes
            // ".../shared/schema/Proposal-Shared-3.0-T.xsd". The lowercase "phase1" replacement
            // leaves the capitalised file name part untouched.
            String modelSharedSchemaPath =
                    modelPhaseSchemaPath.replace("phase"+phase, "shared").
                            replace("Phase"+phase+"-"+modelPhaseVersion,
                                    "Shared-"+modelSharedVersion);
            // The template has no %m, so the "Shared" model name argument has no effect on the
            // result.
            String sharedSchemaPath =
                    "/za/ac/jaldelio/shared/datamodel/schema/"+
                            getSchemaName("Shared"+"-%v-%t.xsd",
                                    "Shared",
                                    schemaType.toString(),
                                    generalSharedVersion);

            // Obtain the schemas
            InputStream modelPhaseSchemaStream =
                    DataModelSchemas.class.getResourceAsStream(modelPhaseSchemaPath);
            // Paths start with '/', so they resolve from the classpath root, not from this class's
            // package.
            InputStream modelSharedSchemaStream =
                    DataModelSchemas.class.getResourceAsStream(modelSharedSchemaPath);
            InputStream sharedSchemaStream =
                    DataModelSchemas.class.getResourceAsStream(sharedSchemaPath);

            // The model-specific sources must be in this order
            sources.put(schemaType,
                    new Source[] {
                            new StreamSource(sharedSchemaStream),
                            new StreamSource(modelSharedSchemaStream),
                            new StreamSource(modelPhaseSchemaStream) });
        } // end for each schema type

        // Each schema type gets its own source array, kept in the order shared, model shared,
        // phase.
        return SCHEMA_FACTORY.newSchema(sources);
    }

    /**
     * Creates a <code>Schema</code> object for the proposal of the given
     * phase, using the schemas in the phase's schema directory of the
     * classpath.
     *
     * @param phase model phase (e.g. <code>1</code>)
     * @param modelPhaseVersion data model phase version.
     * @param modelSharedVersion model shared schema version.
     * @param generalSharedVersion general shared schema version.
     * @return the schema for a coherent set of data model files.
     * @throws Exception if any of the data model files can't be opened or parsed.
     */
    public static Schema proposalSchema(int phase,
                                        String modelPhaseVersion,
                                        String modelSharedVersion,
                                        String generalSharedVersion)
            throws Exception {
        // Every schema type maps to the same directory. For example, phase 2 gives
        // "/za/ac/jaldelio/proposal/datamodel/phase2/schema". Because schema() reads the phase back
        // from this path, any phase other than 1 produces Phase2 file names.
        Map<SchemaType, String> schemaDirs = new HashMap<SchemaType, String>();
        for(SchemaType schemaType: SchemaType.class.getEnumConstants()) {
            schemaDirs.put(
                    schemaType,
                    new StringBuilder().append(PIPT_DATA_MODEL_DIR).append("phase").append(phase).append("/").append(SCHEMA_DIR_NAME).toString());
        }
        return schema(schemaDirs,
                PROPOSAL_SCHEMA_NAME,
                modelPhaseVersion,
                modelSharedVersion,
                generalSharedVersion);
    }

    /**
     * Returns a schema that describes a data transfer document.
     *
     * @param dataTransferVersion
     *  version of the data transfer schema
     * @return schema object
     * @throws Exception if the schema files can't be opened or parsed.
     */
    public static Schema dataTransferSchema(String dataTransferVersion)
            throws Exception {
        Map<SchemaType, Source[]> sources = new HashMap<SchemaType, Source[]>();

        // The data transfer schema has no shared parts. For example, version 1.0 gives one source
        // per type, ".../transfer/schema/DataTransfer-1.0-T.xsd".
        for(SchemaType schemaType : SchemaType.class.getEnumConstants()) {
            // Obtain the path to the data transfer schema for this schema type
            String schemaPath =
                    DATATRANSFER_SCHEMA_DIR+"/"+DATATRANSFER_NAME+"-"+
                            dataTransferVersion+"-"+schemaType+".xsd";

            InputStream schemaStream =
                    DataModelSchemas.class.getResourceAsStream(schemaPath);
            sources.put(schemaType, new Source[] { new StreamSource(schemaStream) });
        }

        return SCHEMA_FACTORY.newSchema(sources);
    }

    /**
     * Returns a schema object for a full proposal document.  It uses the
     * parts of the pipt data model specified by the proposal phase, and the
     * markup versions specified, as well as the schemas of the given plugins.
     *
     * @param phase phase number.
     * @param proposalPhaseVersion proposal phase data model version string.
     * @param proposalSharedVersion proposal shared data model version string.
     * @param sharedVersion shared data model version string.
     * @param dataTransferVersion DataTransfer schema version string.
     * @param pluginVersions map with an entry per plugin that needs be part
     *   of the schema. The first two elements of each String array are passed
     *   as versions to the plugin's schema method.
     * @return the combined schema.
     * @throws Exception if the schema can't be obtained.
     */
    public Schema fullSchema(int phase,
                             String proposalPhaseVersion,
                             String proposalSharedVersion,
                             String sharedVersion,
                             String dataTransferVersion,
                             Map<DetectorPlugin, String[]> pluginVersions)
            throws Exception {

        // Old versions only consist of the proposal schema
        try {
            // Only a plainly numeric version below 0.7 takes this path, and there the phase
            // version also serves as the model shared version. A version with a suffix, such as
            // "0.6b", fails to parse and falls through to the combined schema.
            double piptVersionNumber = Double.parseDouble(proposalPhaseVersion);
            if(piptVersionNumber<0.7) return proposalSchema(phase,
                    proposalPhaseVersion,
                    proposalPhaseVersion,
                    sharedVersion);
        }
        // Version string isn't a plain number; do nothing
        catch(NumberFormatException nfe) { /**/ }

        // Otherwise the proposal schema uses the proposal shared version and
        // is combined with the other schemas
        Schema proposalSchema = proposalSchema(phase,
                proposalPhaseVersion,
                proposalSharedVersion,
                sharedVersion);

        // Build the data transfer schema object
        Schema dataTransferSchema = dataTransferSchema(dataTransferVersion);

        // Collect the other schemas, including those of the plugins
        List<Schema> otherSchemas = new ArrayList<Schema>();
        // The list order is data transfer, proposal, then the plugins in the map's iteration
        // order.
        otherSchemas.add(dataTransferSchema);
        otherSchemas.add(proposalSchema);
        for(DetectorPlugin plugin: pluginVersions.keySet()) {
            // Each plugin's version array needs at least two elements, or indexing throws
            // ArrayIndexOutOfBoundsException.
            otherSchemas.addAll(Arrays.asList(plugin.
                    getSchema(phase,
                            pluginVersions.get(plugin)[0],
                            pluginVersions.get(plugin)[1],
                            sharedVersion)));
        }

        // Return the schema result of combining the proposal schema with all
        // the other schemas
        return
                proposalSchema.combineWith(
                        otherSchemas.toArray(new Schema[otherSchemas.size()]));
    }

    /**
     * Returns a schema object for the full pipt proposal document.  It uses
     * the latest versions of the pipt data model parts.
     *
     * @param phase phase number.
     * @return the combined schema.
     * @throws RuntimeException if the schema can't be obtained.
     */
    public Schema fullSchema(int phase) throws RuntimeException {
        // Every failure, including an invalid phase, is rethrown as a RuntimeException with the
        // original exception as its cause.
        try {
            XmlElement proposal;
            if(phase == 1) proposal = XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.xml.P1Proposal.class);
            else if(phase == 2) proposal = XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.xml.Proposal.class);
            else throw new IllegalArgumentException("Illegal proposal phase value: " + phase);
            // Get latest versions (from markup classes)
            String latestProposalPhaseVersion = proposal.getSchemaVersion();
            // The proposal shared version is read from a class in the proposal shared package, and
            // the general shared version from one in the shared data model package.
            String latestProposalSharedVersion = XmlElement.newInstance(Investigator.class).getSchemaVersion();
            String latestSharedVersion =
                    XmlElement.newInstance(Coordinates.class).
                            getSchemaVersion();
            // Get the latest data transfer version
            DataTransfer dataTransfer = XmlElement.
                    newInstance(DataTransfer.class);
            String latestDataTransferVersion = dataTransfer.getVersion().
                    toString();
            // Fill in latestPluginVersions
            Map<DetectorPlugin, String[]> latestPluginVersions =
                    new HashMap<DetectorPlugin, String[]>();
            // Every plugin the provider returns is included, with the versions it reports for this
            // phase.
            for(DetectorPlugin plugin: xmlElementProvider.getPlugins()) {
                latestPluginVersions.put(
                        plugin,
                        plugin.getSchemaVersions(phase));
            }
            // Use them to obtain the schema
            return fullSchema(phase,
                    latestProposalPhaseVersion,
                    latestProposalSharedVersion,
                    latestSharedVersion,
                    latestDataTransferVersion,
                    latestPluginVersions);
        } catch(Exception exception) {
            throw new RuntimeException("Couldn't obtain schema", exception);
        }
    }


    /**
     * Returns a schema object for the proposal data model of the package
     * <code>za.ac.jaldelio.proposal.datamodel.xml</code>, which serves both
     * phases. For each schema type the schema is read from the classpath file
     * /schema/Proposal-<i>version</i>-<i>type</i>.xsd, where the version is the
     * current schema version (given in /schema/Version.conf).
     *
     * @return the schema.
     * @throws RuntimeException if the schema can't be obtained.
     */
    public Schema fullSchema() throws RuntimeException {
        try {
            Map<SchemaType, Source[]> sources = new HashMap<SchemaType, Source[]>();
            for(SchemaType schemaType: SchemaType.values()) {
                String schemaPath = "/schema/"+getSchemaName("%m-%v-%t.xsd", PROPOSAL_SCHEMA_NAME,
                        schemaType.toString(), XmlElement.currentSchemaVersion());
                sources.put(schemaType, new Source[] {
                        new StreamSource(DataModelSchemas.class.getResourceAsStream(schemaPath)) });
            }
            return SCHEMA_FACTORY.newSchema(sources);
        } catch(Exception exception) {
            throw new RuntimeException("Couldn't obtain schema", exception);
        }
    }

    /**
     * Returns a schema object for the older data model, whose elements have namespaces (such as
     * http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7). For each schema type the sources are all
     * the schemas of that type in the schema directories of the general shared model and of the
     * proposal and instrument models (<i>model</i>/datamodel/<i>part</i>/schema, where <i>part</i>
     * is phase1, phase2 or shared), so that every namespace they import is among them.
     *
     * @return the combined schema.
     * @throws RuntimeException if the schema can't be obtained.
     */
    public Schema olderSchema() throws RuntimeException {
        try {
            List<String> schemaDirs = new ArrayList<String>();
            schemaDirs.add("/za/ac/jaldelio/shared/datamodel/schema");
            for(String model: new String[] { "proposal", "rss", "hrs", "salticam", "bvit" }) {
                for(String part: new String[] { "phase1", "phase2", "shared" }) {
                    String dir = "/za/ac/jaldelio/"+model+"/datamodel/"+part+"/"+SCHEMA_DIR_NAME;
                    if(DataModelSchemas.class.getResource(dir)!=null) schemaDirs.add(dir);
                }
            }
            Map<SchemaType, Source[]> sources = new HashMap<SchemaType, Source[]>();
            for(SchemaType schemaType: SchemaType.values()) {
                // the schema documents by target namespace, with the namespaces they import
                Map<String, String> documents = new HashMap<String, String>();
                Map<String, List<String>> imports = new HashMap<String, List<String>>();
                for(String dir: schemaDirs) {
                    for(String file: listFiles(dir)) {
                        if(file.endsWith("-"+schemaType+".xsd")) {
                            String document;
                            try(InputStream documentStream = DataModelSchemas.class.getResourceAsStream(file)) {
                                document = new String(documentStream.readAllBytes(), "UTF-8");
                            }
                            Matcher namespace = Pattern.compile("targetNamespace=\"([^\"]*)\"").matcher(document);
                            namespace.find();
                            documents.put(namespace.group(1), document);
                            imports.put(namespace.group(1), new ArrayList<String>());
                            Matcher imported = Pattern.compile("<xs:import namespace=\"([^\"]*)\"").matcher(document);
                            while(imported.find()) imports.get(namespace.group(1)).add(imported.group(1));
                        }
                    }
                }
                // A document must come after the documents of the namespaces it imports, as these
                // imports give no schema location.
                List<Source> typeSources = new ArrayList<Source>();
                List<String> added = new ArrayList<String>();
                for(int previouslyAdded = -1; previouslyAdded<added.size(); ) {
                    previouslyAdded = added.size();
                    for(String namespace: documents.keySet()) {
                        imports.get(namespace).retainAll(documents.keySet());
                        if(!added.contains(namespace) && added.containsAll(imports.get(namespace))) {
                            added.add(namespace);
                            typeSources.add(new StreamSource(new java.io.ByteArrayInputStream(documents.get(namespace).getBytes("UTF-8"))));
                        }
                    }
                }
                sources.put(schemaType, typeSources.toArray(new Source[typeSources.size()]));
            }
            return SCHEMA_FACTORY.newSchema(sources);
        } catch(Exception exception) {
            throw new RuntimeException("Couldn't obtain schema", exception);
        }
    }

    /**
     * <p>The <code>Comparator</code> for schema version strings. A version
     * consists of a number followed by optional word characters. Versions are
     * compared by their number first and then by their characters.</p>
     */
    public static class SchemaVersionComparator implements Comparator<String> {

        @Override
        public int compare(String s1, String s2) throws IllegalArgumentException {

            // Recover the version numbers from the version strings
            Matcher matcher1 = SCHEMA_VERSION_PATTERN.matcher(s1);
            // Both strings must match the whole pattern. Otherwise compare throws, and that
            // exception propagates out of Collections.sort.
            if(!matcher1.matches()) throw new IllegalArgumentException("No version: "+s1);
            // Numbers are compared as doubles, so "1.10" (1.1) sorts before "1.9", and "2" equals
            // "2.0" when neither has a suffix.
            double versionNumber1 = Double.parseDouble(matcher1.group(1));
            String versionCharacters1 = matcher1.group(2);
            Matcher matcher2 = SCHEMA_VERSION_PATTERN.matcher(s2);
            if(!matcher2.matches()) throw new IllegalArgumentException("No version: "+s2);
            double versionNumber2 = Double.parseDouble(matcher2.group(1));
            String versionCharacters2 = matcher2.group(2);

            // Compare them
            if(versionNumber1>versionNumber2) return 1;
            else if(versionNumber1<versionNumber2) return -1;
            // Suffixes compare case-sensitively by character code, so "2.0" < "2.0B" < "2.0a".
            return versionCharacters1.compareTo(versionCharacters2);

        }
    }

    /**
     * Lists the files stored in a classpath directory. Each file name is
     * prefixed with the directory path.
     *
     * @param dirPath path to the classpath directory.
     * @return list with the file names.
     * @throws IllegalArgumentException if the directory doesn't exist.
     * @throws IOException if there is an error when reading directory.
     */
    private static List<String> listFiles(String dirPath)
            throws IllegalArgumentException, IOException {

        // Make sure the path ends with '/'
        if(!dirPath.endsWith("/")) dirPath += "/";

        boolean dirExists = false;
        URL dirURL = DataModelSchemas.class.getResource(dirPath);
        List<String> files = new ArrayList<String>();

        if(dirURL!=null) {
            dirExists = true;
            // The directory URL's content is read as file names, one per line, using the default
            // charset. Content that isn't an InputStream makes this cast throw ClassCastException.
            InputStream contentStream = (InputStream)dirURL.getContent();
            try(BufferedReader contentReader =
                    new BufferedReader(new InputStreamReader(contentStream))) {
                String file = contentReader.readLine();
                for(; file!=null; file = contentReader.readLine()) {
                    files.add(dirPath+file);
                }
            }
        }

        // No resource was found for the directory path
        if(!dirExists) throw new IllegalArgumentException("Directory doesn't exist: "+dirPath);

        // Callers receive a read-only list.
        return Collections.unmodifiableList(files);
    }
}
