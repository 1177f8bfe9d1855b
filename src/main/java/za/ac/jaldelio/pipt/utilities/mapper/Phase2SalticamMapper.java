/*
 * Turns a phase 2 Salticam setup into database rows and returns the key of its Salticam row as a
 * string. The filter sequence is written first as a pattern in SalticamFilterPatternDetail,
 * between insertPatternStart and insertPatternEnd. This way the pattern id exists before the
 * Salticam row that refers to it, along with the detector mode id, is written. Filters and
 * detector modes become ids through primaryKeyValueWithInsert on their own tables.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.util.Map;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;

/**
 * Maps a phase 2 Salticam setup to database rows: the detector setup and the filter pattern
 * (<code>SalticamFilterPattern</code>, <code>SalticamFilterPatternDetail</code>) go into the
 * <code>Salticam</code> row. Equal setups share one row.
 */
public class Phase2SalticamMapper extends AbstractMapper implements Phase2InstrumentMapper {

    /**
     * Table objects by name, taken once from the mapping info in the constructor; every insert in
     * this class goes through this map.
     */
    private Map<String, Table> tables;

    public Phase2SalticamMapper(MappingInfo mappingInfo) {
        super(mappingInfo);
        tables = mappingInfo.getTables();
    }

    @Mapping(Salticam.class)
    public String insertSalticam(Salticam salticam) throws Exception {
        Table filterPatternDetailTable = tables.get("SalticamFilterPatternDetail");
        // Opens a pattern: the detail rows added in the loop belong to it until insertPatternEnd
        // closes it, so these calls must come in this order.
        filterPatternDetailTable.insertPatternStart("SalticamFilterPattern_Id", "SalticamFilterPattern");
        int order = 0;
        for (SalticamFilterArray filterArray : salticam.getSalticamProcedure().getSalticamFilterArray()) {
            Object filterId = tables.get("SalticamFilter").primaryKeyValueWithInsert(
                    new TableEntry("DescriptiveName", filterArray.getFilter().value()));
            // The order is incremented before use, so three filters get the orders 1, 2 and 3. A
            // missing exposure time is stored as null.
            filterPatternDetailTable.insertPatternElement(
                    new TableEntry("SalticamFilterPattern_Order", ++order),
                    new TableEntry("SalticamFilter_Id", filterId),
                    new TableEntry("ExposureTime", filterArray.getExposureTime() != null
                            ? filterArray.getExposureTime().getValue() : null));
        }
        // Closing the pattern yields the id of the SalticamFilterPattern that the Salticam row
        // below refers to.
        Object filterPatternId = filterPatternDetailTable.insertPatternEnd();

        SalticamDetector detector = salticam.getSalticamDetector();
        Object detectorModeId = tables.get("SalticamDetectorMode").primaryKeyValueWithInsert(
                new TableEntry("XmlDetectorMode", detector.getDetMode().value()));
        // Exposure type, gain and readout speed are optional and are stored as null when absent.
        // The key of the row is returned as a string.
        return tables.get("Salticam").primaryKeyValueWithInsert(
                new TableEntry("SalticamDetectorMode_Id", detectorModeId),
                new TableEntry("PreBinRows", detector.getPreBinRows()),
                new TableEntry("PreBinCols", detector.getPreBinCols()),
                new TableEntry("ExposureType", detector.getExposureType() != null ? detector.getExposureType().value() : null),
                new TableEntry("Gain", detector.getGain() != null ? detector.getGain().value() : null),
                new TableEntry("ReadoutSpeed", detector.getReadoutSpeed() != null ? detector.getReadoutSpeed().value() : null),
                new TableEntry("DetectorIterations", detector.getIterations()),
                new TableEntry("Cycles", salticam.getCycles()),
                new TableEntry("MinimumSN", salticam.getMinimumSN()),
                new TableEntry("SalticamFilterPattern_Id", filterPatternId)).toString();
    }

    /**
     * Salticam setups have no calibrations that aren't charged to the proposal.
     */
    @Override
    public void mapNonChargedCalibrations(Instrument instrument, int blockId) {
    }
}
