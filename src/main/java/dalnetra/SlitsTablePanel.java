/*
 * Shows a dalnetra's slits as table rows with five numeric columns: centre x, centre y, width,
 * length and tilt. objects() supplies the slit list, and value and setValue map a column index
 * onto the matching slit getter or setter.
 */
package dalnetra;

import java.util.List;

/**
 * The table of the slits of a dalnetra.
 */
public class SlitsTablePanel extends MaskObjectsTablePanel<GSlit> {
    public SlitsTablePanel(Dalnetra dalnetra) {
        super(dalnetra, "Slits", new String[] {"xce", "yce", "width", "length", "tilt"});
    }

    protected List<GSlit> objects() {
        return dalnetra.getSlits();
    }

    protected double value(GSlit slit, int column) {
        switch (column) {
        case 0: return slit.getXce();
        case 1: return slit.getYce();
        case 2: return slit.getWidth();
        case 3: return slit.getLength();
        // Any index other than 0 to 3 falls through to tilt, so column 4 and any out-of-range
        // index both read the tilt.
        default: return slit.getTilt();
        }
    }

    protected void setValue(GSlit slit, int column, double value) {
        switch (column) {
        case 0: slit.setXce(value); break;
        case 1: slit.setYce(value); break;
        case 2: slit.setWidth(value); break;
        case 3: slit.setLength(value); break;
        // As in value, every index other than 0 to 3 writes the tilt.
        default: slit.setTilt(value);
        }
    }
}
