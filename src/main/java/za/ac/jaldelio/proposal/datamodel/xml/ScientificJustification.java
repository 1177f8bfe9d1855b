/*
 * Holds a proposal's scientific justification and the PDF attachment behind it. The attachment is
 * created lazily, and listeners are notified after each replacement. Static helpers work out the
 * page limit and the template expected for a proposal's type. They also detect which template a
 * PDF used by searching its first page for a version sentence built from the proposal's year and
 * semester.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentContainer;
import za.ac.jaldelio.datamodel.AttachmentUpdateEvent;
import za.ac.jaldelio.datamodel.AttachmentUpdateListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.proposal.ScientificJustificationAttachment;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ScientificJustificationImpl;

@XmlType(namespace = "", name = "ScientificJustification")
@XmlRootElement(namespace = "", name = "ScientificJustification")
public class ScientificJustification extends ScientificJustificationImpl implements AttachmentContainer {

    /**
     * Page limits returned by pageLimit for the different proposal types.
     */
    private static final int PAGE_LIMIT_SCIENCE = 4;
    private static final int PAGE_LIMIT_LARGE_SCIENCE = 8;
    private static final int PAGE_LIMIT_OPTICON = 100;

    @XmlTransient
    private Attachment attachment;

    /**
     * A HashSet, so adding the same listener twice registers it only once. The set is iterated in
     * fireAttachmentUpdateEvent.
     */
    @XmlTransient
    private Set<AttachmentUpdateListener> listeners = new HashSet<>();

    public ScientificJustification() {
        super();
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public Attachment getAttachment() {
        // The attachment is created on first use, and every later call returns the same instance.
        if (attachment == null) {
            attachment = new ScientificJustificationAttachment(this);
        }
        return attachment;
    }

    @Override
    public void updateAttachment(File attachmentFile) throws IOException {
        // The event fires only after the file update returns normally. If updateAttachmentFile
        // throws an IOException, no listener is notified.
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
        // The listener is also recorded in the inherited target map under the given target, and
        // removal undoes both.
        addToTargetMap(listener, target);
    }

    @Override
    public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        listeners.remove(listener);
        removeFromTargetMap(listener, target);
    }

    @Override
    public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
        for (AttachmentUpdateListener listener : listeners)
            listener.attachmentUpdated(event);

    }

    public static int pageLimit(IProposal proposal) {
        // Large science gets 8 pages and the Opticon-Radionet pilot gets 100. Every other type
        // gets 4, except the single proposal code matched below, which gets 100.
        switch (proposal.getProposalType()) {

            case LARGE_SCIENCE:
                return PAGE_LIMIT_LARGE_SCIENCE;

            case OPTICON_MINUS_RADIONET_PILOT:
                return PAGE_LIMIT_OPTICON;

            default:
                if ("2023-2-SCI-026".equals(proposal.getCode()))
                    return PAGE_LIMIT_OPTICON;
                
                return PAGE_LIMIT_SCIENCE;
        }
    }

    /**
     * Returns the template version expected for the given proposal.
     * 
     * @param proposal active proposal in the OT
     * @return the version string of the template, made up of the proposal's year
     * and semester (e.g. 2099-1).
     */
    public static String templateVersion(IProposal proposal) {
        // For example, year 2099 and semester 1 give "2099-1".
        return proposal.getYear() + "-" + proposal.getSemester();
    }

    /**
     * This method attempts to identify the specific template used for the Scientific
     * Justification document based on the content of the PDF.
     * 
     * @param pdf InputStream of a PDF
     * @param version of the template
     * @return an Enum specifying the template used, or null if its unknown
     * @throws IOException if the contents could not be read from the PDF
     */
    public static Template templateUsed(InputStream pdf, String version) throws IOException {
        // Only page 1 is parsed. The reader is closed in the finally block even when text
        // extraction fails.
        PdfReader pdfReader = new PdfReader(pdf);
        final String text;
        try {
            PdfReaderContentParser contentParser = new PdfReaderContentParser(pdfReader);
            SimpleTextExtractionStrategy strategy = contentParser.processContent(1, new SimpleTextExtractionStrategy());
            text = strategy.getResultantText();
        } finally {
            pdfReader.close();
        }

        Function<String, Boolean> idInText = type -> {
            /* whitespace is ignored when looking for the template id */
            String templateId = String.format("version %s of the template for %s Proposals", version, type);
            // All whitespace is removed from both strings before the comparison. For version
            // "2099-1" and type "Science", the text searched for is
            // "version2099-1ofthetemplateforScienceProposals".
            return text.replaceAll("\\s+", "").contains(templateId.replaceAll("\\s+", ""));
        };

        // The large-science sentence is tried first and the science sentence second. If neither is
        // found, the method returns null.
        if (idInText.apply("Large Science"))
            return Template.LARGE_SCIENCE;
        else if (idInText.apply("Science"))
            return Template.SCIENCE;
        else
            return null;
    }

    public static Template expectedTemplate(IProposal proposal) {
        // Only the two science types have templates. Other types, such as the Opticon-Radionet
        // pilot, return null.
        ProposalType proposalType = proposal.getProposalType();
        switch (proposalType) {
            case LARGE_SCIENCE:
                return Template.LARGE_SCIENCE;
            case SCIENCE:
                return Template.SCIENCE;
            default:
                return null;
        }
    }

    public static enum Template {

        LARGE_SCIENCE, SCIENCE
    }

}
