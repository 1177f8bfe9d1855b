package za.ac.jaldelio.proposal.datamodel.xml;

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
import java.util.Iterator;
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.FindingChartImpl;

/**
 * Finding chart element whose attachment is created on first use; listeners registered here are
 * told when the attached file is replaced.
 */
@XmlType(namespace = "", name = "FindingChart")
@XmlRootElement(namespace = "", name = "FindingChart")
public class FindingChart extends FindingChartImpl implements AttachmentContainer {

  /**
   * Not marshalled to XML; getAttachment creates it on first call, and it is never null after
   * that.
   */
  @XmlTransient private Attachment attachment;
  /**
   * A set, so registering the same listener twice keeps a single entry, and notification order is
   * not defined.
   */
  @XmlTransient private Set<AttachmentUpdateListener> listeners = new HashSet<>();

    public FindingChart() {
        init();
    }

  @Override
  protected void customInit() {}

  @Override
  public Attachment getAttachment() {
    if (attachment == null) {
      attachment = new FindingChartAttachment(this);
    }
    return attachment;
  }

  @Override
  public void updateAttachment(File attachmentFile) throws IOException {
    getAttachment().updateAttachmentFile(attachmentFile);
    // The event is built after the file has been updated, so listeners see the new file.
    AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
    fireAttachmentUpdateEvent(event);
  }

  @Override
  public void deleteAttachedFiles() throws IOException {
    getAttachment().deleteAttachedFiles();
  }

  @Override
  public void addAttachmentUpdateListener(
          AttachmentUpdateListener listener, ElementListenerTarget target) {
    listeners.add(listener);
    addToTargetMap(listener, target);
  }

  @Override
  public void removeAttachmentUpdateListener(
          AttachmentUpdateListener listener, ElementListenerTarget target) {
    // The listener leaves the notification set whatever target is given; only the target map entry
    // depends on the target.
    listeners.remove(listener);
    removeFromTargetMap(listener, target);
  }

