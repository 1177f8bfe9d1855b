package za.ac.jaldelio.pipt.manager.table;

import java.awt.Dimension;

import javax.swing.JScrollPane;

/**
 * A scroll pane for an element list table, which is only as high as the table needs.
 */
public class ElementListTableScrollPane extends JScrollPane {

    private static final int MAXIMUM_HEIGHT = 300;

    private final ElementListTable table;

    public ElementListTableScrollPane(ElementListTable table) {
        super(table);
        this.table = table;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        int height = table.getTableHeader().getPreferredSize().height + table.getPreferredSize().height
                + getInsets().top + getInsets().bottom + 2;
        return new Dimension(size.width, Math.min(height, MAXIMUM_HEIGHT));
    }
}
