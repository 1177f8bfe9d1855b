package za.ac.jaldelio.proposal;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import dalnetra.ApplicationFileBundleFactory;
import dalnetra.ApplicationFileBundleType;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.ThumbnailCreator;
import za.ac.jaldelio.pipt.common.ApplicationFileBundle;
import za.ac.jaldelio.pipt.common.InputStreamComparator;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;

/**
 * Attachment for an RSS dalnetra bundle. It keeps three helper files: a thumbnail, a byte copy of
 * the dalnetra image and the dalnetra XML as returned by dalnetraXml. The last two are what
 * duplicate detection compares against.
 */
public class DalnetraAttachment extends Attachment {

    /**
     * The index of the helper file that holds the thumbnail of the original dalnetra image.
     */
    public static final int THUMBNAIL_HELPER_INDEX = 0;
    /**
     * The index of the helper file that holds the original dalnetra image.
     */
    public static final int ORIGINAL_IMAGE_HELPER_INDEX = 1;
    /**
     * The index of the helper file that holds a copy of the dalnetra XML.
     */
    public static final int XML_HELPER_INDEX = 2;
    /**
     * The name of the dalnetra XML file in the dalnetra bundle.
     */
    public static final String DALNETRA_FILE = "Dalnetra.xml";

    public DalnetraAttachment(RssDalneTra.MOS.DalneTraFile attachment) {
        super(attachment);
    }

    @Override
    public File attachmentFile(File attachmentDir, AttachmentType attachmentType) {
        File file;
        do {
            // The extension is always .rsmt, whatever attachment type is passed in.
            file = new File(attachmentDir, "Dalnetra_" + System.currentTimeMillis() + ".rsmt");
        } while (file.exists());
        return file;
    }

    @Override
    public int helperFileCount() {
        // Must equal the number of *_HELPER_INDEX constants (0 to 2). deleteAttachedFiles relies
        // on the helpers being numbered without gaps.
        return 3;
    }

    @Override
    public void createHelperFiles(File attachmentFile) throws IOException {
        if (attachmentFile == null) {
            return;
        }

        // create a preview, has to be done from the original image
        // (helper files are numbered from 1)
        File thumbnailImage = helperFile(attachmentFile, THUMBNAIL_HELPER_INDEX + 1);
        // Get dalnetra image
        ApplicationFileBundle dalnetraBundle = ApplicationFileBundleFactory.getApplicationFileBundle(attachmentFile, ApplicationFileBundleType.ZIP);
        // The whole bundle is read into memory, and the image and XML are both taken from this one
        // map.
        Map<String, byte[]> content = dalnetraBundle.openAsBytes();
        // The image is the first entry found by imageFilename; Dalnetra.xml itself never qualifies
        // because it is neither an image nor a PDF.
        byte[] imageBytes = content.get(imageFilename(content));
        ImageIcon icon = new ImageIcon(imageBytes);
        Image image = icon.getImage();

        BufferedImage scaledImage = ThumbnailCreator.createThumbnail(image);
        ImageIO.write(scaledImage, "png", thumbnailImage);

        // create a copy of the original dalnetra image
        File originalImage = helperFile(attachmentFile, ORIGINAL_IMAGE_HELPER_INDEX + 1);
        // The raw bundle bytes are copied unchanged, so later byte-by-byte comparisons against
        // this helper see exactly what the bundle held.
        FileOutputStream output = new FileOutputStream(originalImage);
        byte[] buffer = new byte[1024];
        int bytesRead;
        ByteArrayInputStream input = new ByteArrayInputStream(imageBytes);
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        input.close();
        output.close();

        // create a copy of the dalnetra XML
        File dalnetraXml = helperFile(attachmentFile, XML_HELPER_INDEX + 1);
        String xml;
        try {
            // The XML is stored in the form dalnetraXml produces, the same form
            // existingReusableAttachmentFile and checkAllowed compute before comparing. Storing
            // the bundle bytes instead would make identical masks differ.
            xml = dalnetraXml(new ByteArrayInputStream(content.get(DALNETRA_FILE)));
        } catch (DocumentException e) {
            // A parse failure is reported as IOException, the only checked exception this method
            // declares.
            throw new IOException(e);
        }
        output = new FileOutputStream(dalnetraXml);
        input = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        input.close();
        output.close();
    }

