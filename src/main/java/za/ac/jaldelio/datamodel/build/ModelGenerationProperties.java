package za.ac.jaldelio.datamodel.build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import za.ac.jaldelio.datamodel.DataModelSchemas;
import za.ac.jaldelio.datamodel.SchemaType;

/**
 * Management and simple type conversion of the properties used in the build process.
 * 
 */
public class ModelGenerationProperties {

    /**
     * Holds the converted values keyed by the constants above; equals and hashCode depend on this
     * map alone.
     */
    private Map<String, Object> properties = new HashMap<String, Object>();
    
    /**
     * Set by getInstance to a list that is empty, never null, when ADDITIONAL_PROPERTY_FILES is
     * absent.
     */
    private List<File> additionalPropertyFiles;
    
    public static final String MODEL_NAME = "model_name";
    
    public static final String MODEL_VERSION_EXTRACTOR = "model_version_extractor";
    
    public static final String EXTENDED_CLASS = "extended_class";
    
    public static final String SOURCE_ROOT_DIRECTORY = "source_root_directory";
    
    public static final String COMPILED_ROOT_DIRECTORY = "compiled_root_directory";
    
    public static final String CLASSPATH_EXTENSIONS = "classpath_extensions";
    
    public static final String SCHEMA = "schema";
    
    public static final String SCHEMA_NAME_TEMPLATE = "schema_name_template";
    
    public static final String MODEL_ROOT_PACKAGE = "model_root_package";
    
    public static final String JAVAC_COMMAND = "javac_command";
    
    public static final String ADDITIONAL_PROPERTY_FILES = "additional_property_files";
    
    public static final String ENCODING = "encoding";
    
    public static final String TARGET_NAMESPACE = "target_namespace";
    
