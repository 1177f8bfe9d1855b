package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import com.itextpdf.text.PageSize;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.Phase1PdfSummary;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;

/**
 * Generates the PDF summary of the selected phase 1 proposal ({@link Phase1PdfSummary}): the general
 * proposal information, the investigators, the targets and the observing summary, followed by the
 * pages of the scientific justification.
 */
public class ExportAsPDFAction extends AbstractManagerAction {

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
        try {
            byte[] pdf = summary(proposal);
            try (FileOutputStream out = new FileOutputStream(fileChooser.getSelectedFile())) {
                out.write(pdf);
            }
        } catch (Exception e) {
            ThrowableHandler.display(e);
        }
    }

    /**
     * @param proposal a phase 1 proposal
     * @return the PDF summary of the proposal, followed by its scientific justification
     * @throws Exception the summary couldn't be generated
     */
    public static byte[] summary(IProposal proposal) throws Exception {
        ScientificJustification scientificJustification = proposal.getScientificJustification();
        byte[] justification = scientificJustification != null && scientificJustification.getAttachment().getAttachmentFile() != null
                ? Files.readAllBytes(scientificJustification.getAttachment().getAttachmentFile().toPath()) : null;
        ByteArrayOutputStream summary = new ByteArrayOutputStream();
        new Phase1PdfSummary((P1Proposal) proposal, justification, PageSize.A4).generateSummary(summary);
        return summary.toByteArray();
    }
}
