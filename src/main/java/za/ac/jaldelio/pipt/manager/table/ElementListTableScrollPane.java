package za.ac.jaldelio.pipt.manager.table;

import java.awt.Dimension;

import javax.swing.JScrollPane;

/**
 * A scroll pane for an element list table, which is only as high as the table needs (and at least
 * a row high, leaving room for adding rows to an empty table).
 */
public class ElementListTableScrollPane extends JScrollPane {

    private static final int MAXIMUM_HEIGHT = 300;

    private final ElementListTable table;

    private double widthFactor = 1.0;

    private double heightFactor = 1.0;

    public ElementListTableScrollPane(ElementListTable table) {
        super(table);
        this.table = table;
    }

    /**
     * The layout around this scroll pane is redone when the table's rows change, since it grows and
     * shrinks with them.
     */
    @Override
    public boolean isValidateRoot() {
        return false;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        int height = table.getTableHeader().getPreferredSize().height + Math.max(table.getPreferredSize().height, table.getRowHeight())
                + getInsets().top + getInsets().bottom + 2;
        return new Dimension((int) (widthFactor * size.width), (int) (heightFactor * Math.min(height, MAXIMUM_HEIGHT)));
    }

    /**
     * Scales the preferred width and height of this scroll pane by the given factors.
     */
    public void rescale(double widthFactor, double heightFactor) {
        this.widthFactor = widthFactor;
        this.heightFactor = heightFactor;
        revalidate();
    }
}
