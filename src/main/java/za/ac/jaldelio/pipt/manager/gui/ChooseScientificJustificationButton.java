/*
 * Provides a button that lets the user attach a PDF as a proposal's scientific justification and
 * shows whether one is attached. A click opens a file dialog. The chosen file must pass a template
 * check (when isForOrLater holds) and a page limit check, and only then does it replace the
 * existing attachment. The button listens for attachment updates and calls update after each one,
 * so its label switches between choose and replace wording and its colour marks a missing
 * attachment as incomplete.
 */
package za.ac.jaldelio.pipt.manager.gui;

import com.itextpdf.text.pdf.PdfReader;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.AttachmentUpdateEvent;
import za.ac.jaldelio.datamodel.AttachmentUpdateListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FileFilter;
import za.ac.jaldelio.pipt.common.gui.updating.CompletenessColor;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;

public class ChooseScientificJustificationButton extends JButton
        implements ActionListener, AttachmentUpdateListener, ElementListenerTarget {

    private ScientificJustification scientificJustification;

    /**
     * Foreground of an unstyled button, captured once so update can restore it after the
     * incomplete colour has been applied.
     */
    private static final Color  DEFAULT_BUTTON_FOREGROUND = new JButton().getForeground();

    public ChooseScientificJustificationButton(ScientificJustification scientificJustification) {
        this.scientificJustification = scientificJustification;
        // Registers this button as both listener and target, so later attachment changes refresh
        // it through attachmentUpdated.
        scientificJustification.addAttachmentUpdateListener(this, this);
        addActionListener(this);
        // Sets the initial text and colour, since no update event has arrived yet.
        update();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        chooseScientificJustification();
    }

    @Override
    public void attachmentUpdated(AttachmentUpdateEvent event) {
        update();
    }

    private void chooseScientificJustification() {

        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "opensave");
        fileChooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                // Directories stay listed so the user can navigate. Files match by a
                // case-insensitive .pdf ending, so report.PDF is offered too.
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
            }

            @Override
            public String getDescription() {
                return "PDF files only";
            }
        });

        fileChooser.showOpenDialog(this);

        if(fileChooser.isNoFileSelected()) {
            return;
        }

        File selectedFile = fileChooser.getSelectedFile();
        if (!selectedFile.exists()) {
            JOptionPane.showMessageDialog(null, "The selected file doesn't exist: " + selectedFile.getAbsolutePath());
            return;
        }


        IProposal proposal = scientificJustification.proposal();
        // The template check applies only when isForOrLater returns true for these arguments;
        // otherwise the file goes straight to the page limit check.
        if (proposal.isForOrLater(2016, 2)) {

            // check whether the correct template is being used
            try {
                String templateVersion = ScientificJustification.templateVersion(proposal);
                ScientificJustification.Template template;
                // Each check opens its own stream on the file and closes it when the check is
                // done.
                try (InputStream templateInput = new FileInputStream(selectedFile)) {
                    template = ScientificJustification.templateUsed(templateInput, templateVersion);
                }
                ScientificJustification.Template expectedTemplate = ScientificJustification.expectedTemplate(proposal);
                // When expectedTemplate is null the comparison is skipped and any file passes.
                // Otherwise a mismatch shows a warning and nothing is attached.
                if (expectedTemplate != null && expectedTemplate != template) {

                    String  message = "<html>" +
                        "Please use version " + templateVersion + " of the correct template for your scientific justification.<br>" +
                        "Templates can be downloaded from " +
                        "http://astronomers.jaldelio.ac.za/proposals/proposal-templates/ ." +
                        "</html>";

                    JOptionPane.showMessageDialog(null,
                            message,
                            "Wrong template",
                            JOptionPane.WARNING_MESSAGE);
                    return;
                }
            } catch (IOException ioe) {
                // A read failure during the template check ends the choice before anything is
                // attached.
                JOptionPane.showMessageDialog(null,
                        "The selected PDF file couldn't be read in.",
                        "File cannot be read",
                        JOptionPane.WARNING_MESSAGE);
                return;
            }
        }

        int pageLimit = ScientificJustification.pageLimit(scientificJustification.proposal());
        try (InputStream input = new FileInputStream(selectedFile)) {
            // A file with exactly pageLimit pages is accepted; with a limit of 4, a 5 page file is
            // refused.
            if (numberOfPages(input) > pageLimit) {
                JOptionPane.showMessageDialog(null,
                        "Your file exceeds the limit of " + pageLimit + " pages.",
                        "Too many pages",
                        JOptionPane.WARNING_MESSAGE);
                return;
            }
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(null,
                    "The selected PDF file couldn't be read in.",
                    "File cannot be read",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }

        try {
            // Existing attachments are deleted before the new file is attached, and an IOException
            // from either step is shown in an error dialog.
            scientificJustification.deleteAttachedFiles();
            scientificJustification.updateAttachment(selectedFile);

        } catch (IOException ioe) {
            ThrowableHandler.displayErrorMessage(this, ioe);
        }
    }

    public void update() {
        setText(chooseScientificJustificationActionName());
        setForeground(chooseScientificJustificationTextColor());
    }

    private String chooseScientificJustificationActionName() {
        // A null path counts as no attachment yet and picks the choose wording; any path picks the
        // replace wording.
        String key = scientificJustification.getPath() == null
                ? "actions_chooseScientificJustification_choose"
                : "actions_chooseScientificJustification_replace";

        return ManagerResourceBundle.get(key);
    }

    private Color chooseScientificJustificationTextColor() {
        return scientificJustification.getPath() != null
                ? DEFAULT_BUTTON_FOREGROUND
                : CompletenessColor.INCOMPLETE_ELEMENT_FOREGROUND;
    }

    @Override
    public Object getTargetComponent() {
        return this;
    }

    /**
     * Counts pages by parsing the stream with iText's PdfReader; the caller opens and closes the
     * stream.
     */
    public int numberOfPages(InputStream pdf) throws IOException {
        PdfReader pdfReader = new PdfReader(pdf);
        return pdfReader.getNumberOfPages();
    }
}