    /**
     * Deletes all files associated with this attachment.
     *
     * @param attachmentFile The main file, not a helper file.
     */
    @Override
    public void deleteAttachedFiles(File attachmentFile) {
        if (attachmentFile == null) {
            return;
        }

        // delete the helper files until one is missing
        int counter = 1;
        // Helper files are numbered contiguously from 1, so the first missing number ends the
        // loop. An IOException from helperFile stops the helper deletion, but the main file is
        // still deleted below.
        try {
            while (true) {
                File file = helperFile(attachmentFile, counter);
                if (!file.exists()) {
                    break;
                }
                file.delete();
                counter++;
            }
        } catch (IOException e) {
            // ignore
        }

        attachmentFile.delete();
    }

    /**
     * Checks whether an identical attachment exists that can be reused.
     *
     * @param attachmentFile The file whose existence is to be checked.
     * @return The file of an identical dalnetra that has already been attached before, <code>null</code> if no such
     * dalnetra is found.
     */
    @Override
    public File existingReusableAttachmentFile(File attachmentFile) {
        // Any read or parse failure means "nothing reusable" and returns null.
        // InconsistentImageException is unchecked and is not caught here, so it reaches the
        // caller.
        try {
            // Get dalnetra image
            ApplicationFileBundle dalnetraBundle = ApplicationFileBundleFactory.getApplicationFileBundle(attachmentFile, ApplicationFileBundleType.ZIP);
            Map<String, byte[]> dalnetraContent = dalnetraBundle.openAsBytes();

            // Get dalnetra XML
            ByteArrayInputStream xml = new ByteArrayInputStream(dalnetraContent.get(DALNETRA_FILE));
            String dalnetraSt = dalnetraXml(xml);
            byte[] dalnetraXml = dalnetraSt.getBytes("UTF-8");

            // Check all attachments
            Proposal proposal = (Proposal) attachmentContainer.proposal();
            Map<Attachment, Set<Rss>> attachments = allAttachedSlitmasks(proposal);
            for (Attachment attachment : attachments.keySet()) {
                // A fresh stream is needed for every attachment because a comparison consumes the
                // stream.
                ByteArrayInputStream is = new ByteArrayInputStream(dalnetraXml);
                // getHelperFiles() is indexed from 0, unlike helperFile, which numbers from 1.
                FileInputStream f = new FileInputStream(attachment.getHelperFiles().get(XML_HELPER_INDEX));
                boolean sameXml;
                try {
                    sameXml = InputStreamComparator.areEqual(is, f);
                } finally {
                    f.close();
                }
                if (sameXml) {
                    // we have found the same dalnetra attached already
                    // check image consistency
                    ByteArrayInputStream dalnetraImage = new ByteArrayInputStream(dalnetraContent.get(imageFilename(dalnetraContent)));
                    FileInputStream image = new FileInputStream(attachment.getHelperFiles().get(ORIGINAL_IMAGE_HELPER_INDEX));
                    boolean sameImage;
                    try {
                        sameImage = InputStreamComparator.areEqual(dalnetraImage, image);
                    } finally {
                        image.close();
                    }
                    if (!sameImage) {
                        // same dalnetra, but a different image
                        throw new InconsistentImageException(attachments.get(attachment));
                    }
                    // The first attachment with equal XML and an equal image is returned.
                    // allAttachedSlitmasks already collapses equivalent attachments into one key.
                    return attachment.getAttachmentFile();
                }
            }
            return null;
        } catch (IOException ioe) {
            // the file couldn't be read in
            return null;
        } catch (DocumentException de) {
            //could not parse XML
            return null;
        }
    }

