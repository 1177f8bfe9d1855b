package za.ac.jaldelio.pipt.utilities.mapper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.proposal.datamodel.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * Maps targets into the database: the table <code>Target</code>, with its position
 * (<code>TargetCoordinates</code>), proper motion (<code>MovingTarget</code>), periodic ephemeris
 * (<code>PeriodicTarget</code>), magnitude range (<code>TargetMagnitudes</code>) and coordinates
 * table (<code>MovingTable</code>, <code>MovingTableFile</code>). Positions, proper motions,
 * ephemerides and magnitude ranges are shared by equal targets.
 */
public class TargetMapper extends AbstractMapper {

    /**
     * @param proposal the proposal whose targets are mapped (if not null, only its targets are
     *                 inserted)
     * @param mappingInfo object containing id mapping and other information necessary for
     *                    inserting into the database
     */
    public TargetMapper(IProposal proposal, MappingInfo mappingInfo) {
        super(mappingInfo);
        this.proposal = proposal;
    }

    /**
     * Inserts a target. The id is "null" if the target is not one of the proposal's targets.
     * @param target the target
     * @return the id of the inserted target
     * @throws Exception if the target cannot be inserted
     */
    @Mapping(Target.class)
    public DoNotInsertDescendants insertTarget(Target target) throws Exception {
        if (proposal != null && (proposal.getTargets(false) == null
                || !proposal.getTargets(false).getTarget().contains(target))) {
            return new DoNotInsertDescendants("null");
        }
        Map<String, Table> tables = mappingInfo.getTables();
        List<TableEntry> entries = new ArrayList<TableEntry>();
        entries.add(new TableEntry("Target_Name", target.getName()));
        if (target.getTargetType() != null) {
            entries.add(new TableEntry("TargetSubType_Id", tables.get("TargetSubType")
                    .primaryKeyValueWithInsert(new TableEntry("SubType", target.getTargetType().value()))));
        }
        Coordinates coordinates = target.getCoordinates();
        if (coordinates != null) {
            entries.add(new TableEntry("TargetCoordinates_Id", insert(coordinates)));
            if (coordinates.getProperMotionAndEpoch() != null) {
                entries.add(new TableEntry("MovingTarget_Id", insert(coordinates.getProperMotionAndEpoch())));
            }
        }
        if (target.getMagnitudeRange() != null) {
            entries.add(new TableEntry("TargetMagnitudes_Id", insert(target.getMagnitudeRange())));
        }
        if (target.getPeriodicTargetEphemeris() != null) {
            entries.add(new TableEntry("PeriodicTarget_Id", insert(target.getPeriodicTargetEphemeris())));
        }
        if (target.getHorizonsEphemerides() != null) {
            entries.add(new TableEntry("HorizonsIdentifier", target.getHorizonsEphemerides().getIdentifier()));
        }
        int targetId = tables.get("Target").insert(entries.toArray(new TableEntry[0]));
        if (target.getCoordinatesTable() != null) {
            insertCoordinatesTable(target.getCoordinatesTable(), targetId);
        }
        return new DoNotInsertDescendants(targetId);
    }

    /**
     * Inserts a target position, unless the same position exists already.
     * @param coordinates the position
     * @return the id of the position
     * @throws Exception if the position cannot be inserted
     */
    @Mapping(Coordinates.class)
    public String insertCoordinates(Coordinates coordinates) throws Exception {
        return mappingInfo.getTables().get("TargetCoordinates").primaryKeyValueWithInsert(
                new TableEntry("RaH", coordinates.getRightAscension().getHours()),
                new TableEntry("RaM", coordinates.getRightAscension().getMinutes()),
                new TableEntry("RaS", coordinates.getRightAscension().getSeconds()),
                new TableEntry("DecSign", coordinates.getDeclination().getSign().value()),
                new TableEntry("DecD", coordinates.getDeclination().getDegrees()),
                new TableEntry("DecM", coordinates.getDeclination().getArcminutes()),
                new TableEntry("DecS", coordinates.getDeclination().getArcseconds()),
                new TableEntry("Equinox", coordinates.getEquinox())).toString();
    }

