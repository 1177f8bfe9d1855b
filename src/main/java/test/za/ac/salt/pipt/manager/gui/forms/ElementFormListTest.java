/*
 * Edits the lists inside elements through real Swing forms shown in a frame. The helpers build
 * model trees by hand (add), put a form in the frame (show) and find an ElementListTable by
 * element name (table). They open its popup menu with a synthetic right-click (popup), pick an
 * item by text from any submenu (click) and type a value into a cell editor (edit). The tests
 * cover a Salticam filter row that is added, edited and deleted, and a phase 1 proposal completed
 * in its form and then validated. They also check that red text marks only cells of incomplete
 * elements, and that Add without a chosen partner adds nothing. Forms that offer partners need the
 * partner info file, which writePartnerInfo creates in the temporary storage.
 */
package test.za.ac.salt.pipt.manager.gui.forms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.forms.RequestedContributionsPanel;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.manager.navigation.FormFactory;
import za.ac.jaldelio.pipt.manager.table.ElementListTable;
import za.ac.jaldelio.pipt.manager.table.ElementListTableModel;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Bandpass;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/**
 * The lists inside an element are edited in its form: rows are added, inserted and deleted with the
 * table's popup menus and their values are edited in the cells.
 */
public class ElementFormListTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own frame;
     * tearDown disposes of it.
     */
    private final JFrame frame = new JFrame();

    @Before
    public void setUp() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    @Test
    public void salticamFilterIsAddedEditedAndDeleted() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.setCode("Unsubmitted-001");
        proposal.setProposalType(ProposalType.COMMISSIONING);
        // Builds the path from block down to Salticam by hand. Each add returns the new element,
        // so the calls nest.
        Block block = add(proposal.proposalSemester(2027L, 1L, true).getBlocks(true).getBlock(), Block.class);
        SubSubBlock subSubBlock = add(add(block.getSubBlock(), SubBlock.class).getSubSubBlock(), SubSubBlock.class);
        Observation observation = add(add(subSubBlock.getPointing(), Pointing.class).getObservation(), Observation.class);
        TelescopeConfig telescopeConfig = add(observation.getTelescopeConfig(), TelescopeConfig.class);
        Salticam salticam = add(add(telescopeConfig.getPayloadConfig(), PayloadConfig.class).getSalticamOrRssOrHrs(),
                Salticam.class);
        // The live filter list; the assertions read it after each action done in the table.
        List<SalticamFilterArray> filters = salticam.getSalticamProcedure(true).getSalticamFilterArray();
        ElementListTable table = table(show(FormFactory.newInstance(salticam)), "SalticamFilterArray");

        // Row -1 opens the popup below any rows, which is where the table offers its New item.
        click(popup(table, -1), "New SalticamFilterArray");
        assertEquals(1, filters.size());
        // Column 0 holds the row number, so the filter is in column 1 and the exposure time in
        // column 2.
        edit(table, 0, 1, SalticamFilterName.JOHNSON_B);
        edit(table, 0, 2, "30");
        assertEquals(SalticamFilterName.JOHNSON_B, filters.get(0).getFilter());
        assertEquals(30, filters.get(0).getExposureTime().getValue(), 0);
        // The text "30" typed in the cell comes back from the table as the Double 30.0.
        assertEquals(30.0, table.getValueAt(0, 2));

        // The Delete item's text is built from the element's toString, so the label here is
        // derived the same way.
        click(popup(table, 0), "Delete " + filters.get(0));
        assertTrue(filters.isEmpty());
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void phase1ProposalMadeInFormsValidates() throws Exception {
        // The partner file must exist before the form is built, since the partner combo box is
        // filled from it.
        writePartnerInfo();
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode("Unsubmitted-002");
        proposal.setProposalType(ProposalType.SCIENCE);
        proposal.setYear(2027L);
        proposal.setSemester(1L);
        Investigator investigator = add(proposal.getInvestigators(true).getInvestigator(), Investigator.class);
        investigator.setSurname("Investigator");
        investigator.setEmail("pi@example.org");
        investigator.setPartner(Partner.POLAND);
        investigator.getInstitute(true).setName("Rutgers University");
        // The principal investigator and contact refer to the investigator through the same e-mail
        // address.
        proposal.setPrincipalInvestigator("pi@example.org");
        proposal.setPrincipalContact("pi@example.org");
        proposal.getScientificJustification(true).setPath("Included/ScientificJustification.pdf");
        for (String name : List.of("Star A", "Star B")) {
            Target target = add(proposal.getTargets(true).getTarget(), Target.class);
            target.setName(name);
            target.setMandatory(true);
            target.getMagnitudeRange(true).setBandpass(Bandpass.V);
        }
        // The targets exist before the form is shown, so the observation rows can name them.
        Form form = show(FormFactory.newInstance(proposal));

        // two observations of 3600 seconds, one for each target
        ElementListTable observations = table(form, "Observation");
        // The first observation is created from below the rows (the table is empty); the second is
        // created from the popup of row 0.
        click(popup(observations, -1), "New P1Observation");
        click(popup(observations, 0), "New P1Observation");
        for (int row = 0; row < 2; row++) {
            // Rows 0 and 1 get different targets. Column 2 holds the time and the last column
            // holds the ranking.
            edit(observations, row, 1, row == 0 ? "Star A" : "Star B");
            edit(observations, row, 2, "3600");
            edit(observations, row, observations.getColumnCount() - 1, Ranking.HIGH);
        }

        // a time request of 7200 seconds, split between two partners
        ElementListTable timeRequests = table(form, "TimeRequest");
        click(popup(timeRequests, -1), "New P1TimeRequest");
        // Cells 1 to 4 of the new request receive year 2027, semester 1 and the values 7200 and
        // 3600.
        edit(timeRequests, 0, 1, "2027");
        edit(timeRequests, 0, 2, "1");
        edit(timeRequests, 0, 3, "7200");
        edit(timeRequests, 0, 4, "3600");
        // The row is selected first; the contributions added below are expected to belong to this
        // request.
        timeRequests.setRowSelectionInterval(0, 0);
        JButton addPartner = component(form.getComponent(), JButton.class, b -> b.getText().equals("Add"));
        // The combo box is searched for only inside the panel that holds the Add button, so it is
        // the partner chooser.
        JComboBox<?> partnerComboBox = component(addPartner.getParent(), JComboBox.class, c -> true);
        for (int i = 0; i < 2; i++) {
            // Adds the first two partners in the combo box, one per click.
            partnerComboBox.setSelectedIndex(i);
            addPartner.doClick();
        }
        // Each added partner brings a percentage field. The values 60 and 40 split the request and
        // sum to 100.
        List<JTextField> percentages = components(addPartner.getParent(), JTextField.class, f -> true);
        for (int i = 0; i < 2; i++) {
            percentages.get(i).setText(i == 0 ? "60" : "40");
            ((UpdatableValue) percentages.get(i)).forceUpdate();
        }

        P1TimeRequest timeRequest = proposal.getTimeRequest().get(0);
        assertEquals(2, timeRequest.getRequestedContribution().size());
        ((XmlElement) proposal).validate(SchemaType.STRICT);
        for (Iterator<XmlElement> it = proposal.descendants(true); it.hasNext();) {
            it.next().performNonSchemaChecking();
        }
        // The total comes from the time request typed above: 7200 seconds.
        assertEquals(7200, proposal.totalTimeRequest(), 0);
        // The test expects 7200 seconds for each of the two targets.
        assertArrayEquals(new double[] { 7200, 7200 }, proposal.timeForTargets(), 0);
    }

    @Test
    public void onlyCellsOfIncompleteElementsAreRed() {
        // Two new, empty targets, both incomplete.
        XmlElementList<Target> targets = XmlElement.newInstance(P1Proposal.class).getTargets(true).getTarget();
        add(targets, Target.class);
        add(targets, Target.class);
        // A table built directly on the list, with an empty header for the row-number column and
        // "Target" for the element column.
        ElementListTable table = new ElementListTable(targets,
                new ElementListTableModel(targets, List.of(""), List.of("Target")));
        // The element cell of the first, incomplete target is expected to be red.
        assertEquals(Color.RED, table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1).getForeground());
        // the row number of the next row is no element
        assertEquals(table.getForeground(), table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0).getForeground());
    }

    @Test
    public void addWithoutChosenPartnerAddsNoContribution() throws Exception {
        writePartnerInfo();
        P1TimeRequest timeRequest = XmlElement.newInstance(P1TimeRequest.class);
        // The panel is built on its own, without a form or frame.
        Component panel = new RequestedContributionsPanel(timeRequest).$$$getRootComponent$$$();
        // Index -1 leaves no partner chosen when Add is clicked.
        component(panel, JComboBox.class, c -> true).setSelectedIndex(-1);
        component(panel, JButton.class, b -> b.getText().equals("Add")).doClick();
        assertTrue(timeRequest.getRequestedContribution().isEmpty());
    }

    private static void writePartnerInfo() throws Exception {
        File partners = LocalDataStorage.getPartnerInfoFile();
        // The parent directories may not exist yet in the fresh temporary storage.
        partners.getParentFile().mkdirs();
        Files.writeString(partners.toPath(), "Poland\n\nRutgers University\n\n");
    }

    /**
     * Creates an element, appends it and returns it, so nested calls build a tree in one
     * expression.
     */
    private static <T extends XmlElement> T add(List<? super T> list, Class<T> type) {
        T element = XmlElement.newInstance(type);
        list.add(element);
        return element;
    }

    private Form show(Form form) {
        frame.add(new JScrollPane(form.getComponent()));
        frame.setSize(1200, 900);
        // The frame is shown so the components are laid out, which gives the table real sizes and
        // cell rectangles for popup to use.
        frame.setVisible(true);
        return form;
    }

    private static ElementListTable table(Form form, String elementName) {
        return component(form.getComponent(), ElementListTable.class,
                t -> t.getElements().getElementName().equals(elementName));
    }

    /**
     * Right-clicks the table on a row, or below the rows if the row is -1, and returns the popup menu.
     */
    private MenuElement popup(JTable table, int row) {
        // Lays out again, so that rows added by an earlier action are reflected in the table
        // height and cell rectangles.
        frame.validate();
        // For a row, one pixel below the top of its cell. For -1, the table's bottom pixel row,
        // which the callers treat as below the rows.
        int y = row >= 0 ? table.getCellRect(row, 0, true).y + 1 : table.getHeight() - 1;
        // A right-button press at x = 5 with popupTrigger set, as the platform reports a popup
        // click.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, y, 1, true, MouseEvent.BUTTON3));
        // The opened popup menu becomes the first element of the menu selection path.
        return MenuSelectionManager.defaultManager().getSelectedPath()[0];
    }

    /**
     * Clicks the first item with the given text in the menu or its submenus.
     */
    private static boolean click(MenuElement menu, String text) {
        // Searches depth-first: each item is tried before the submenus of later items.
        for (MenuElement item : menu.getSubElements()) {
            if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
                ((JMenuItem) item).doClick();
                // Clearing the selection path closes the menu, so the next popup call starts from
                // an empty path.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                return true;
            }
            if (click(item, text)) {
                return true;
            }
        }
        return false;
    }

    private static void edit(JTable table, int row, int column, Object value) {
        // Starts the cell's editor, which is either a combo box or a text field with
        // UpdatableValue.
        table.editCellAt(row, column);
        Component editor = table.getEditorComponent();
        if (editor instanceof JComboBox) {
            ((JComboBox<?>) editor).setSelectedItem(value);
        } else {
            ((JTextField) editor).setText(value.toString());
            ((UpdatableValue) editor).forceUpdate();
        }
        // Stopping the edit commits the value to the model, which the assertions then read.
        table.getCellEditor().stopCellEditing();
    }

    private static <T> T component(Component root, Class<T> type, Predicate<T> predicate) {
        // Returns the first match in depth-first order; throws IndexOutOfBoundsException if
        // nothing matches.
        return components(root, type, predicate).get(0);
    }

    private static <T> List<T> components(Component root, Class<T> type, Predicate<T> predicate) {
        List<T> found = new ArrayList<T>();
        // The root is tested before its children, so parents precede their descendants in the
        // result.
        if (type.isInstance(root) && predicate.test(type.cast(root))) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(components(child, type, predicate));
            }
        }
        return found;
    }
}