  @Override
  public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
    for (AttachmentUpdateListener listener : listeners) {
      listener.attachmentUpdated(event);
    }
  }

  @Override
  public boolean isSelectable() {
    // Finding charts can never be selected.
    return false;
  }

  /**
   * Get the metadata embedded in this object, if any is present.
   *
   * @return The meta data or empty() if there is no embedded data.
   */
  public Optional<FindingChartToolMetadata> metadata() {
    return FindingChartToolMetadata.metadata(this);
  }

  /**
   * Helper class to parse any embedded metadata in the FindingChart. The metdata is a JSON Object.
   * As this class is for parsing, not all fields are extracted. For access to the JSON Object, use
   * getJSON().
   */
  public static class FindingChartToolMetadata {
    private String version;
    private RightAscension rightAscension;
    private Declination declination;
    private Date startTime;
    private Date endTime;
    private JSONObject json;

    /**
     * Get the metadata from an external pdf file, if any is present.
     *
     * @param findingChartFile Find chart in pdf format, may or may not have metadata attached.
     * @return Returns meta data if available.
     */
    public static Optional<FindingChartToolMetadata> metadata(File findingChartFile) {
      // Any failure while reading or parsing the file gives empty(), so callers never receive an
      // exception from here.
      try {
        Optional<JSONObject> metadata = extractFindingChartToolMetaData(findingChartFile);
        return metadata.map(FindingChartToolMetadata::new);
      } catch (Exception e) {
        return Optional.empty();
      }
    }

    /**
     * Get the metadata embedded in the given finding chart, if any is present.
     *
     * @return The meta data or empty() if there is no embedded data.
     */
    public static Optional<FindingChartToolMetadata> metadata(FindingChart findingChart) {
      try {
        Attachment attachment = findingChart.getAttachment();
        if (attachment == null) {
          return Optional.empty();
        }
        // A chart with no file attached yet has no metadata.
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

    /**
     * right_ascension and declination are required, and a missing or non-numeric value throws,
     * which the metadata(...) methods turn into empty(). version defaults to an empty string.
     * valid_for, when present, must be an array holding the start time at index 0 and the end time
     * at index 1.
     */
    private FindingChartToolMetadata(JSONObject jsonObject) {
      version = jsonObject.has("version") ? jsonObject.getString("version") : "";
      rightAscension = parseRightAscension(jsonObject.getString("right_ascension"));
      declination = parseDeclination(jsonObject.getString("declination"));
      startTime =
              jsonObject.has("valid_for")
                      ? parseDateTime(((JSONArray) jsonObject.get("valid_for")).get(0).toString())
                      : null;
      endTime =
              jsonObject.has("valid_for")
                      ? parseDateTime(((JSONArray) jsonObject.get("valid_for")).get(1).toString())
                      : null;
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

    /**
     * This method returns the JSON object itself so users of this class can access any metadata
     * field. This should be used if the user wants to access a metadata field not exposed by this
     * wrapper class.
     *
     * @return The JSONObject read from the finding chart's embedded data
     */
    public JSONObject getJSON() {
      return json;
    }

    private RightAscension parseRightAscension(String ra) {
      // Takes a bare number or one with a " deg" suffix, so "150.5 deg" and "150.5" both give
      // 150.5.
      double raDegrees = Double.parseDouble(ra.replace(" deg", ""));
      return new RightAscension(raDegrees);
    }

    private Declination parseDeclination(String dec) {
      double decDegrees = Double.parseDouble(dec.replace(" deg", ""));
      return new Declination(decDegrees);
    }

    /**
     * The text must carry a UTC offset; without one OffsetDateTime.parse throws.
     */
    private Date parseDateTime(String t) {
      DateTimeFormatter timeFormatter = DateTimeFormatter.ISO_DATE_TIME;
      OffsetDateTime offsetDateTime = OffsetDateTime.parse(t, timeFormatter);
      return Date.from(Instant.from(offsetDateTime));
    }

    private static Optional<JSONObject> extractFindingChartToolMetaData(File attachmentFile)
            throws IOException {
      // Both the older attachment name and the .json name are recognised.
      String LEGACY_METADATA_ATTACHMENT = "metadata";
      String METADATA_ATTACHMENT = "metadata.json";

      // Uses the content type that the file URL connection reports. Anything not reported as
      // application/pdf is skipped without being opened.
      URLConnection connection = attachmentFile.toURI().toURL().openConnection();
      String mimeType = connection.getContentType();
      connection.getInputStream().close();

      if (!"application/pdf".equals(mimeType)) {
        return Optional.empty();
      }

      // Read the PDF
      PdfReader reader = new PdfReader(attachmentFile.getAbsolutePath());
      try {

      // Find the root of the PDF object tree
      PdfDictionary root = reader.getCatalog();
      if (root == null) {
        return Optional.empty();
      }
      PdfDictionary documentNames = root.getAsDict(PdfName.NAMES);
      if (documentNames == null) {
        return Optional.empty();
      }
      PdfDictionary embeddedFiles = documentNames.getAsDict(PdfName.EMBEDDEDFILES);
      if (embeddedFiles == null) {
        return Optional.empty();
      }
      PdfArray filespecs = embeddedFiles.getAsArray(PdfName.NAMES);

      // The names array alternates between the name and the file specification
      int i = 0;
      // Each pass consumes one name and filespec pair, so the index moves forward by two. The name
      // is read and discarded, and matching uses the filespec's F entry.
      while (i < filespecs.size()) {
        filespecs.getAsString(i++);
        PdfDictionary filespec = filespecs.getAsDict(i++);
        if (filespec.get(PdfName.F) != null) {
          String attachmentName = filespec.get(PdfName.F).toString();
          if (!attachmentName.equals(LEGACY_METADATA_ATTACHMENT)
                  && !attachmentName.equals(METADATA_ATTACHMENT)) {
            continue;
          }
          PdfDictionary refs = filespec.getAsDict(PdfName.EF);
          // EF may hold more than one stream. The first one that parses as a JSON object wins, and
          // streams that fail are skipped.
          for (Iterator<PdfName> keys = refs.getKeys().iterator(); keys.hasNext(); ) {
            PdfName key = keys.next();
            try {
              PRStream stream = (PRStream) PdfReader.getPdfObject(refs.getAsIndirectObject(key));
              String content = new String(PdfReader.getStreamBytes(stream));
              return Optional.of(new JSONObject(content));
            } catch (Exception ee) {
              // not readable as JSON metadata; try the next embedded file
            }
          }
        }
      }

      // Reached only when no metadata attachment could be parsed.
      return Optional.empty();
      } finally {
        reader.close();
      }
    }
  }
}
