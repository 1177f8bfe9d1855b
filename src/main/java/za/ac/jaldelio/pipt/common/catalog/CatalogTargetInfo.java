package za.ac.jaldelio.pipt.common.catalog;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * The catalog information of a target: its name in the catalog and its J2000 position.
 */
public class CatalogTargetInfo {

    /** Positions differing by less than this (in degrees) count as equal. */
    private static final double POSITION_TOLERANCE = 1e-7;

    private final String name;

    private final double rightAscension;

    private final double declination;

    /**
     * @param name the name in the catalog
     * @param rightAscension the J2000 right ascension, in degrees
     * @param declination the J2000 declination, in degrees
     */
    public CatalogTargetInfo(String name, double rightAscension, double declination) {
        this.name = name;
        this.rightAscension = rightAscension;
        this.declination = declination;
    }

    public String getName() {
        return name;
    }

    public double getRightAscension() {
        return rightAscension;
    }

    public double getDeclination() {
        return declination;
    }

    /**
     * Returns the differences between this information and the (J2000) position of the given target. Targets
     * without a fixed position have no differences.
     */
    public List<CatalogTargetInfoDifference> differences(Target target) {
        List<CatalogTargetInfoDifference> differences = new ArrayList<CatalogTargetInfoDifference>();
        if (!target.isSidereal() || target.getCoordinates() == null) {
            return differences;
        }
        Position position = target.position(AstronomicalData.J2000).positionAtEquinox(AstronomicalData.J2000);
        if (Math.abs(position.getRAAngle() - rightAscension) > POSITION_TOLERANCE) {
            differences.add(new CatalogTargetInfoDifference("right ascension", rightAscension, position.getRAAngle()));
        }
        if (Math.abs(position.getDecAngle() - declination) > POSITION_TOLERANCE) {
            differences.add(new CatalogTargetInfoDifference("declination", declination, position.getDecAngle()));
        }
        return differences;
    }
}
