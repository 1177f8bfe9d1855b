/*
 * Turns a phase 2 BVIT setup into a Bvit row. The filter name is first resolved to a BvitFilter id
 * through primaryKeyValueWithInsert, and that id is put into the Bvit row with the mode, neutral
 * density filter, iris size, shutter open time and comparison star magnitude. The key of that row
 * is returned as a string. Calibrations need no mapping for this instrument.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

/**
 * Maps a phase 2 BVIT setup to a row of the table <code>Bvit</code>. Equal setups share one row.
 */
public class Phase2BvitMapper extends AbstractMapper implements Phase2InstrumentMapper {

    public Phase2BvitMapper(MappingInfo mappingInfo) {
        super(mappingInfo);
    }

    @Mapping(Bvit.class)
    public String insertBvit(Bvit bvit) throws Exception {
        // A missing filter gives a null BvitFilter_Id rather than a lookup.
        Object filterId = bvit.getFilter() != null ? mappingInfo.getTables().get("BvitFilter")
                .primaryKeyValueWithInsert(new TableEntry("BvitFilter_Name", bvit.getFilter().value())) : null;
        // Each optional enum or quantity becomes null when absent. Enums are stored by value() and
        // quantities by getValue(), so the columns hold plain values.
        return mappingInfo.getTables().get("Bvit").primaryKeyValueWithInsert(
                new TableEntry("BvitMode", bvit.getMode() != null ? bvit.getMode().value() : null),
                new TableEntry("BvitFilter_Id", filterId),
                new TableEntry("NeutralDensityFilter", bvit.getNeutralDensityFilter() != null
                        ? bvit.getNeutralDensityFilter().value() : null),
                new TableEntry("IrisSize", bvit.getIrisSize() != null ? bvit.getIrisSize().getValue() : null),
                new TableEntry("ShutterOpenTime", bvit.getShutterOpenTime() != null
                        ? bvit.getShutterOpenTime().getValue() : null),
                new TableEntry("ComparisonStarVMag", bvit.getComparisonStarVMag())).toString();
    }

    /**
     * BVIT setups have no calibrations that aren't charged to the proposal.
     */
    @Override
    public void mapNonChargedCalibrations(Instrument instrument, int blockId) {
    }
}
