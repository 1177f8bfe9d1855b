package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.MigrationProcess;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.forms.ProcessDialog;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Migrating content to another semester, as the Migrate Content action runs it: the wizard's steps
 * are taken through its dialog, and the chosen block is copied into the chosen semester with its
 * block code, while the block left out stays behind.
 */
public class MigrationProcessTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void chosenBlockIsCopiedIntoTheChosenSemester() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance();
        final Proposal proposal = XmlElement.unmarshal(getClass().getResourceAsStream(
                "/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml"), false, 2, Proposal.class);
        Thread wizard = new Thread(() -> new MigrationProcess(proposal).start());
        wizard.start();

        // semester 2026-2 instead of the proposal's 2026-1
        JComboBox<?> semester = (JComboBox<?>) await(c -> c instanceof JComboBox);
        SwingUtilities.invokeAndWait(() -> semester.setSelectedItem(2L));
        click("Next");
        AbstractButton block = (AbstractButton) await(c -> c instanceof AbstractButton
                && ((AbstractButton) c).getText().startsWith("Block 1"));
        SwingUtilities.invokeAndWait(block::doClick);
        click("Next");
        click("Migrate");
        wizard.join(10000);

        assertFalse(wizard.isAlive());
        assertEquals(Long.valueOf(2), proposal.getSemester());
        java.util.List<Block> migrated = proposal.proposalSemester(2026L, 2L).getBlocks(true).getBlock();
        assertEquals(1, migrated.size());
        assertEquals("b-0001", migrated.get(0).getBlockCode());
        assertEquals(2, proposal.proposalSemester(2026L, 1L).getBlocks(true).getBlock().size());
    }

    /**
     * Clicks the dialog's button with the given text once the dialog waits for a choice.
     */
    private void click(String text) throws Exception {
        AbstractButton button = (AbstractButton) await(c -> c instanceof AbstractButton
                && text.equals(((AbstractButton) c).getText()));
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /**
     * Waits until the shown process dialog waits for a choice and holds a component of the kind.
     */
    private Component await(Predicate<Component> kind) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof ProcessDialog && window.isShowing()
                        && ((ProcessDialog) window).getStepChoice() == null) {
                    Component found = find((Container) window, kind);
                    if (found != null) {
                        return found;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("The migration dialog shows no such component.");
    }

    private Component find(Container container, Predicate<Component> kind) {
        for (Component child : container.getComponents()) {
            if (kind.test(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