    /**
     * Inserts a proper motion, unless the same proper motion exists already.
     * @param properMotionAndEpoch the proper motion and its epoch
     * @return the id of the proper motion
     * @throws Exception if the proper motion cannot be inserted
     */
    @Mapping(ProperMotionAndEpoch.class)
    public String insertProperMotionAndEpoch(ProperMotionAndEpoch properMotionAndEpoch) throws Exception {
        Timestamp epoch = properMotionAndEpoch.getEpoch() != null
                ? new Timestamp(properMotionAndEpoch.getEpoch().toGregorianCalendar().getTimeInMillis()) : null;
        return mappingInfo.getTables().get("MovingTarget").primaryKeyValueWithInsert(
                new TableEntry("RaDot", properMotionAndEpoch.getRightAscensionDot().getValue()),
                new TableEntry("DecDot", properMotionAndEpoch.getDeclinationDot().getValue()),
                new TableEntry("Epoch", epoch)).toString();
    }

    /**
     * Inserts a periodic ephemeris, unless the same ephemeris exists already.
     * @param ephemeris the ephemeris
     * @return the id of the ephemeris
     * @throws Exception if the ephemeris cannot be inserted
     */
    @Mapping(PeriodicTargetEphemeris.class)
    public String insertPeriodicTargetEphemeris(PeriodicTargetEphemeris ephemeris) throws Exception {
        Map<String, Table> tables = mappingInfo.getTables();
        Object timeBaseId = tables.get("TimeBase").primaryKeyValue(
                new TableEntry("TimeBase", ephemeris.getTimeZero().getTimeBase().value()));
        return tables.get("PeriodicTarget").primaryKeyValueWithInsert(
                new TableEntry("TimeBase_Id", timeBaseId),
                new TableEntry("TimeZero", ephemeris.getTimeZero().getTimeValue()),
                new TableEntry("Period", ephemeris.getPeriod().getValue()),
                new TableEntry("Pdot", ephemeris.getPdot() != null ? ephemeris.getPdot().getValue() : null)).toString();
    }

    /**
     * Inserts a magnitude range, unless the same range exists already.
     * @param magnitudeRange the magnitude range
     * @return the id of the magnitude range
     * @throws Exception if the range cannot be inserted
     */
    @Mapping(MagnitudeRange.class)
    public String insertMagnitudeRange(MagnitudeRange magnitudeRange) throws Exception {
        Map<String, Table> tables = mappingInfo.getTables();
        Object bandpassId = tables.get("Bandpass").primaryKeyValue(
                new TableEntry("Bandpass", magnitudeRange.getBandpass().value()));
        return tables.get("TargetMagnitudes").primaryKeyValueWithInsert(
                new TableEntry("Bandpass_Id", bandpassId),
                new TableEntry("MinMag", magnitudeRange.getMinimum()),
                new TableEntry("MaxMag", magnitudeRange.getMaximum())).toString();
    }

    /**
     * Inserts the coordinates table of a target, with the content of its file.
     */
    private void insertCoordinatesTable(CoordinatesTable coordinatesTable, int targetId) throws Exception {
        Map<String, Table> tables = mappingInfo.getTables();
        int movingTableId = tables.get("MovingTable").insert(
                new TableEntry("Proposal_Id", mappingInfo.getOtherInfo("Proposal_Id")),
                new TableEntry("Target_Id", targetId));
        tables.get("MovingTableFile").insert(
                new TableEntry("MovingTable_Id", movingTableId),
                new TableEntry("Path", coordinatesTable.getPath()));
        tables.get("MovingTableFile").insertBlob("Content",
                mappingInfo.getSubmissionContent(coordinatesTable.getPath()),
                "MovingTable_Id", String.valueOf(movingTableId));
    }
}