    /**
     * A file must end in .rsmt and a directory in .rssslitmasktool, ignoring case; a path that is
     * neither skips both name checks. A mask whose XML equals an attached one but whose image
     * differs is rejected. Unlike existingReusableAttachmentFile, read and parse failures are
     * rejected here rather than ignored.
     */
    @Override
    public void checkAllowed(File attachmentFile) throws IllegalArgumentException {
        if (attachmentFile == null) {
            return;
        }
        if (attachmentFile.isFile()) {
            if (!attachmentFile.getName().toLowerCase().endsWith(".rsmt")) {
                throw new IllegalArgumentException("Illegal file format.");
            }
        }
        if (attachmentFile.isDirectory()) {
            if (!attachmentFile.getName().toLowerCase().endsWith(".rssslitmasktool")) {
                throw new IllegalArgumentException("Illegal file format.");
            }
        }

        try {
            // Get dalnetra XML
            ApplicationFileBundle dalnetraBundle = ApplicationFileBundleFactory.getApplicationFileBundle(attachmentFile, ApplicationFileBundleType.ZIP);
            // The bundle is opened twice: once as streams to parse the XML, and once as bytes so
            // the image can be rewrapped for each comparison.
            Map<String, InputStream> dalnetraContent = dalnetraBundle.open();

            Map<String, byte[]> dalnetraBytesContent = dalnetraBundle.openAsBytes();

            String dalnetraSt = dalnetraXml(dalnetraContent.get(DALNETRA_FILE));
            byte[] dalnetraXml = dalnetraSt.getBytes("UTF-8");
            byte[] dalnetraImage = dalnetraBytesContent.get(imageFilename(dalnetraBytesContent));


            // Check all attachments
            Proposal proposal = (Proposal) attachmentContainer.proposal();
            Map<Attachment, Set<Rss>> attachments = allAttachedSlitmasks(proposal);
            for (Attachment attachment : attachments.keySet()) {
                FileInputStream i1 = new FileInputStream(attachment.getHelperFiles().get(XML_HELPER_INDEX));
                // A new ByteArrayInputStream is built for each attachment because the comparison
                // consumes it.
                boolean sameXml;
                try {
                    sameXml = InputStreamComparator.areEqual(new ByteArrayInputStream(dalnetraXml), i1);
                } finally {
                    i1.close();
                }
                if (sameXml) {
                    // check image consistency
                    FileInputStream i2 = new FileInputStream(attachment.getHelperFiles().get(ORIGINAL_IMAGE_HELPER_INDEX));
                    boolean sameImage;
                    try {
                        sameImage = InputStreamComparator.areEqual(new ByteArrayInputStream(dalnetraImage), i2);
                    } finally {
                        i2.close();
                    }
                    if (!sameImage) {
                        // same dalnetra, but a different image
                        throw new InconsistentImageException(attachments.get(attachment));
                    }
                }
            }
        } catch (IOException ioe) {
            throw new IllegalArgumentException("Existing attachments couldn't be read in.", ioe);
        } catch (DocumentException de) {
            throw new IllegalArgumentException("Parsing the dalnetra XML failed.", de);
        }
    }

    /**
     * Returns the file name/path as stored in the given data model element.
     *
     * @return The file path.
     */
    @Override
    public String getAttachmentFilePathFromDataModel() {
        // The cast relies on the container always being the DalneTraFile passed to the
        // constructor.
        return ((RssDalneTra.MOS.DalneTraFile) attachmentContainer).getPath();
    }

    /**
     * Updates the file path in the data model.
     *
     * @param path The new path.
     */
    @Override
    protected void updateDataModel(String path) {
        ((RssDalneTra.MOS.DalneTraFile) attachmentContainer).setPath(path);
    }

