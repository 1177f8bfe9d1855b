package za.ac.jaldelio.proposal.datamodel.shared.xml;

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
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.proposal.ScientificJustificationAttachment;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.ProposalType;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.ScientificJustificationImpl;

@XmlType(name = "ScientificJustification", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared")
@XmlRootElement(name = "ScientificJustification", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared")
public class ScientificJustification extends ScientificJustificationImpl implements AttachmentContainer  {

    private static final int PAGE_LIMIT_SCIENCE = 4;
    private static final int PAGE_LIMIT_LARGE_SCIENCE = 8;
    private static final int PAGE_LIMIT_OPTICON = 100;

    @XmlTransient
    private Attachment attachment;
    @XmlTransient
    private Set<AttachmentUpdateListener> listeners = new HashSet<>();

    public ScientificJustification() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public Attachment getAttachment() {
        if (attachment == null) {
            attachment = new ScientificJustificationAttachment(this);
        }
        return attachment;
    }

    @Override
    public void updateAttachment(File attachmentFile) throws IOException {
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
        for (AttachmentUpdateListener listener : listeners) {
            listener.attachmentUpdated(event);
        }
    }

    /**
     * Returns the page limit of a proposal of the given type.
     *
     * @param proposal
     *      The proposal for which the page limit is required.
     * @return
     *      8 pages for {@code LargeScience} proposals, 100 pages for {@code Opticon} proposals and the proposal
     *      2023-2-SCI-026, and 4 pages for all other proposals.
     */
    public static int pageLimit(Proposal proposal) {
        // The proposal type must be non-null, since switching on a null enum throws
        // NullPointerException. Large Science gets 8 pages and Opticon-RadioNet Pilot gets 100.
        switch (proposal.getProposalType()) {
            case LARGE_SCIENCE:
                return PAGE_LIMIT_LARGE_SCIENCE;
            case OPTICON_MINUS_RADIONET_PILOT:
                return PAGE_LIMIT_OPTICON;
            default:
                // One specific proposal code is given the Opticon limit regardless of its type.
                // All other proposals get 4 pages.
                if ("2023-2-SCI-026".equals(proposal.getCode()))
                    return PAGE_LIMIT_OPTICON;
                return PAGE_LIMIT_SCIENCE;
        }
    }

    /**
     * The template version for a given proposal is the year and semester of the proposal,
     * separated by a hyphen.
     *
     * @param proposal
     *      The proposal.
     *
     * @return
     *           The template version.
     */
    public static String templateVersion(Proposal proposal) {
        return proposal.getYear() + "-" + proposal.getSemester();
    }

    public enum Template {
        LARGE_SCIENCE,
        SCIENCE
    }

    /**
     * Template associated with the given PDF.
     *
     * @param version
     *      Template version (in the form yyyy-n)
     * @param pdf
     *      The PDF for the template.
     *
     * @return
     *      The appropriate template, or null if the first page does not identify one.
     */
    public static Template templateUsed(InputStream pdf, String version) throws IOException {
        final PdfReader pdfReader = new PdfReader(pdf);
        final PdfReaderContentParser contentParser = new PdfReaderContentParser(pdfReader);
        // Only the first page is examined; iText numbers pages from 1.
        final SimpleTextExtractionStrategy strategy =
                contentParser.processContent(1, new SimpleTextExtractionStrategy());

        final String text = strategy.getResultantText();
        // Whitespace is removed from both the extracted text and the expected phrase, so line
        // breaks and spacing in the PDF don't affect matching. The match is still case-sensitive.
        final Function<String, Boolean> idInText = type -> {
            final String templateId = String.format("version %s of the template for %s Proposals", version, type);
            return text.replaceAll("\\s+", "").contains(templateId.replaceAll("\\s+", ""));
        };

        // If the first page names both templates, Large Science wins because it is checked first.
        if (idInText.apply("Large Science"))
            return Template.LARGE_SCIENCE;
        if (idInText.apply("Science"))
            return Template.SCIENCE;

        // A page that names neither template, or a different version, gives null.
        return null;
    }

    /**
     * The expected template for a proposal.
     *
     * @param proposal The proposal.
     *
     * @return The appropriate template.
     */
    public static Template expectedTemplate(Proposal proposal) {
        // Only Large Science and Science proposals have a template. Every other type, including
        // Opticon, gives null, so callers must allow for it.
        final ProposalType proposalType = proposal.getProposalType();
        switch (proposalType) {
            case LARGE_SCIENCE:
                return Template.LARGE_SCIENCE;
            case SCIENCE:
                return Template.SCIENCE;
            default:
                return null;
        }
    }
}
