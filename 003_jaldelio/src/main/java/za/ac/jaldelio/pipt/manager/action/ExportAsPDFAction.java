package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * Generates a PDF summary of the selected phase 1 proposal: a page with the general proposal
 * information, the investigators and the targets, followed by the pages of the scientific
 * justification.
 */
public class ExportAsPDFAction extends AbstractManagerAction {

    private static final Font HEADLINE_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD);

    private static final Font BOLD_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);

    private static final Font NORMAL_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);

    public ExportAsPDFAction() {
        super("Generate PDF summary...", null, "Generate a PDF summary of the selected phase 1 proposal");
        setRequiringProposalSelection(true);
        setRequiredPhase(1);
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        IProposal proposal = PIPTManager.getInstance().selectedProposal();
        if (proposal == null) {
            return;
        }
        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "importexport");
        fileChooser.setSelectedFile(new File(System.getProperty("user.home"), proposal.getCode() + "-Summary.pdf"));
        fileChooser.showSaveDialog(null);
        if (fileChooser.isNoFileSelected()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(fileChooser.getSelectedFile())) {
            out.write(summary(proposal));
        } catch (Exception e) {
            ThrowableHandler.display(e);
        }
    }

    /**
     * @param proposal a proposal
     * @return the PDF summary of the proposal
     * @throws Exception the summary couldn't be generated
     */
    public static byte[] summary(IProposal proposal) throws Exception {
        // the general information
        ByteArrayOutputStream informationStream = new ByteArrayOutputStream();
        Document information = new Document(PageSize.A4);
        PdfWriter.getInstance(information, informationStream);
        information.open();
        information.add(new Paragraph(proposal.getTitle() != null ? proposal.getTitle() : "(no title)", HEADLINE_FONT));
        information.add(new Paragraph(proposal.getCode() + ", " + proposal.getYear() + " Semester " + proposal.getSemester(),
                BOLD_FONT));
        information.add(new Paragraph("Principal Investigator: " + proposal.getPrincipalInvestigator(), NORMAL_FONT));
        information.add(new Paragraph("Principal Contact: " + proposal.getPrincipalContact(), NORMAL_FONT));
        information.add(new Paragraph(" "));
        information.add(new Paragraph("Abstract", BOLD_FONT));
        information.add(new Paragraph(proposal.getAbstract() != null ? proposal.getAbstract() : "", NORMAL_FONT));
        information.add(new Paragraph(" "));
        information.add(new Paragraph("Investigators", BOLD_FONT));
        if (proposal.getInvestigators() != null) {
            for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {
                information.add(new Paragraph(investigator.getName() + " " + investigator.getSurname() + " ("
                        + investigator.getEmail() + ")", NORMAL_FONT));
            }
        }
        information.add(new Paragraph(" "));
        information.add(new Paragraph("Targets", BOLD_FONT));
        for (Target target : proposal.targetList()) {
            information.add(new Paragraph(String.valueOf(target.getName()), NORMAL_FONT));
        }
        information.close();

        // the information followed by the scientific justification
        ByteArrayOutputStream summaryStream = new ByteArrayOutputStream();
        Document summary = new Document(PageSize.A4);
        PdfCopy copy = new PdfCopy(summary, summaryStream);
        summary.open();
        addPages(copy, informationStream.toByteArray());
        ScientificJustification scientificJustification = proposal.getScientificJustification();
        if (scientificJustification != null && scientificJustification.getAttachment().getAttachmentFile() != null) {
            addPages(copy, Files.readAllBytes(scientificJustification.getAttachment().getAttachmentFile().toPath()));
        }
        summary.close();
        return summaryStream.toByteArray();
    }

    private static void addPages(PdfCopy copy, byte[] pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            copy.addPage(copy.getImportedPage(reader, i));
        }
    }
}
