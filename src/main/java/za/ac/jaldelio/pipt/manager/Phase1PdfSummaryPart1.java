/*
 * Writes the opening part of a Phase 1 proposal summary as a PDF onto a stream the caller
 * supplies. generateSummaryPart1 opens an iText document with the page format given to the
 * constructor and the margins defined in Phase1PdfSummary. It then adds a two-column table of
 * general information, a three-column investigator table and the abstract, and hands the still
 * open document to AutomaticPhase1PdfSummaryParts for the remaining parts before closing it. Null
 * strings from the proposal are printed as empty text.
 */
package za.ac.jaldelio.pipt.manager;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.OutputStream;
import java.util.HashMap;

import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * The first part of the Phase 1 summary: the general proposal information, the investigators, the
 * targets and the observing summary, on pages of the summary's format and margins.
 */
public class Phase1PdfSummaryPart1 {

    private final P1Proposal proposal;

    private final Rectangle format;

    public Phase1PdfSummaryPart1(P1Proposal proposal, Rectangle format) {
        this.proposal = proposal;
        this.format = format;
    }

    /**
     * Writes the first part of the summary as a PDF.
     *
     * @param out the output stream to which to send the PDF
     * @throws Exception if the PDF couldn't be generated
     */
    public void generateSummaryPart1(OutputStream out) throws Exception {
        Document document = new Document(format, Phase1PdfSummary.PAGE_MARGIN_LEFT, Phase1PdfSummary.PAGE_MARGIN_RIGHT,
                Phase1PdfSummary.PAGE_MARGIN_TOP, Phase1PdfSummary.PAGE_MARGIN_BOTTOM);
        // The writer has to be attached before open() so that everything added to the document is
        // written to out; the returned writer needn't be kept.
        PdfWriter.getInstance(document, out);
        document.open();

        // The cells below are added as header/value pairs, one pair per row, to match the two
        // column widths given here.
        Phase1PdfSummary.PdfReportTable general = Phase1PdfSummary.createTable(1f, 3f);
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Title")));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(text(proposal.getTitle()))));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Proposal code")));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(text(proposal.getCode()))));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Semester")));
        // Year and semester are joined with a hyphen, as year-semester.
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                proposal.getYear() + "-" + proposal.getSemester())));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Principal Investigator")));
        // The principal investigator is looked up in the proposal through getInvestigatorForEmail,
        // and name() prints the found investigator's name and surname.
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                name(Phase1PdfSummary.getInvestigatorForEmail(proposal.getPrincipalInvestigator(), proposal)))));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Principal Contact")));
        general.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                name(Phase1PdfSummary.getInvestigatorForEmail(proposal.getPrincipalContact(), proposal)))));
        document.add(general);

        // Three columns: investigator, partner and institute, so each investigator must add
        // exactly three cells.
        Phase1PdfSummary.PdfReportTable investigators = Phase1PdfSummary.createTable(2f, 1.5f, 3f);
        investigators.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Investigator")));
        investigators.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Partner")));
        investigators.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Institute")));
        for (Investigator investigator : proposal.getInvestigators(true).getInvestigator()) {
            investigators.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(name(investigator))));
            // A missing partner or institute still adds an empty cell, because skipping it would
            // shift every following cell into the wrong column.
            investigators.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                    investigator.getPartner() != null ? investigator.getPartner().value() : "")));
            investigators.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                    investigator.getInstitute() != null ? text(investigator.getInstitute().getName()) : "")));
        }
        document.add(investigators);

        Paragraph abstractParagraph = Phase1PdfSummary.tableHeader("Abstract");
        // The spacing of 12 points sets the abstract heading apart from the investigator table
        // above it.
        abstractParagraph.setSpacingBefore(12f);
        document.add(abstractParagraph);
        document.add(Phase1PdfSummary.createParagraph(text(proposal.getAbstract())));

        // The remaining parts are appended to the same open document, so this must run before
        // close(); a new empty map is passed on each call.
        new AutomaticPhase1PdfSummaryParts(proposal, new HashMap<>(), format).addParts(document);

        // Closing completes the PDF on out; nothing can be added afterwards.
        document.close();
    }

    /**
     * Joins name and surname with a space; a missing part becomes empty, so an investigator with
     * only a surname prints with a leading space.
     */
    private static String name(Investigator investigator) {
        return text(investigator.getName()) + " " + text(investigator.getSurname());
    }

    /**
     * Maps null to the empty string so that no cell or concatenation shows "null".
     */
    private static String text(String s) {
        return s != null ? s : "";
    }
}
