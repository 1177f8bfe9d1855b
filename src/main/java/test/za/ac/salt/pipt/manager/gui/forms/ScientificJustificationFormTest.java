/*
 * Builds an empty phase 1 proposal with a code created by local storage, adds it to the manager's
 * proposals, and searches the phase 1 form's component tree for the scientific justification
 * button. A one-page PDF written with iText checks the button's page count, and attaching that PDF
 * to the justification element switches the button's text from choosing a file to replacing it.
 */
package test.za.ac.salt.pipt.manager.gui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ChooseScientificJustificationButton;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1ProposalForm;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;

/**
 * The phase 1 proposal form offers the button for attaching the scientific justification PDF, and
 * the button offers to replace the file once one is attached.
 */
public class ScientificJustificationFormTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * Depth-first search of the component tree; returns the first matching button or null, which
     * the test rejects with assertNotNull.
     */
    private static ChooseScientificJustificationButton button(Component component) {
        if (component instanceof ChooseScientificJustificationButton) {
            return (ChooseScientificJustificationButton) component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                ChooseScientificJustificationButton button = button(child);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void phase1FormAttachesTheScientificJustification() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // Local storage is redirected and the shared proposal list emptied before the new proposal
        // is added, so it is the only proposal held by the manager.
        PIPTManager.getProposals().getProposal().clear();
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode(LocalDataStorage.getInstance().createProposalCode());
        PIPTManager.getProposals().getProposal().add(proposal);
        // The justification is requested with true before the form is built; the text assertion
        // below shows it has no attachment yet.
        ScientificJustification scientificJustification = proposal.getScientificJustification(true);

        ChooseScientificJustificationButton button = button(new Phase1ProposalForm(proposal).getComponent());
        assertNotNull(button);
        assertEquals("Choose scientific justification...", button.getText());

        File pdf = temporaryFolder.newFile("Justification.pdf");
        // A single short paragraph fills one page, which numberOfPages must report from a fresh
        // stream over the written file.
        com.itextpdf.text.Document document = new com.itextpdf.text.Document();
        com.itextpdf.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new com.itextpdf.text.Paragraph("Scientific justification"));
        document.close();
        assertEquals(1, button.numberOfPages(new java.io.FileInputStream(pdf)));
        // Nothing is called on the button after attaching, so its text has to follow the
        // justification element by itself.
        scientificJustification.updateAttachment(pdf);
        assertNotNull(scientificJustification.getPath());
        assertEquals("Replace scientific justification...", button.getText());
    }
}