    public static final String VERSION = "version";

    
    /**
     * A very limited validation of the provided properties.
     */
    public static ModelGenerationProperties getInstance(Properties properties) throws DocumentException, IllegalArgumentException, IOException {
        
        // Properties that must be present. ADDITIONAL_PROPERTY_FILES is optional. ENCODING,
        // TARGET_NAMESPACE and VERSION are derived from the schema, never read from the input.
        String[] propertyNames = {MODEL_NAME, MODEL_VERSION_EXTRACTOR, EXTENDED_CLASS, SOURCE_ROOT_DIRECTORY, 
            COMPILED_ROOT_DIRECTORY, CLASSPATH_EXTENSIONS, SCHEMA, SCHEMA_NAME_TEMPLATE, MODEL_ROOT_PACKAGE, 
            JAVAC_COMMAND};
        for (String propertyName : propertyNames) {
            if (properties.getProperty(propertyName) == null) {
                throw new IllegalArgumentException("The " + propertyName + " property is missing.");
            }
        }
        
        ModelGenerationProperties mgp = new ModelGenerationProperties();
        
        // The schema must exist and be a regular file. A directory raises IOException rather than
        // FileNotFoundException.
        File schema = new File(properties.getProperty(SCHEMA));
        if (!schema.exists()) {
            throw new FileNotFoundException("Missing schema file: " + schema.getAbsolutePath());
        }
        else if (!schema.isFile()) {
            throw new IOException("Not a file: " + schema.getAbsolutePath());
        }
        mgp.properties.put(SCHEMA, schema);
        
        SAXReader reader = new SAXReader();
        // external entities and DTDs are not resolved
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (SAXException e) {
            // If the parser doesn't support one of these features, the build stops here instead of
            // reading the schema with that feature still on.
            throw new DocumentException("The XML parser couldn't be configured: " + e.getMessage(), e);
        }
        Document schemaDocument = reader.read(schema); // this will also verify that the schema is a valid XML document
        mgp.properties.put(ENCODING, getEncoding(schemaDocument));
        mgp.properties.put(TARGET_NAMESPACE, getTargetNamespace(schemaDocument));
        // The version comes from the class named by MODEL_VERSION_EXTRACTOR, so the schema must
        // already be parsed at this point.
        mgp.properties.put(VERSION, getDataModelVersion(properties.getProperty(MODEL_VERSION_EXTRACTOR), schemaDocument));
        
        mgp.properties.put(MODEL_NAME, properties.getProperty(MODEL_NAME));
        
        try {
            // Class.forName loads and initialises the class with this class's loader.
            // CLASSPATH_EXTENSIONS does not help find it.
            mgp.properties.put(EXTENDED_CLASS, Class.forName(properties.getProperty(EXTENDED_CLASS)));
        }
        catch (ClassNotFoundException e) {
            String message = "Class to extend doesn't exist: " + properties.getProperty(EXTENDED_CLASS);
            throw new IllegalArgumentException(message);
        }
        
        String schemaNameTemplate = properties.getProperty(SCHEMA_NAME_TEMPLATE);
        // Each of %m, %v and %t must occur at least once. Their order and any repeats aren't
        // checked.
        for (String placeholder : Arrays.asList("%m", "%v", "%t")) {
            if (!schemaNameTemplate.contains(placeholder)) {
                String message = "Placeholder " + placeholder + " missing in schema name template: " + schemaNameTemplate;
                throw new IllegalArgumentException(message);
            }
        }
        mgp.properties.put(SCHEMA_NAME_TEMPLATE, schemaNameTemplate);
        
        mgp.properties.put(MODEL_ROOT_PACKAGE, properties.getProperty(MODEL_ROOT_PACKAGE));
        
        mgp.properties.put(SOURCE_ROOT_DIRECTORY, new File(properties.getProperty(SOURCE_ROOT_DIRECTORY)));
        
        mgp.properties.put(COMPILED_ROOT_DIRECTORY, new File(properties.getProperty(COMPILED_ROOT_DIRECTORY)));
        
        mgp.properties.put(CLASSPATH_EXTENSIONS, properties.getProperty(CLASSPATH_EXTENSIONS));
        
        mgp.properties.put(JAVAC_COMMAND, properties.getProperty(JAVAC_COMMAND));
        
        mgp.additionalPropertyFiles = new ArrayList<File>();
        String apfProperty = properties.getProperty(ADDITIONAL_PROPERTY_FILES);
        if (apfProperty != null) {
            // Entries are split on the platform path separator. With "a.properties:b.properties"
            // on Unix, empty entries such as one after a trailing ':' are skipped.
            for (String path : apfProperty.split(File.pathSeparator)) {
                if (!path.isEmpty()) {
                    mgp.additionalPropertyFiles.add(new File(path));
                }
            }
        }
        
        return mgp;
    }
    
    /**
     * Private, as instances are created with getInstance.
     */
    private ModelGenerationProperties() {
    }
    
    public String getModelName() {
        return (String)properties.get(MODEL_NAME);
    }
    
    public String getVersion() {
        return (String)properties.get(VERSION);
    }
    
    /**
     * @return Package where the non-model related XML stuff lives that isn't handled by JAXB the same way all the time
     */
    public String getAuxPackage() {
        // With root package "a.b" this gives "a.b.xml.generated.jaxb". The other package getters
        // append ".xml.generated", ".xml" or ".schema" to the same root.
        return properties.get(MODEL_ROOT_PACKAGE) + ".xml.generated.jaxb";
    }
    
    /**
     * @return Package where the non-model related XML stuff lives that doesn't influence the JAXB generation
     */
    public String getExtensionPackage() {
        return properties.get(MODEL_ROOT_PACKAGE) + ".xml.generated";
    }
    
    /**
     * @return Package where the XML customisations that influence the JAXB generation are defined
     */
    public String getCustomizationPackage() {
        return properties.get(MODEL_ROOT_PACKAGE) + ".xml";
    }
    
    /**
     * @return Package where the generated model classes are to be stored
     */
    public String getSchemaPackage() {
        return properties.get(MODEL_ROOT_PACKAGE) + ".schema";
    }
    
