/*
 * Checks the mask of a window and reports every problem in one message dialog, or says the mask is
 * valid. validate collects the problems in a fixed order: coordinate system, centre, number of
 * reference stars, then the position of each slit, reference star and arc. Each position is
 * converted to mask coordinates by the mask and compared against a circular field radius.
 */
package dalnetra.menu;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import apps.Psmt;
import dalnetra.Coosys;
import dalnetra.Dalnetra;
import dalnetra.GArc;
import dalnetra.GRefstar;
import dalnetra.GSlit;

/**
 * Validates the mask of a slit mask tool window: it must be in sky coordinates with its centre
 * set, have enough reference stars, and all its slits, reference stars and arcs must lie in the
 * field of view.
 */
public class ValidationAction extends AbstractAction {
    /** The radius of the field of view (arcseconds). */
    public static final double FIELD_RADIUS = 240;

    private final Psmt psmt;

    public ValidationAction(Psmt psmt) {
        super("Validate", Icons.icon("Valid"));
        putValue(Action.SHORT_DESCRIPTION, "Validate the mask");
        this.psmt = psmt;
    }

    public void actionPerformed(ActionEvent event) {
        List<String> problems = validate(psmt.getDalnetra());
        if (problems.isEmpty()) {
            JOptionPane.showMessageDialog(psmt, "The mask is valid.", "Validation", JOptionPane.INFORMATION_MESSAGE);
        } else {
            // The problems go one per line under a heading, so two problems produce a three-line
            // message.
            StringBuilder message = new StringBuilder("The mask is not valid:");
            for (String problem : problems) {
                message.append("\n- ").append(problem);
            }
            JOptionPane.showMessageDialog(psmt, message.toString(), "Validation", JOptionPane.WARNING_MESSAGE);
        }
    }

    /** The problems of a mask (none if it is valid). */
    public static List<String> validate(Dalnetra dalnetra) {
        List<String> problems = new ArrayList<String>();
        if (dalnetra.getCoosys() != Coosys.RADEC) {
            problems.add("The mask must be in sky coordinates (RADEC).");
            // Returning at once means a mask that is not in RADEC reports only this problem, and
            // all the later checks are skipped.
            return problems;
        }
        // The centre counts as unset only when both RA and Dec are exactly 0.0.
        if (dalnetra.getCenterRA() == 0.0 && dalnetra.getCenterDec() == 0.0) {
            problems.add("The mask centre hasn't been set.");
        }
        // Psmt.PFIS_NUMREFSTARS sets the minimum number of reference stars, and the same constant
        // appears in the message.
        if (dalnetra.getRefstars().size() < Psmt.PFIS_NUMREFSTARS) {
            problems.add("The mask needs at least " + Psmt.PFIS_NUMREFSTARS + " reference star(s).");
        }
        // Objects are numbered from 1 in list order, so the first slit is reported as "Slit 1".
        for (int i = 0; i < dalnetra.getSlits().size(); i++) {
            GSlit slit = dalnetra.getSlits().get(i);
            checkInField(dalnetra, slit.getXce(), slit.getYce(), "Slit " + (i + 1), problems);
        }
        for (int i = 0; i < dalnetra.getRefstars().size(); i++) {
            GRefstar refstar = dalnetra.getRefstars().get(i);
            checkInField(dalnetra, refstar.getXce(), refstar.getYce(), "Reference star " + (i + 1), problems);
        }
        for (int i = 0; i < dalnetra.getArcs().size(); i++) {
            GArc arc = dalnetra.getArcs().get(i);
            checkInField(dalnetra, arc.getXce(), arc.getYce(), "Arc " + (i + 1), problems);
        }
        return problems;
    }

    private static void checkInField(Dalnetra dalnetra, double ra, double dec, String name, List<String> problems) {
        Point2D.Double position = dalnetra.skyToMask(ra, dec);
        // The test is on the distance from the origin, and only a strict excess fails. With radius
        // 240, the position (200, 150) is 250 away and is reported, while (144, 192) is exactly
        // 240 away and passes.
        if (Math.hypot(position.x, position.y) > FIELD_RADIUS) {
            problems.add(name + " lies outside the field of view.");
        }
    }
}
