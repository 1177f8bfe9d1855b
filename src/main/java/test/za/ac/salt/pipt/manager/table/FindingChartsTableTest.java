/*
 * Imports a phase 2 proposal, takes its first acquisition, and shows a finding charts table for
 * that acquisition's chart list in a frame. Right-clicks are sent on the Swing event thread, once
 * below the rows to add a chart and once on the first row to delete it, and the popup items are
 * found by searching every showing window. Between the two, a small PNG is attached to the new
 * chart; after deletion and saving, the attached file must be gone and the saved XML must no
 * longer mention finding charts.
 */
package test.za.ac.salt.pipt.manager.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.table.FindingChartsTable;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * A finding chart is added to an acquisition from the table's popup below its rows, a file is
 * attached to it, and the row popup's Delete removes it, so that saving removes its file as well.
 */
public class FindingChartsTableTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void chartIsAddedAttachedAndDeletedWithItsFile() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // The shared proposal list is emptied before the import so proposals from earlier tests
        // don't carry over.
        PIPTManager.getProposals().getProposal().clear();
        Proposal proposal = (Proposal) LocalDataStorage.getInstance().importProposal(
                getClass().getResourceAsStream("/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml"));
        Acquisition acquisition = null;
        // The loop stops at the first Acquisition among the proposal's descendants; with none,
        // next throws NoSuchElementException.
        for (Iterator<XmlElement> it = proposal.descendants(true); acquisition == null;) {
            XmlElement element = it.next();
            acquisition = element instanceof Acquisition ? (Acquisition) element : null;
        }
        // The table is given the acquisition's own chart list, so rows added or deleted through it
        // show up in acquisition.getFindingChart().
        FindingChartsTable table = new FindingChartsTable(acquisition.getFindingChart(), true);
        JFrame frame = new JFrame();
        frame.add(new JScrollPane(table));
        frame.pack();
        // The frame is packed and shown so the table has a real height for the click below its
        // rows and is inside a showing window for popupItem's search.
        frame.setVisible(true);

        // below the rows
        click(popupItem(table, table.getHeight() - 5, "New FindingChart"));
        assertEquals(1, acquisition.getFindingChart().size());
        File png = temporaryFolder.newFile("chart.png");
        // A 40 by 30 RGB image is enough to give the chart a real PNG file to attach.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        FindingChart chart = acquisition.getFindingChart().get(0);
        chart.updateAttachment(png);
        // The attached file is kept before the chart is deleted, as the deleted chart can no
        // longer be used to find it after saving.
        File attached = chart.getAttachment().getAttachmentFile();
        assertNotNull(attached);

        // on the row
        click(popupItem(table, 5, "Delete"));
        assertEquals(0, acquisition.getFindingChart().size());
        LocalDataStorage.getInstance().saveProposal(proposal);
        // Deleting the chart alone isn't checked against the file; only after saving must it be
        // gone.
        assertFalse(attached.exists());
        assertFalse(new String(Files.readAllBytes(LocalDataStorage.getProposalFile(proposal.getCode()).toPath()),
                "UTF-8").contains("FindingChart"));
        // The frame is disposed only at the end, as both popups are found through showing windows.
        frame.dispose();
    }

    private static void click(AbstractButton item) throws Exception {
        // The click runs on the Swing event thread and the test waits for it to finish before
        // checking the chart list.
        SwingUtilities.invokeAndWait(item::doClick);
    }

    /**
     * Right-clicks the table at the given height and returns the item of the shown popup whose text
     * starts with the given text.
     */
    private static AbstractButton popupItem(FindingChartsTable table, int y, String text)
            throws Exception {
        // The release carries popupTrigger true with button 3 at x = 10, so the table is asked to
        // show its popup for the given height. Dispatching on the event thread through
        // invokeAndWait means the popup exists before the windows are searched.
        SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), 0, 10, y, 1, true, MouseEvent.BUTTON3)));
        AbstractButton item = null;
        // The first showing window with a match wins; once item is set, later windows are passed
        // over.
        for (Window window : Window.getWindows()) {
            item = item == null && window.isShowing() ? find(window, text) : item;
        }
        assertNotNull("No popup item " + text, item);
        return item;
    }

    private static AbstractButton find(Container container, String text) {
        // A JMenu is searched through getMenuComponents, as its items sit in its own popup rather
        // than among its children.
        Component[] children = container instanceof JMenu ? ((JMenu) container).getMenuComponents()
                : container.getComponents();
        for (Component child : children) {
            // Menus are skipped as matches so a submenu title can't be returned, and startsWith
            // lets the search text be a prefix of the item's text.
            if (child instanceof AbstractButton && !(child instanceof JMenu)
                    && ((AbstractButton) child).getText().startsWith(text)) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = find((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
