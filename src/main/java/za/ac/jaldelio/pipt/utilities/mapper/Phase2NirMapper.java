/*
 * Writes a phase 2 NIR instrument setup into database tables and returns each new row's primary
 * key as a string, so a parent row can reference its children. Rows are written bottom-up.
 * insertNir passes the configuration and the procedure to the inherited insert, and their ids
 * become columns of the Nir row. The procedure in turn stores its dither pattern, and each dither
 * step stores its own detector. Enumerated values such as filters, gains and exposure types are
 * not inserted; they are resolved to keys of existing lookup rows through primaryKeyValue.
 * mapNonChargedCalibrations runs separately for a block and uses the id that mappingInfo holds for
 * the Nir.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.NirFlatDetails;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.NirProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirMorningFlatType;

public class Phase2NirMapper extends AbstractMapper implements Phase2InstrumentMapper {

    /**
     * Tables keyed by table name, taken from the mapping info; every method fetches its tables
     * from here by name.
     */
    private Map<String, Table> tables;

    public Phase2NirMapper(MappingInfo mappingInfo) {
        super(mappingInfo);
        tables = mappingInfo.getTables();

    }

    @Mapping(Nir.class)
    public String insertNir(Instrument instrument) throws Exception {
        Nir nir = (Nir) instrument;

        NirConfig nirConfig = nir.getNirConfig();
        // The configuration and procedure rows must exist before the Nir row, because their ids
        // are written into it.
        String nirConfigId = insert(nirConfig);

        NirProcedure nirProcedure = nir.getNirProcedure();
        String nirProcedureId = insert(nirProcedure);

        // Both times are scaled by 1000 and rounded to a whole number, e.g. 12.3456 becomes 12346.
        long exposureTime = Math.round(nir.getObsTime().getTotalTime().getValue().doubleValue() * 1000);
        long overheadTime = Math.round(nir.getObsTime().getOverheadTime().getValue().doubleValue() * 1000);

        return tables.get("Nir").primaryKeyValueWithInsert(new TableEntry[]{
                new TableEntry("Cycles", nir.getCycles()),
                new TableEntry("NirProcedure_Id", nirProcedureId),
                new TableEntry("NirConfig_Id", nirConfigId),
                new TableEntry("TotalExposureTime", exposureTime),
                new TableEntry("OverheadTime", overheadTime)}).toString();
    }

    @Mapping(NirConfig.class)
    public String insertNirConfig(NirConfig nirConfig) throws Exception {
        // Each value is mapped to the primary key of the matching row in its lookup table; the
        // grating is matched on the column "Grating".
        Object filterId = tables.get("NirFilter").primaryKeyValue("NirFilter", nirConfig.getFilterId());
        Object cameraFilterWheelId = tables.get("NirCameraFilterWheel").primaryKeyValue("NirCameraFilterWheel", nirConfig.getCameraFilterWheel());
        Object gratingId = tables.get("NirGrating").primaryKeyValue("Grating", nirConfig.getGrating());
        // The grating angle is stored scaled by 1000 and rounded, e.g. 30.5 becomes 30500.
        long gratingAngle = Math.round(nirConfig.getGratingAngle().getValue().doubleValue() * 1000);

        String location = nirConfig.getArtStation().toString();
        // quotes are doubled so that the location can't break out of the SQL string literal
        String whereCondition = "Location='" + location.replace("'", "''") + "'";
        System.err.println("whereCondition = " + whereCondition);
        // The art station is found by its Location column, and its number is used rather than a
        // primary key.
        Map<String, List<Object>> nirArtStationMap =tables.get("NirArtStation")
                .select("NirArtStation_Number", whereCondition);
        List<Object> nirArtStationNumberLo = nirArtStationMap.get("NirArtStation_Number");
        // Exactly one matching row is required, so no location or several rows with the same
        // location both end in an SQLException before anything is inserted.
        if (nirArtStationNumberLo.size() == 0) {
            throw new SQLException("There exists no Location for '" +
                    location + " of the table NirArtStation");
        }
        if (nirArtStationNumberLo.size() > 1) {
            throw new SQLException("There exists two or more NirArtStations for '" +
                    location + " of the table NirArtStation");
        }
        String nirArtStationNumber = nirArtStationNumberLo.get(0).toString();
        System.err.println("nirArtStationNumber = " + nirArtStationNumber);

        return tables.get("NirConfig").primaryKeyValueWithInsert(new TableEntry[]{
                new TableEntry("NirFilter_Id", filterId),
                new TableEntry("NirCameraFilterWheel_Id", cameraFilterWheelId),
                new TableEntry("NirGrating_Id", gratingId),
                new TableEntry("GratingAngle", gratingAngle),
                new TableEntry("NirArtStation_Number", nirArtStationNumber),
                new TableEntry("BundleSeparation", nirConfig.getBundleSeparation())}).toString();
    }

    @Mapping(NirProcedure.class)
    public String insertNirProcedure(NirProcedure nirProcedure) throws Exception {
        // The procedure type is fixed to "Normal" whatever the input procedure holds.
        String procedureType = "Normal";
        Object procedureTypeId = tables.get("NirProcedureType").primaryKeyValue("NirProcedureType", procedureType);

        // The dither pattern is stored first so its id can go into the procedure row.
        String ditherPatternId = insert(nirProcedure.getDitherPattern());

        return tables.get("NirProcedure").primaryKeyValueWithInsert(new TableEntry[]{
                new TableEntry("NirProcedureType_Id", procedureTypeId),
                new TableEntry("NirDitherPattern_Id", ditherPatternId)}).toString();
    }

    @Mapping(NirDitherPattern.class)
    public String insertDitherPattern(NirDitherPattern ditherPattern) throws Exception {

        // Patterns observed with a reference star are rejected before any row for the pattern is
        // written.
        if (ditherPattern.isInObservationWithReferenceStar()) {
            throw new SQLException("NIRWALS dither patterns with a reference star currently cannot be submitted. Please contact helpdesk@observatory.example.");
        }

        // The pattern row is inserted without columns just to obtain the id that every step row
        // references.
        String ditherPatternId = String.valueOf(tables.get("NirDitherPattern").insert());
        // The order column is the zero-based list index, so the first step is stored with order 0.
        for (int order = 0; order < ditherPattern.getDitherStep().size(); order++) {
            NirDitherStep ditherStep = ditherPattern.getDitherStep().get(order);
            // Offsets are scaled by 1000 and rounded, e.g. 1.5 becomes 1500 and -0.0004 becomes 0.
            long offsetX = Math.round(1000 * ditherStep.getOffset().getX().doubleValue());
            long offsetY = Math.round(1000 * ditherStep.getOffset().getY().doubleValue());
            // The offset type is optional; when it is absent the lookup is skipped and null is
            // stored.
            Object offsetTypeId = (ditherStep.getOffsetType() != null ? tables.get("NirDitherOffsetType").primaryKeyValue("NirDitherOffsetType",
                    ditherStep.getOffsetType()) : null);
            // Each step gets its own detector row, even when two steps carry equal detector
            // settings.
            String detectorId = insert(ditherStep.getDetector());
            Object exposureTypeId = tables.get("NirExposureType").primaryKeyValue("NirExposureType", ditherStep.getExposureType());
            tables.get("NirDitherPatternStep").insert(new TableEntry("NirDitherPattern_Id", ditherPatternId),
                                                      new TableEntry("NirDitherPattern_Order", order),
                                                      new TableEntry("OffsetX", offsetX),
                                                      new TableEntry("OffsetY", offsetY),
                                                      new TableEntry("NirDitherOffsetType_Id", offsetTypeId),
                                                      new TableEntry("NirDetector_Id", detectorId),
                                                      new TableEntry("NirExposureType_Id", exposureTypeId));
        }
        return ditherPatternId;
    }

    @Mapping(NirDetector.class)
    public String insertNirDetector(NirDetector detector) throws Exception {
        // Unlike the other times in this mapper, the detector exposure time is stored unscaled as
        // a double.
        double exposureTime = detector.getExposureTime().getValue();
        long iterations = detector.getIterations();
        Object gainId = tables.get("NirGain").primaryKeyValue("NirGain", detector.getGain());
        Object samplingId = tables.get("NirSampling").primaryKeyValue("NirSampling", detector.getSampling());
        return tables.get("NirDetector").primaryKeyValueWithInsert(new TableEntry[]{
                new TableEntry("ExposureTime", exposureTime),
                new TableEntry("Iterations", iterations),
                new TableEntry("NirGain_Id", gainId),
                new TableEntry("NirSampling_Id", samplingId),
                new TableEntry("Ramps", detector.getRamps()),
                new TableEntry("URG_Groups", detector.getGroups()),
                new TableEntry("ReadsPerSample", detector.getReads())}).toString();
    }

    @Override
    public void mapNonChargedCalibrations(Instrument instrument, int blockId) throws Exception {
        // Any setup that isn't a Nir is refused before anything is read or written.
        if (!(instrument instanceof Nir))
            throw new IllegalArgumentException("The instrument setup is no phase 2 Nir setup.");

        Nir nir = (Nir) instrument;
        String nirId = mappingInfo.getMappedId(nir);
        NirFilterId nirFilter = nir.getNirConfig().getFilterId();

        // Each non-charged calibration becomes one NirCalibration row per lamp it uses.
        for (NirCalibration calibration : nir.getNirNonChargedCalibration()) {
            Map<String, Double> exposureTimes = new HashMap<>();
            Map<String, Long> neutralDensities = new HashMap<>();
            String calibrationType;
            Long iterations;

            // Arcs always use one iteration, and may use several lamps.
            if (calibration.getNirSpectroscopicArc() != null) {
                calibrationType = "Arc";
                iterations = 1L;
                // The preferred lamp setup is split on semicolons, ignoring surrounding
                // whitespace, so "A ; B" gives lamps "A" and "B". Keying the maps by lamp name
                // means a repeated lamp keeps only its last values.
                String[] lamps = NirArcDetails.preferredLampSetup(nir).split("\\s*;\\s*");
                for (String lamp : lamps) {
                    double exposureTime = NirArcDetails.exposureTime(nir, NirArcLamp.fromValue(lamp));
                    exposureTimes.put(lamp, exposureTime);

                    long neutralDensity = NirArcDetails.neutralDensity(nir, NirArcLamp.fromValue(lamp));
                    neutralDensities.put(lamp, neutralDensity);
                }
            } else if (calibration.getNirSpectroscopicFlat() != null) {
                NirCalibration.NirSpectroscopicFlat flat = calibration.getNirSpectroscopicFlat();
                // Only lamp morning flats are supported; any other flat type throws.
                if (flat.getType() == NirMorningFlatType.LAMP) {
                    calibrationType = "Flat - Lamp";
                    // Flats take their iteration count from the flat itself and use a single lamp.
                    iterations = flat.getIterations();

                    NirCalibrationFlatLamp lamp = NirFlatDetails.nirFlatLamp(nir);
                    Double exposureTime = NirFlatDetails.exposureTime(nir, lamp);
                    exposureTimes.put(lamp.value(), exposureTime);

                    long neutralDensity = NirFlatDetails.neutralDensity(nir);
                    neutralDensities.put(lamp.value(), neutralDensity);
                } else {
                    throw new Exception("Unsupported morning flat type: " + flat.getType());
                }
            } else {
                // A calibration that is neither a spectroscopic arc nor a spectroscopic flat stops
                // the whole mapping with an exception.
                throw new Exception("Calibration type not implemented");
            }
            // The keys come from a HashMap, so lamp rows are written in no fixed order.
            for (String lamp : exposureTimes.keySet()) {
                Object nirCalibrationTypeId = tables.get("NirCalibrationType")
                        .primaryKeyValue("NirCalibrationType", calibrationType);
                Object lampId = tables.get("Lamp").primaryKeyValue("Lamp", lamp);
                Object nirFilterId = tables.get("NirFilter").primaryKeyValue(" NirFilter", nirFilter);
                Long neutralDensity = neutralDensities.get(lamp);
                Double exposureTime = exposureTimes.get(lamp);

                // The lookup matches all eight columns. A non-empty result means an identical
                // calibration is already stored, so mapping the same block again adds no duplicate
                // rows.
                List<List<TableEntry>> primaryKeys = tables.get("NirCalibration").primaryKeys(
                        new TableEntry("Block_Id", blockId),
                        new TableEntry("Nir_Id", nirId),
                        new TableEntry("NirCalibrationType_Id", nirCalibrationTypeId),
                        new TableEntry("Lamp_Id", lampId),
                        new TableEntry("NirFilter_Id", nirFilterId),
                        new TableEntry("NeutralDensity", neutralDensity),
                        new TableEntry("ExposureTime", exposureTime),
                        new TableEntry("Iterations", iterations));

                boolean calibrationAddedAlready = !primaryKeys.isEmpty();
                if (!calibrationAddedAlready) {
                    tables.get("NirCalibration").insert(
                            new TableEntry("Block_Id", blockId),
                            new TableEntry("Nir_Id", nirId),
                            new TableEntry("NirCalibrationType_Id", nirCalibrationTypeId),
                            new TableEntry("Lamp_Id", lampId),
                            new TableEntry("NirFilter_Id", nirFilterId),
                            new TableEntry("NeutralDensity", neutralDensity),
                            new TableEntry("ExposureTime", exposureTime),
                            new TableEntry("Iterations", iterations));
                }
            }
        }
    }
}
