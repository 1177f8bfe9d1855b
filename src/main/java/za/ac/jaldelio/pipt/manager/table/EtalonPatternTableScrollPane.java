package za.ac.jaldelio.pipt.manager.table;

import java.awt.Dimension;

/**
 * Scroll pane for an etalon pattern table, whose preferred size can be scaled.
 */
public class EtalonPatternTableScrollPane extends ElementListTableScrollPane {

    private double widthFactor = 1.0;

    private double heightFactor = 1.0;

    public EtalonPatternTableScrollPane(EtalonPatternTable table) {
        super(table);
    }

    /**
     * Scales the preferred size.
     *
     * @param widthFactor the factor for the preferred width
     * @param heightFactor the factor for the preferred height
     */
    public void rescale(double widthFactor, double heightFactor) {
        this.widthFactor = widthFactor;
        this.heightFactor = heightFactor;
        revalidate();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension((int) Math.round(widthFactor * size.width), (int) Math.round(heightFactor * size.height));
    }
}