    /**
     * Returns all slitmasks attached to the specified proposal, together with the RSS setups using them.
     *
     * @param proposal The proposal in question.
     * @return All slitmasks attached to the specified proposal.
     */
    public static Map<Attachment, Set<Rss>> allAttachedSlitmasks(Proposal proposal) throws IOException {
        // The keys are one attachment per equivalence class, each mapped to every RSS setup using
        // that class.
        Map<Attachment, Set<Rss>> result = new HashMap<Attachment, Set<Rss>>();
        for (Object instrument : proposal.instruments()) {
            if (!(instrument instanceof Rss)) {
                continue;
            }
            Rss rss = (Rss) instrument;
            RssConfig rssConfig = rss.getRssConfig(true);
            if ((rssConfig.getDalneTra() == null) || (rssConfig.getDalneTra().getMOS() == null)) {
                continue;
            }
            RssDalneTra.MOS.DalneTraFile dalnetraFile = rssConfig.getDalneTra().getMOS().getDalneTraFile();
            if ((dalnetraFile == null) || (dalnetraFile.getAttachment() == null) ||
                        (dalnetraFile.getAttachment().getAttachmentFile() == null)) {
                continue;
            }
            File attachmentFile = (dalnetraFile.getAttachment().getAttachmentFile());
            Attachment equivalentAttachment = dalnetraFile.getAttachment();
            // This is a linear search for an already stored attachment equivalent to this one; if
            // one is found, the setup is grouped under it.
            for (Attachment attachment : result.keySet()) {
                if (attachment.isEquivalentTo(equivalentAttachment)) {
                    equivalentAttachment = attachment;
                    break;
                }
            }
            // The variable still holding this setup's own attachment means no equivalent key was
            // found, so a new group is started.
            if (dalnetraFile.getAttachment().equals(equivalentAttachment)) {
                // The current dalnetra is not equivalent to an already found one.
                result.put(equivalentAttachment, new HashSet<Rss>());
            }
            result.get(equivalentAttachment).add(rss);
        }
        return result;
    }

    /**
     * Parses the XML and serialises it again, giving the form used for helper files and
     * comparisons. External entities and external DTD loading are switched off, so parsing reads
     * nothing outside the given stream. A parser without these features causes a
     * DocumentException.
     */
    public static String dalnetraXml(InputStream dalnetra) throws DocumentException {
        SAXReader reader = new SAXReader();
        // don't resolve external entities or load external DTDs
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new DocumentException("The XML parser couldn't be configured.", e);
        }
        Document document = reader.read(dalnetra);
        return document.asXML();
    }

    /**
     * Returns the name of the image file for the dalnetra.
     *
     * @return The name of the image file for the dalnetra, or <code>null</code> if there is none.
     */
    public static String imageFilename(Map<String, ?> content) {
        // The match is a case-insensitive "dalnetra" prefix plus an image or PDF type. If several
        // entries match, the map's iteration order decides which is returned.
        for (String filename : content.keySet()) {
            File file = new File(filename);
            if (filename.toLowerCase().startsWith("dalnetra")
                        && (AttachmentType.isSupportedImage(file) || AttachmentType.isPdf(file))) {
                return filename;
            }
        }
        return null;
    }

    /**
     * Extends IllegalArgumentException so it fits checkAllowed's contract and passes through the
     * IOException and DocumentException handlers.
     */
    public static class InconsistentImageException extends IllegalArgumentException {

        public InconsistentImageException(Set<Rss> rssSetups) {
            super(getMessage(rssSetups));
        }

        private static String getMessage(Set<Rss> rssSetups) {
            String message = "This dalnetra is identical with the one used in the following\n" +
                    "RSS setups, but it has a different background image and/or\n" +
                    "different annotations:\n\n";
            List<Rss> sortedRssSetups = new ArrayList<Rss>();
            sortedRssSetups.addAll(rssSetups);
            // Sorting makes the listed setups appear in a stable order regardless of HashSet
            // order.
            Collections.sort(sortedRssSetups);
            for (Rss rss : sortedRssSetups) {
                message += rss.toString() + "\n";
            }
            message += "\nPlease reuse that dalnetra instead.";
            return message;
        }
    }
}
