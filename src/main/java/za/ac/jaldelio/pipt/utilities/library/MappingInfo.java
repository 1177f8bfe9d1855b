package za.ac.jaldelio.pipt.utilities.library;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ProposalContentCompression;

/**
 * This class holds information related to the mapping of a proposal into the database. In particular
 * the database object is held here together with global information about how to handle some of the
 * more difficult mapping steps. Information gathered during doing the mapping is also stored in
 * this object.
 * 
 */

public class MappingInfo {
    
    /** Path of the proposal in a submitted zip file. */
    public static final String PROPOSAL = "Proposal.xml";

    /** Path of a single submitted block in a submitted zip file. */
    public static final String BLOCK = "Block.xml";

    /** Path of several submitted blocks in a submitted zip file. */
    public static final String BLOCKS = "Blocks.xml";

    /** Path of the blocks to remove in a submitted zip file. */
    public static final String DELETED_BLOCKS = "DeletedBlocks.xml";

    /** The archive (SSDA) database. */
    private Database ssdaDatabase;

    /**
     * A reference to the database used for mapping the xml document into a database. */
    private Database database;
    
    /**
     * References to the tables of the database. */
    private Map<String,Table> tables;
    
    /**
     * Maps xml elements to their primary key ids in the database since the list of xml proposal data 
     * corresponds to rows in the database. */
    private Map<XmlElement, String> mappedElementIds = new HashMap<XmlElement, String>();
    
    /**
     * Hold other information gathered during the mapping. */
    private Map<String, Object> otherInfo = new HashMap<String, Object>();
    
    /**
     * Stores references to all table rows that treats of warnings created for proposals with the
     * XML document model. */    
    private Map<XmlElement, TableRow> warningTableRows = new HashMap<XmlElement, TableRow>();
    
    private File attachmentsDir;
    
    /**
     * Contains the proposal content. Maps the name of an entry in the ZIP file to its content. */
    private Map<String, byte[]> proposalContent = new HashMap<String, byte[]>();
    
    /** The directory to which the ZIP contents have been extracted. */
    private File tmpZipContentDir;
    
    /** The proposal ZIP file written to a temporary location. */ 
    private File tmpProposalZip;
         
    /**
     * Create a MappingInfo object initialized with the database to which the
     * proposal is to be mapped and the proposal content read from a stream.
     * 
     * @param database  the database object for the proposal to be mapped to
     * @param proposalContentStream    the inputstream from which the MappingInfo will extract 
     * the zip-file contents
     * @param base64 whether the stream content is Base64 encoded
     * @throws Exception if the zip file cannot be read for some reason
     */    
    public MappingInfo(Database database, InputStream proposalContentStream,
            boolean base64) throws Exception {
        ByteArrayOutputStream contentBytesStream = new ByteArrayOutputStream();
        BufferedOutputStream bufferedContentBytesStream = new BufferedOutputStream(contentBytesStream);
        int nextByte;
        
        while ((nextByte = proposalContentStream.read()) != -1) {
            bufferedContentBytesStream.write(nextByte);
        }
        
        bufferedContentBytesStream.close();
        
        byte[] decodedContent;
        
        if (base64) {
            decodedContent = new Base64().decode(contentBytesStream.toByteArray());
        } else {
            decodedContent = contentBytesStream.toByteArray();
        }
        tmpProposalZip = File.createTempFile("Proposal", ".zip");
        tmpZipContentDir = Files.createTempDirectory("ZipContent").toFile();
        
        boolean success = tmpZipContentDir.isDirectory();
        
        if (!success) {
            throw new IOException("Temporary directory couldn't be created: " + 
                    tmpZipContentDir.getAbsolutePath());
        }
        
        InputStream decodedContentStream = new ByteArrayInputStream(decodedContent);        
        
        Map<String, byte[]> proposalContent = 
            ProposalContentCompression.decompressToMap(decodedContentStream,
                tmpProposalZip);
        decodedContentStream = new ByteArrayInputStream(decodedContent);
        
        ProposalContentCompression.decompressToFiles(decodedContentStream, tmpZipContentDir);
        
        init(database, proposalContent, attachmentsDir);
    }
    
    /**
     * Create a MappingInfo object initialized with the science database, the archive database and
     * the content of the given proposal zip file.
     *
     * @param database the database object for the proposal to be mapped to
     * @param ssdaDatabase the archive database
     * @param proposalZip the submitted zip file
     * @throws Exception if the zip file cannot be read for some reason
     */
    public MappingInfo(Database database, Database ssdaDatabase, Path proposalZip) throws Exception {
        this(database, new ByteArrayInputStream(Files.readAllBytes(proposalZip)), false);
        this.ssdaDatabase = ssdaDatabase;
    }

    public MappingInfo(Database database, Map<String, byte[]> proposalContent, 
            File attachmentsDir) throws Exception {
        init(database, proposalContent, attachmentsDir);        
    }
    
