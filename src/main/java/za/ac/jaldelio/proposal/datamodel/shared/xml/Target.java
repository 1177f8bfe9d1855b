/*
 * Represents a proposal target and works out where it is in the sky at a given time. position
 * chooses the method: fixed coordinates (with optional proper motion) take precedence, then an
 * attached table of moving-target coordinates, and otherwise it returns null. For moving targets
 * the parsed table and its epochs are cached in two parallel lists, which are reused only while
 * retainingMovingTargetCoordinates is true. Non-schema checking rejects a name that another target
 * in the same proposal already uses.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.astro.util.AngleHelper;
import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.MovingTargetCoordinates;
import za.ac.jaldelio.pipt.common.MovingTargetDataParser;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TargetImpl;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Target")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Target")
public class Target extends TargetImpl implements Named, TargetPosition {

    @XmlTransient
    private Moon moonHint;

    @XmlTransient
    private Ranking rankingHint;

    @XmlTransient
    private Long observingTimeHint;
    
    /**
     * Parallel to movingTargetEpochs: entry i of that list is the epoch of entry i here.
     */
    @XmlTransient
    private List<MovingTargetCoordinates> movingTargetCoordinatesList;
    
    @XmlTransient
    private List<Date> movingTargetEpochs;
    
    /**
     * When false, the coordinates table is parsed again on every non-sidereal position call.
     */
    @XmlTransient
    private boolean retainingMovingTargetCoordinates;

    @XmlTransient
    public static final String TARGET_COPY_NAME_PREFIX = "((==COPY==)) ";
    
    public Target() {
        super();
        init();
    }

    protected void customInit() {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // The check runs only for a named target that sits inside a Proposal; equals skips this
        // target itself in the loop.
        if ( getName() != null && ancestor(za.ac.jaldelio.datamodel.Proposal.class) != null ) {
            for ( Target target : ancestor(za.ac.jaldelio.datamodel.Proposal.class).targetList() ) {
                if ( !equals(target) && getName().equals(target.getName()) ) {
                    String message = "The target name is used for another target already: " + getName();
                    throw new NonSchemaValidationException(message, false);
                }
            }
        }
    }

    @Override
    public Position position(Date t) {
        if (getCoordinates() != null) {
            return siderealTargetPosition(t);
        } else if (getCoordinatesTable() != null) {
            return nonSiderealTargetPosition(t);
        } else {
            return null;
        }
    }

    @Override
    public boolean isSidereal() {
        // True whenever there is no coordinates table, even if Coordinates is also absent.
        return getCoordinatesTable() == null;
    }

    private Position siderealTargetPosition(Date t) {
        removeEmptyElements();

        Date t0;
        double dAlphaDT, dDeltaDt;

        ProperMotionAndEpoch properMotionAndEpoch = getCoordinates().getProperMotionAndEpoch();
        if (properMotionAndEpoch != null) {
            // If any part of the proper motion is missing, the method returns null rather than a
            // partial position.
            if (properMotionAndEpoch.getEpoch() == null) return null;
            if (properMotionAndEpoch.getRightAscensionDot(true).getValue() == null) return null;
            if (properMotionAndEpoch.getDeclinationDot(true).getValue() == null) return null;

            t0 = properMotionAndEpoch.getEpoch().toGregorianCalendar().getTime();
            dAlphaDT = properMotionAndEpoch.getRightAscensionDot().getValue();
            dDeltaDt = properMotionAndEpoch.getDeclinationDot().getValue();
        } else {
            // With no proper motion both rates are zero, so this reference time has no effect on
            // the result.
            t0 = new Date();
            dAlphaDT = 0;
            dDeltaDt = 0;
        }

        Double alpha = getCoordinates().getRightAscension(true).toAngle();
        Double delta = getCoordinates().getDeclination(true).toAngle();
        // An equinox is required, because the returned Position carries it.
        if (getCoordinates().getEquinox() == null) return null;
        Date equinox = Position.equinoxAsDate(coordinates.getEquinox());

        if (alpha == null || delta == null) return null;

        // proper motion is given in arcsec/year; it is converted to a shift in degrees since the epoch
        double dAlpha = ((dAlphaDT / 3600.0) * (((double) (t.getTime() - t0.getTime())) / AstronomicalData.MILLISECONDS_PER_YEAR));
        // Example: a rate of 3.6 arcsec/year over exactly one MILLISECONDS_PER_YEAR gives 3.6 /
        // 3600 × 1 = 0.001 degree.
        double dDelta = ((dDeltaDt / 3600.0) * (((double) (t.getTime() - t0.getTime())) / AstronomicalData.MILLISECONDS_PER_YEAR));

        return new Position(alpha + dAlpha, delta + dDelta, equinox);
    }

    private Position nonSiderealTargetPosition(Date t) {
        Attachment attachment = getCoordinatesTable().getAttachment();
        // A coordinates table with no attachment gives no position.
        if (attachment == null) return null;

        try {
            double minDeltaT = Double.POSITIVE_INFINITY;
            int minMTCIndex = -1;
            
            // The file is parsed again when either cache list is missing or retention is off; the
            // epochs are rebuilt to match the new list.
            if (movingTargetCoordinatesList == null || movingTargetEpochs == null || !retainingMovingTargetCoordinates) {
                File file = attachment.getAttachmentFile();
                MovingTargetDataParser parser = new MovingTargetDataParser();
                // try-with-resources closes the stream even when parsing throws.
                try (FileInputStream in = new FileInputStream(file)) {
                    movingTargetCoordinatesList = parser.parse(in);
                }
                movingTargetEpochs = new ArrayList<Date>();
                for ( MovingTargetCoordinates mtc : movingTargetCoordinatesList )
                    movingTargetEpochs.add(mtc.getEpoch().toGregorianCalendar().getTime());
            }
            
            // Linear scan for the entry whose epoch is nearest to t; the strict < keeps the
            // earlier index on ties.
            for (int i=0; i<movingTargetCoordinatesList.size(); i++) {
                double absDeltaT = Math.abs(t.getTime() - movingTargetEpochs.get(i).getTime());
                if (absDeltaT < minDeltaT) {
                    minDeltaT = absDeltaT;
                    minMTCIndex = i;
                }
            }

            // If the table is empty, minMTCIndex is still -1, so get throws; the catch below wraps
            // that error.
            MovingTargetCoordinates minMTC = movingTargetCoordinatesList.get(minMTCIndex);
            Date equinox = minMTC.getEquinox();
            long epoch = movingTargetEpochs.get(minMTCIndex).getTime();
            // This value is negative when t is earlier than the chosen epoch, so the position is
            // extrapolated backwards.
            double deltaTYears = (t.getTime() - epoch) / (double) AstronomicalData.MILLISECONDS_PER_YEAR;
            // Rates are in arcsec/year, and dividing by 3600 gives degrees. Example: 0.5 years ×
            // 7200 arcsec/year / 3600 = +1 degree.
            double ra = minMTC.getPosition().getRAAngle() + deltaTYears * minMTC.getRightAscensionDot() / 3600;
            ra = AngleHelper.reducedAngle(ra);
            double dec = minMTC.getPosition().getDecAngle() + deltaTYears * minMTC.getDeclinationDot() / 3600;

            return new Position(ra, dec, equinox);
        } catch (Exception e) {
            // Every exception, checked or not, including parse and I/O errors, is rethrown as a
            // RuntimeException that keeps the cause.
            throw new RuntimeException("The target position couldn't be calculated: " + e.getMessage(), e);
        }
    }
    
    public void setRetainingMovingTargetCoordinates(boolean retainingMovingTargetCoordinates) {
        // Turning retention off drops the cached list, so the next call parses the file again.
        if (!retainingMovingTargetCoordinates)
            movingTargetCoordinatesList = null;
        this.retainingMovingTargetCoordinates = retainingMovingTargetCoordinates;
    }
    
    public boolean isRetainingMovingTargetCoordinates() {
        return retainingMovingTargetCoordinates;
    }

    @Override
    public String[][][] choiceGroups() {
        // One choice group with a single pair: Coordinates and CoordinatesTable are alternatives.
        String[][][] choiceGroups = new String[1][1][2];
        choiceGroups[0][0][0] = "Coordinates";
        choiceGroups[0][0][1] = "CoordinatesTable";
        return choiceGroups;
    }

}
