package za.ac.jaldelio.proposal.datamodel.shared.xml;

import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.json.JSONArray;
import org.json.JSONObject;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentContainer;
import za.ac.jaldelio.datamodel.AttachmentUpdateEvent;
import za.ac.jaldelio.datamodel.AttachmentUpdateListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.proposal.FindingChartAttachment;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.FindingChartImpl;

@XmlType(name = "FindingChart", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared")
@XmlRootElement(name = "FindingChart", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared")
public class FindingChart extends FindingChartImpl implements AttachmentContainer {

    @XmlTransient
    private Attachment attachment;
    /**
     * A HashSet keeps a listener only once, however often it is added, and notifies in no fixed
     * order.
     */
    @XmlTransient
    private Set<AttachmentUpdateListener> listeners = new HashSet<>();

    public FindingChart() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public Attachment getAttachment() {
        // Created lazily on first access, so this method never returns null.
        if (attachment == null) {
            attachment = new FindingChartAttachment(this);
        }
        return attachment;
    }

    @Override
    public void updateAttachment(File attachmentFile) throws IOException {
        // The file is replaced before the event is built, so listeners see the new attachment.
        getAttachment().updateAttachmentFile(attachmentFile);
        AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
        fireAttachmentUpdateEvent(event);
    }

    @Override
    public void deleteAttachedFiles() throws IOException {
        getAttachment().deleteAttachedFiles();
    }

    @Override
    public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        listeners.add(listener);
        addToTargetMap(listener, target);
    }

    @Override
    public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        listeners.remove(listener);
        removeFromTargetMap(listener, target);
    }

    @Override
    public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
        // Listeners must not add or remove listeners while being notified. The HashSet iteration
        // would then throw ConcurrentModificationException.
        for (AttachmentUpdateListener listener : listeners) {
            listener.attachmentUpdated(event);
        }
    }

    /**
     * Retrieves finding chart tool meta data if it exists
     *
     * @see {@link FindingChartToolMetadata#metadata(FindingChart)}
     *
     * @return either
     * <ol>
     * <li>the meta data embedded in the finding chart PDF, or</li>
     * <li>an empty optional if either
     * <ol>
     * <li>the finding chart does not exist on the file system,</li>
     * <li>the finding chart does not have meta data, or</li>
     * <li>the finding chart does not contain JSON meta data</li>
     * </ol>
     * </li>
     * </ol>
     */
    public Optional<FindingChartToolMetadata> metadata() {
        return FindingChartToolMetadata.metadata(this);
    }


    public static class FindingChartToolMetadata {

        private String version;
        private RightAscension rightAscension;
        private Declination declination;
        private Date startTime;
        private Date endTime;
        // the original JSON the meta data was read from
        private JSONObject json;

        /**
         * Retrieves finding chart tool meta data contained in a PDF file if it exists
         *
         * The meta data must be JSON containing valid "right_ascension" and "declination" fields. The optional field
         * "valid_for" may be missing, in which case start and end time are null.
         *
         * @return either
         * <ol>
         * <li>the meta data embedded in the finding chart PDF, or</li>
         * <li>an empty optional if the finding chart cannot be read or does not have valid meta data.</li>
         * </ol>
         */
        public static Optional<FindingChartToolMetadata> metadata(File findingChartFile) {
            try {
                Optional<JSONObject> metadata = extractFindingChartToolMetaData(findingChartFile);
                return metadata.map(FindingChartToolMetadata::new);
            } catch (Exception e) {
                return Optional.empty();
            }
        }

        /**
         * Retrieves finding chart tool meta data if it exists
         *
         * The meta data must be JSON containing valid "right_ascension" and "declination" fields. The optional field
         * "valid_for" may be missing, in which case start and end time are null.
         *
         * @return either
         * <ol>
         * <li>the meta data embedded in the finding chart PDF, or</li>
         * <li>an empty optional if the finding chart has no attachment file, cannot be read or does not have valid
         * meta data.</li>
         * </ol>
         */
        public static Optional<FindingChartToolMetadata> metadata(FindingChart findingChart) {
            try {
                Attachment attachment = findingChart.getAttachment();
                if (attachment == null) {
                    return Optional.empty();
                }
                File attachmentFile = attachment.getAttachmentFile();
                if (attachmentFile == null) {
                    return Optional.empty();
                }
                Optional<JSONObject> metadata = extractFindingChartToolMetaData(attachmentFile);
                return metadata.map(FindingChartToolMetadata::new);
            } catch (Exception e) {
                return Optional.empty();
            }
        }

        private FindingChartToolMetadata(JSONObject jsonObject) {
            // A missing "version" gives an empty string, never null.
            version = jsonObject.has("version") ? jsonObject.getString("version") : "";
            // "right_ascension" and "declination" are required. getString throws when either is
            // missing, and the public metadata methods turn that into an empty Optional.
            rightAscension = parseRightAscension(jsonObject.getString("right_ascension"));
            declination = parseDeclination(jsonObject.getString("declination"));
            // "valid_for" must be an array whose elements 0 and 1 are the start and end. Each must
            // be an ISO date-time with an offset, because OffsetDateTime cannot be parsed without
            // one.
            startTime = jsonObject.has("valid_for") ? parseDateTime(((JSONArray) jsonObject.get("valid_for")).get(0).toString()) : null;
            endTime = jsonObject.has("valid_for") ? parseDateTime(((JSONArray) jsonObject.get("valid_for")).get(1).toString()) : null;
            json = jsonObject;
        }

        public String getVersion() {
            return version;
        }

        public RightAscension getRightAscension() {
            return rightAscension;
        }

        public Declination getDeclination() {
            return declination;
        }

        public Date getStartTime() {
            return startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public JSONObject getJSON() {
            return json;
        }

        private RightAscension parseRightAscension(String ra) {
            // Strips a trailing " deg" before parsing, so "150.5 deg" and "150.5" both give 150.5
            // degrees. Any other unit suffix throws NumberFormatException.
            double raDegrees = Double.parseDouble(ra.replace(" deg", ""));
            return new RightAscension(raDegrees);
        }

        private Declination parseDeclination(String dec) {
            double decDegrees = Double.parseDouble(dec.replace(" deg", ""));
            return new Declination(decDegrees);
        }

        private Date parseDateTime(String t) {
            final DateTimeFormatter timeFormatter = DateTimeFormatter.ISO_DATE_TIME;
            // parse string to OffsetDateTime
            OffsetDateTime offsetDateTime = OffsetDateTime.parse(t, timeFormatter);
            // convert to Instant and then to Date to return
            return Date.from(Instant.from(offsetDateTime));
        }


        /**
         * Every failure path ends in an empty Optional or an exception. The public metadata
         * methods turn any exception into an empty Optional.
         */
        private static Optional<JSONObject> extractFindingChartToolMetaData(File attachmentFile) throws IOException {

            final String LEGACY_METADATA_ATTACHMENT = "metadata";
            final String METADATA_ATTACHMENT = "metadata.json";

            // Only a file whose content type the URL connection reports as application/pdf is
            // opened. Anything else returns empty without being parsed.
            URLConnection connection = attachmentFile.toURI().toURL().openConnection();
            String mimeType = connection.getContentType();
            connection.getInputStream().close();
            if (!"application/pdf".equals(mimeType)) {
                return Optional.empty();
            }

            // The finally block closes the reader on every path, including the early returns.
            PdfReader reader = new PdfReader(attachmentFile.getAbsolutePath());
            try {
                // get the document catalog
                PdfDictionary root = reader.getCatalog();
                if (root == null) {
                    return Optional.empty();
                }

                // get the names dictionary
                PdfDictionary documentNames = root.getAsDict(PdfName.NAMES);
                if (documentNames == null) {
                    return Optional.empty();
                }

                // get the EmbeddedFiles entry
                PdfDictionary embeddedFiles = documentNames.getAsDict(PdfName.EMBEDDEDFILES);
                if (embeddedFiles == null) {
                    return Optional.empty();
                }

                // now get the name tree (alternating names and file specifications)
                PdfArray filespecs = embeddedFiles.getAsArray(PdfName.NAMES);
                int i = 0;
                // The names array alternates a name string and a file specification, so i advances
                // by two per pass. The name is read only to step past it; matching uses the
                // specification's F entry.
                while (i < filespecs.size()) {
                    filespecs.getAsString(i++);
                    PdfDictionary filespec = filespecs.getAsDict(i++);

                    if (filespec.get(PdfName.F) != null) {

                        String attachmentName = filespec.get(PdfName.F).toString();
                        // Both the legacy name "metadata" and "metadata.json" are accepted. The
                        // first matching specification whose stream parses as JSON wins.
                        if (attachmentName.equals(LEGACY_METADATA_ATTACHMENT) || attachmentName.equals(METADATA_ATTACHMENT)) {
                            PdfDictionary refs = filespec.getAsDict(PdfName.EF);
                            Set<PdfName> keys = refs.getKeys();

                            // Not every entry is necessarily an indirect stream object, so each key is tried and
                            // failures are skipped.
                            for (PdfName key : keys) {
                                try {
                                    PRStream stream = (PRStream) PdfReader.getPdfObject(refs.getAsIndirectObject(key));
                                    // The bytes are decoded with the platform default charset.
                                    String content = new String(PdfReader.getStreamBytes(stream));
                                    return Optional.of(new JSONObject(content));
                                } catch (Exception e) {
                                    // try the next key
                                }
                            }
                        }
                    }
                }

                return Optional.empty();
            } finally {
                reader.close();
            }
        }
    }
}