    private void init(Database database, Map<String, byte[]> proposalInfo, 
            File attachmentsDir) throws SQLException {
        this.database = database;
        
        // use UTC for the session
        database.setTimezone("+0:00");        
        
        // SELECT @@session.time_zone print time zone:
        Map<String, List<Object>> timeZoneResult = database.select("SELECT @@session.time_zone");
        System.err.println("time zone: " + timeZoneResult.get("@@session.time_zone").get(0).toString());
                
        System.err.println("database name = " + database.getName());
                
        HashMap<String, Table> tableIS = new HashMap<String, Table>(1);
        tableIS.put("information_schema.tables", new Table(database, "information_schema.tables"));
        List<Object> tableNames = tableIS.get("information_schema.tables").getFieldValues(
                "table_name", new TableEntry("table_schema", database.getName()));
        tables = new HashMap<String, Table>(tableNames.size());
        for (Object tableNameObject : tableNames) {
            String tableName = tableNameObject.toString();
            tables.put(tableName, new Table(database, tableName));
        }
        if(attachmentsDir != null && ! attachmentsDir.isDirectory()) {
            throw new IllegalArgumentException("No directory: " + attachmentsDir.getAbsolutePath());
        }
        this.attachmentsDir = attachmentsDir;
        
            
        this.proposalContent = proposalInfo;                    
    }
    
    public Database getDatabase() {
        return database;
    }
    
    public Database getSSDADatabase() {
        return ssdaDatabase;
    }
    
    public Map<String, Table> getTables() {
        return Collections.unmodifiableMap(tables);
    }
    
    /** Checks whether an element of the proposal xml document model was mapped. */
    public boolean isMapped(XmlElement element) {
        return mappedElementIds.containsKey(element);
    }
    
    /** Mark an element in the proposal xml document model as mapped. */
    public void setMapped(XmlElement element, String id) {
        mappedElementIds.put(element, id);
    }
    
    /** Returns the SQL/database id of the database table row mapped with the 
     * XmlElement whose id is entered. 
     */
    public String getMappedId(XmlElement element) {
        return mappedElementIds.get(element);
    }
    
    /**
     * Retrieves the warning table row stored for the given element.
     * @param element the element of the xml document model
     * @return the warning table row, or null if there is none
     */
    public TableRow getWarningTableRow(XmlElement element) {
        return warningTableRows.get(element);
    }
    
    /**
     * Adds a warning to the database object when mapping a proposal that uses the XML document model.

     */
    public void addWarningTableRow(XmlElement element, TableRow row) {
        warningTableRows.put(element, row);
    }    
    
    public boolean hasOtherInfo(String key) {
        return otherInfo.containsKey(key);
    }
    
    public Object getOtherInfo(String key) {
        return otherInfo.get(key);
    }
        
    public void addOtherInfo(String key, Object info) {
        otherInfo.put(key, info);
    }
    
    /** 
     * Returns <code>true</code> if there's information on the entry in the zip-file the specified 
     * path.
     */
    public boolean hasProposalContent(String path) {        
        return proposalContent.containsKey(path);
    }    
    
    /**
     * Returns the bytes contained in the entry in the original zip file whose
     * path is specified    
     */    
    public byte[] getProposalContent(String path) {
        return proposalContent.get(path);        
    }
    
    public void addProposalContent(String path, byte[] content) {
        proposalContent.put(path, content);
    }
    
    /**
     * Returns the bytes of the submitted content with the given path, or null if there is none.
     */
    public byte[] getSubmissionContent(String path) {
        return proposalContent.get(path);
    }
    
    /**
     * Adds the content of the given file to the proposal content, under the given path. The file
     * is copied to the same path in the directory of the unpacked zip content.
     */
    public void addProposalContent(String path, Path file) throws IOException {
        proposalContent.put(path, Files.readAllBytes(file));
        File target = new File(tmpZipContentDir, path);
        if (!target.getAbsoluteFile().equals(file.toFile().getAbsoluteFile())) {
            target.getParentFile().mkdirs();
            Files.copy(file, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
    
    /** Will remove all data associated with the path */
    public void removeProposalContent(String path) {
        proposalContent.remove(path);
    }
    
    public Set<String> proposalContentPaths() {
        return Collections.unmodifiableSet(proposalContent.keySet());
    }
    
    public File getTmpZipContentDir() {
        return tmpZipContentDir;
    }
    
    /** Returns the directory to which the zip content has been extracted. */
    public File getTmpFileContentDir() {
        return tmpZipContentDir;
    }
    
    /**
     * Returns the scientific justification PDF files of the submitted content.
     */
    public Set<InputStream> getPdfAttachments() {
        Set<InputStream> pdfs = new HashSet<InputStream>();
        for (String path : proposalContent.keySet()) {
            if (path.startsWith("Included/ScientificJ") && path.toLowerCase().endsWith(".pdf")) {
                pdfs.add(new ByteArrayInputStream(proposalContent.get(path)));
            }
        }
        return pdfs;
    }
    
    public File getTmpProposalZip() {
        return tmpProposalZip;
    }
    
    /**
     * Gets the scientific justification from the MappingInfo, or throws an IOExeption
     * if there is none
     * @return an InputStream reading from the scientific justification
     * @throws IOException if no scientific justification was found
     */    
    public InputStream getScientificJustification() throws IOException {
    	File sciJust = null;
    	File includedDir = new File(getTmpZipContentDir(), "Included");
    	File[] includedFiles = includedDir.listFiles();
    	if (includedFiles != null) {
    		for (File f : includedFiles) {
    			if (f.getName().startsWith("ScientificJ")) {
    				sciJust = f;
    				break;
    			}
    		}
    	}
    	if (sciJust == null) {
    		throw new IOException("There is no scientific justification in the proposal");
    	}
    	return new FileInputStream(sciJust); 
    }
}
