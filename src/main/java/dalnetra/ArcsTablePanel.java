package dalnetra;

import java.util.List;

/**
 * The table of the arcs of a dalnetra.
 */
public class ArcsTablePanel extends MaskObjectsTablePanel<GArc> {
    public ArcsTablePanel(Dalnetra dalnetra) {
        super(dalnetra, "Arcs", new String[] {"xce", "yce", "radius", "width", "segstart", "segend"});
    }

    protected List<GArc> objects() {
        return dalnetra.getArcs();
    }

    protected double value(GArc arc, int column) {
        switch (column) {
        case 0: return arc.getXce();
        case 1: return arc.getYce();
        case 2: return arc.getRadius();
        case 3: return arc.getWidth();
        case 4: return arc.getSegstart();
        default: return arc.getSegend();
        }
    }

    protected void setValue(GArc arc, int column, double value) {
        switch (column) {
        case 0: arc.setXce(value); break;
        case 1: arc.setYce(value); break;
        case 2: arc.setRadius(value); break;
        case 3: arc.setWidth(value); break;
        case 4: arc.setSegstart(value); break;
        default: arc.setSegend(value);
        }
    }
}