    /**
     * @return Model classes must extend this class
     */
    public Class<?> getExtendedClass() {
        return (Class<?>)properties.get(EXTENDED_CLASS);
    }
    
    /**
     * @return Root directory of the Java source files
     */
    public File getSourceRootDirectory() {
        return (File)properties.get(SOURCE_ROOT_DIRECTORY);
    }
    
    /**
     * @return Directory that contains the Java files for this model
     */
    public File getModelRootDirectory() {
        // For source root "src" and root package "a.b", this is the absolute form of src/a/b.
        return directoryForPackage(getSourceRootDirectory(), (String)properties.get(MODEL_ROOT_PACKAGE));        
    }
    
    /**
     * @return Directory that contains the Java files that are used by JAXB and not related to the model itself
     */
    public File getAuxDirectory() {
        return directoryForPackage(getSourceRootDirectory(), getAuxPackage());
    }
    
    /**
     * @return Directory that contains the Java files that are not used by JAXB and not related to the model itself
     */
    public File getExtensionDirectory() {
        return directoryForPackage(getSourceRootDirectory(), getExtensionPackage());
    }
    
    /**
     * @return Directory that contains the Java files that are used by JAXB and define customisations
     */
    public File getCustomizationDirectory() {
        return directoryForPackage(getSourceRootDirectory(), getCustomizationPackage());
    }
    
    /**
     * @return Directory that contains the automatically generated model Java files
     */
    public File getSchemaDirectory() {
        return directoryForPackage(getSourceRootDirectory(), getSchemaPackage());
    }
    
    /**
     * @return Root directory where the compiled Java code can be stored
     * (as usual, packages are implemented via subdirectories)
     */
    public File getCompiledRootDirectory() {
        return (File)properties.get(COMPILED_ROOT_DIRECTORY);
    }
    
    /**
     * The used classpath (that is, the current directory + the defined extensions + the compiled root directory).
     */
    public String getClasspath() {
        // On Unix, extensions "lib/x.jar:lib/y.jar" and compiled root "/out" give
        // ".:<abs>/lib/x.jar:<abs>/lib/y.jar:/out". An empty CLASSPATH_EXTENSIONS still adds one
        // entry, the absolute working directory, because "".split returns one empty string.
        String classpath = ".";
        String pathSeparator = File.pathSeparator;
        String[] extensions = ((String)properties.get(CLASSPATH_EXTENSIONS)).split(pathSeparator);
        for (String extension : extensions) {
            classpath += pathSeparator + new File(extension).getAbsolutePath();
        }
        classpath += pathSeparator + getCompiledRootDirectory().getAbsolutePath();
        return classpath;
    }
    
    /**
     * @return File handle to the schema definition that this model implements
     */
    public File getSchema() {
        return (File)properties.get(SCHEMA); 
    }
    
    /**
     * @return Target namespace of the data model
     */
    public String getTargetNamespace() {
        return (String)properties.get(TARGET_NAMESPACE);
    }
    
    public String getEncoding() {
        return (String)properties.get(ENCODING);
    }
    
    /**
     * @return JAVAC command name
     */
    public String getJavac() {
        return (String)properties.get(JAVAC_COMMAND);
    }
    
    public String getSchemaName(String schemaType) {
        return DataModelSchemas.getSchemaName((String)properties.get(SCHEMA_NAME_TEMPLATE), getModelName(), schemaType, getVersion());
    }
    
    public String getSchemaName(SchemaType schemaType) {
        return getSchemaName(schemaType.toString());
    }
    
    public List<File> getAdditionalPropertyFiles() {
        return additionalPropertyFiles;
    }
    
