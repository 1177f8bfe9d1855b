/*
 * Binds the generic table to the dalnetra's reference stars, with three columns for xce, yce and
 * radius.
 */
package dalnetra;

import java.util.List;

/**
 * The table of the reference stars of a dalnetra.
 */
public class RefstarsTablePanel extends MaskObjectsTablePanel<GRefstar> {
    public RefstarsTablePanel(Dalnetra dalnetra) {
        super(dalnetra, "Reference stars", new String[] {"xce", "yce", "radius"});
    }

    protected List<GRefstar> objects() {
        return dalnetra.getRefstars();
    }

    /**
     * Column 0 is xce and column 1 is yce. Any other index, in practice 2, falls to radius, both
     * here and in setValue.
     */
    protected double value(GRefstar refstar, int column) {
        switch (column) {
        case 0: return refstar.getXce();
        case 1: return refstar.getYce();
        default: return refstar.getRadius();
        }
    }

    protected void setValue(GRefstar refstar, int column, double value) {
        switch (column) {
        case 0: refstar.setXce(value); break;
        case 1: refstar.setYce(value); break;
        default: refstar.setRadius(value);
        }
    }
}
