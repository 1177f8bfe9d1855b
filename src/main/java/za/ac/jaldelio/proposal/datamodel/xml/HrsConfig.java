/*
 * Holds the HRS configuration element. When fields are unset it defaults them to a science
 * exposure, the iodine cell out, ThAr use with the iodine cell, and the fibre on the star. Its
 * checks allow the ThAr and iodine cell positions only in high stability mode, and nod and shuffle
 * only in low resolution mode. A null mode skips all of these checks. Warnings are stored in
 * nonSchemaWarnings under the two public key constants, so each kind of warning holds at most one
 * message.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsConfigImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsTargetLocation;

@XmlType(namespace = "", name = "HrsConfig")
@XmlRootElement(namespace = "", name = "HrsConfig")
public class HrsConfig
        extends HrsConfigImpl
{
    /**
     * The name of the warning when the HRS mode was changed.
     */
    public static final String MODE_CHANGED_WARNING = "HrsModeChangedWarning";

    /**
     * The name of the warning when the HRS target is split between the target and the simultaneous comparison star.
     */
    public static final String TARGET_LOCATION_WARNING = "TargetLocationWarning";

    public HrsConfig() {
        init();
    }

    /**
     * Each default is applied only when the field is null, so values read from XML are never
     * replaced.
     */
    @Override
    protected void customInit()
    {
        if (getExposureType() == null)
            _setExposureType(HrsExposureType.SCIENCE);

        if (getIodineCellPosition() == null)
            _setIodineCellPosition(HrsIodineCellPosition.OUT);

        if (isUseThArWithIodineCell() == null)
            _setUseThArWithIodineCell(true);

        if (getTargetLocation() == null)
            _setTargetLocation(HrsTargetLocation.STAR);
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Check that iodine cell related options are only allowed in the high stability mode.
        if (getIodineCellPosition() == HrsIodineCellPosition.THAR &&
                getMode() != null && getMode() != HrsMode.HIGH_STABILITY) {
            String message = "The ThAr lamp can only be used in the high stability mode.";
            throw new NonSchemaValidationException(message, true);
        }

        if (getIodineCellPosition() == HrsIodineCellPosition.IN &&
                getMode() != null && getMode() != HrsMode.HIGH_STABILITY) {
            String message = "The iodine cell can only be used in the high stability mode.";
            throw new NonSchemaValidationException(message, true);
        }

        // Check that nod and shuffle is only allowed in the low resolution mode.
        HrsNodAndShuffle nodAndShuffle = getNodAndShuffle();
        // Because && binds tighter than ||, nod and shuffle counts as used when the interval has a
        // non-null value or the count is set. For example, an interval element whose value is null
        // and a null count does not trigger the error.
        if (nodAndShuffle != null &&
                (nodAndShuffle.getNodInterval() != null && nodAndShuffle.getNodInterval().getValue() != null ||
                        nodAndShuffle.getNodCount() != null) && getMode() != null && getMode() != HrsMode.LOW_RESOLUTION) {
            String message = "Nod and shuffle can only be used in the low resolution mode.";
            throw new NonSchemaValidationException(message, true);
        }
    }

    @Override
    protected void collectWarnings() {
        // If the mode was changed, display a warning message.
        if (Phase1Phase2Consistency.isHrsModeChanged(this)) {
            String mode = null;
            // Switching on a null enum throws NullPointerException, so this relies on getMode()
            // being non-null whenever the mode is reported as changed.
            switch (getMode()) {
                case LOW_RESOLUTION:
                    mode = "low resolution";
                    break;

                case MEDIUM_RESOLUTION:
                    mode = "medium resolution";
                    break;

                case HIGH_RESOLUTION:
                    mode = "high resolution";
                    break;

                case HIGH_STABILITY:
                    mode = "high stability";
                    break;

                case INT_CAL_FIBRE:
                    mode = "ThAr";
                    break;
            }

            // Putting the message under MODE_CHANGED_WARNING replaces any earlier mode warning
            // rather than adding a second one.
            String message = "The " + mode + " mode wasn't requested in the Phase 1 proposal.";
            nonSchemaWarnings.put(MODE_CHANGED_WARNING, message);
        }

        // If the target location is split, display a warning message.
        if (getTargetLocation() == HrsTargetLocation.BISECT) {
            String message = "Please explain in the comments for this Block why the fibre needs to be positioned between target and comparison star, rather than on the target.";
            nonSchemaWarnings.put(TARGET_LOCATION_WARNING, message);
        }
    }
}