    /**
     * Depth-first walk over the additional property files. This instance comes first, then each
     * file's models in listed order. An instance whose schema is already in the list is skipped
     * with its files, which also ends cycles between property files that name each other.
     */
    private void collectAllProperties(List<ModelGenerationProperties> allProperties) throws IOException, DocumentException {
        for (ModelGenerationProperties mgp : allProperties) {
            // Schemas are matched with File.equals on the paths as configured.
            if (getSchema().equals(mgp.getSchema())) {
                return;
            }
        }
        allProperties.add(this);
        for (File additionalPropertyFile : getAdditionalPropertyFiles()) {
            Properties properties = new Properties();
            // Relative paths here resolve against the working directory. Each file goes through
            // the full getInstance validation.
            FileInputStream in = new FileInputStream(additionalPropertyFile);
            try {
                properties.load(in);
            }
            finally {
                in.close();
            }
            ModelGenerationProperties mgp = getInstance(properties);
            mgp.collectAllProperties(allProperties);
        }
    }
    
    /**
     * @return List of the properties needed for building this model's additional models (unmodifiable).
     */
    public List<ModelGenerationProperties> additionalProperties() throws IOException, DocumentException {
        List<ModelGenerationProperties> allProperties = new ArrayList<ModelGenerationProperties>();
        collectAllProperties(allProperties);
        // remove uses equals and drops the first match. Since collectAllProperties added this
        // first, that is this instance.
        allProperties.remove(this);
        return Collections.unmodifiableList(allProperties);
    }
    
    /**
     * @return List of the properties needed for building this model (and its additional models) (unmodifiable).
     */
    public List<ModelGenerationProperties> allProperties() throws IOException, DocumentException {
        List<ModelGenerationProperties> allProperties = new ArrayList<ModelGenerationProperties>();
        collectAllProperties(allProperties);
        return Collections.unmodifiableList(allProperties);
    }
    
    /**
     * Creates a directory handle for a package in a root directory. The returned directory may not exist.
     */
    public static File directoryForPackage(File rootDir, String packageName) {
        // Root "/src" and package "a.b.c" give "/src/a/b/c" with the platform separator. Nothing
        // is created on disk.
        return new File(rootDir, packageName.replace(".", File.separator)).getAbsoluteFile();
    }
    
    public static String getEncoding(Document schema) {
        return schema.getXMLEncoding();
    }
    
    public static String getTargetNamespace(Document schema) {
        // Only the root element is checked, by the unprefixed attribute name "targetNamespace".
        Attribute targetNamespaceAttribute = schema.getRootElement().attribute("targetNamespace");
        if (targetNamespaceAttribute == null) {
            throw new IllegalArgumentException("No target namespace defined in schema");
        }
        return targetNamespaceAttribute.getValue();
    }
    
    public static String getDataModelVersion(String versionExtractorClass, Document schema) {
        Class<?> versionExtractor;
        try {
            versionExtractor = Class.forName(versionExtractorClass);
        }
        catch (ClassNotFoundException cnfe) {
            String message = "Unknown model version extractor class: " + versionExtractorClass;
            throw new IllegalArgumentException(message);
        }
        // The class must implement VersionExtractor and be instantiable through newInstance. That
        // needs an accessible no-argument constructor.
        if (!VersionExtractor.class.isAssignableFrom(versionExtractor)) {
            String message = "Model version extractor class doesn't implement " + versionExtractorClass;
            throw new IllegalArgumentException(message);
        }
        
        try {
            return ((VersionExtractor)versionExtractor.newInstance()).getVersion(schema);
        }
        catch (InstantiationException ie) {
            String message = "No version extractor instance could be created: " + ie.getMessage();
            throw new IllegalArgumentException(message, ie);
        }
        catch (IllegalAccessException iae) {
            String message = "No version extractor instance could be created: " + iae.getMessage();
            throw new IllegalArgumentException(message, iae);
        }
    }
    
    @Override
    public boolean equals(Object o) {
        // additionalPropertyFiles takes no part, so instances that differ only in their additional
        // files are equal.
        return o instanceof ModelGenerationProperties &&
                properties != null &&
                properties.equals(((ModelGenerationProperties)o).properties);
    }
    
    @Override
    public int hashCode() {
        return properties.hashCode();
    }
}
