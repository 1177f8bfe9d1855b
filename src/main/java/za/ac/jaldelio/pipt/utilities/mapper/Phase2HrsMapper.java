/*
 * Turns the HRS part of a phase 2 proposal into database rows. insertHrs first stores the
 * configuration, the blue and red detectors and the procedure through the inherited insert or the
 * private detector method. It then writes the Hrs row with the returned ids and a computed
 * observing time. Lookup values such as mode, readout speed or target location are resolved to
 * existing row ids with primaryKeyValue. New rows are written with primaryKeyValueWithInsert,
 * whose result is returned as the row's id string. Detector setups are checked against a
 * restriction that admins and one listed proposal bypass.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsConfig;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.HrsExposurePattern;
import za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle;
import za.ac.jaldelio.proposal.datamodel.xml.HrsProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsReadoutSpeed;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;

public class Phase2HrsMapper extends AbstractMapper implements Phase2InstrumentMapper {
    /**
     * Tables by name, taken from the mapping info once in the constructor.
     */
    private Map<String, Table> tables;

    public Phase2HrsMapper(MappingInfo mappingInfo) {
        super(mappingInfo);
        tables = mappingInfo.getTables();
    }

    @Mapping(Hrs.class)
    public String insertHrs(Hrs hrs) throws Exception {
        HrsConfig config = hrs.getHrsConfig();
        String configId = insert(config);

        HrsDetector blueDetector = hrs.getHrsBlueDetector();      
        String blueDetectorId = insertHrsDetector(blueDetector, "HrsBlueDetector");
        
        HrsDetector redDetector = hrs.getHrsRedDetector();
        String redDetectorId = insertHrsDetector(redDetector, "HrsRedDetector");
        
        HrsProcedure procedure = hrs.getHrsProcedure();
        String procedureId = insert(procedure);
        
        // MinSN is always stored as null.
        Integer minSN = null;
        
        // Computed from the in-memory model rather than from the rows just inserted.
        long observingTime = observingTime(hrs);
        long overheadTime = overheadTimePerIteration(hrs);
        
        return tables.get("Hrs").primaryKeyValueWithInsert(
         new TableEntry[] {
          new TableEntry("HrsConfig_Id", configId),
          new TableEntry("HrsBlueDetector_Id", blueDetectorId),
          new TableEntry("HrsRedDetector_Id", redDetectorId),
          new TableEntry("HrsProcedure_Id", procedureId),
          new TableEntry("MinSN", minSN),
          new TableEntry("ObservingTime", observingTime),
          new TableEntry("OverheadTime", overheadTime)
         }
        ).toString();
    }

    @Mapping(HrsConfig.class)
    public String insertHrsConfig(HrsConfig hrsConfig) throws Exception {
        HrsMode mode = hrsConfig.getMode(); 
        
        // Resolves the mode to the id of an existing lookup row rather than inserting one.
        String modeId = tables.get("HrsMode").primaryKeyValue("ExposureMode", mode).toString();

        // The exposure type is fixed, so every configuration mapped here refers to the same lookup
        // row.
        String exposureType = "Science";
        String exposureTypeId = tables.get("HrsExposureType").primaryKeyValue("ExposureType", exposureType).toString();

        // A missing nod-and-shuffle setup leaves its foreign key null.
        String nodAndShuffleId = hrsConfig.getNodAndShuffle() != null ? insert(hrsConfig.getNodAndShuffle()) : null;

        HrsIodineCellPosition iodineCellPosition = hrsConfig.getIodineCellPosition();
        String icp;
        // THAR and CALIBRATION are stored under labels that differ from their enum values; every
        // other position uses its value() string, and a null position would throw there.
        if(iodineCellPosition == HrsIodineCellPosition.THAR) {  
        	icp = "ThAr in star (P) fiber";  
        } else if (iodineCellPosition == HrsIodineCellPosition.CALIBRATION) {
        	icp = "Calibration";  
        }  else {
        	icp = iodineCellPosition.value();
        }
        String iodineCellPositionId = tables.get("HrsIodineCellPosition").primaryKeyValue("IodineCellPosition", icp).toString();
        
        // The lamp flag is true only for the THAR position.
        boolean thArLampOn = (iodineCellPosition == HrsIodineCellPosition.THAR);
        String targetLocation;
        switch(hrsConfig.getTargetLocation()) {
           case BISECT:
              targetLocation = "0 (BISECT)" ;
              break;
           case STAR:
              targetLocation = "-1 ALPHA (STAR)" ;
              break;
           // Any target location other than BISECT or STAR stops the mapping with an exception.
           default:
              throw new Exception("Unsupported target location: " + hrsConfig.getTargetLocation());
        }
        String targetLocationId = tables.get("HrsTargetLocation").primaryKeyValue("TargetLocation", targetLocation).toString();

        // Rounds half up to two decimals; for example 2.345 becomes 2.35.
        BigDecimal fibreSeparation = BigDecimal.valueOf(hrsConfig.getFibreSeparation().getValue().doubleValue()).setScale(2, RoundingMode.HALF_UP);

        return tables.get("HrsConfig").primaryKeyValueWithInsert(
                new TableEntry[] {
                        new TableEntry("HrsMode_Id", modeId),
                        new TableEntry("HrsExposureType_Id", exposureTypeId),
                        new TableEntry("HrsNodAndShuffle_Id", nodAndShuffleId),
                        new TableEntry("HrsIodineCellPosition_Id", iodineCellPositionId),
                        new TableEntry("ThArLampOn", thArLampOn),
                        new TableEntry("HrsTargetLocation_Id", targetLocationId),
                        new TableEntry("FibreSeparation", fibreSeparation)

		}).toString();
    }

    @Mapping(HrsNodAndShuffle.class)
    public String insertNodAndShuffle(HrsNodAndShuffle nodAndShuffle) throws Exception {
    	// Reads the interval's numeric value as a long before storing it.
    	long nodInterval = nodAndShuffle.getNodInterval().getValue();
    	
    	long nodCount = nodAndShuffle.getNodCount();
        
        return tables.get("HrsNodAndShuffle").primaryKeyValueWithInsert(
                           new TableEntry[] { 
                                   new TableEntry("NodInterval", nodInterval),
                                   new TableEntry("NodCount", nodCount),
                           }
                   ).toString();  
    }

    @Mapping(HrsDetector.class)
    public String insertHrsDetector(HrsDetector detector) {
        return null;
    }
    
    /**
     * Checks the restriction, resolves the readout speed and amplifier lookups, and then inserts
     * into the named blue or red detector table.
     */
    private String insertHrsDetector(HrsDetector detector, String detectorTable) throws Exception {
        
        // Rejects a detector only when every one of these holds: the proposal year is after 2014,
        // the setup has a non-slow readout, non-1 binning or other than one amplifier, the mapping
        // user is not an admin, and the proposal code is not the exempt one. Because of
        // short-circuiting, the admin lookup runs only for a non-default setup.
        if (detector.proposal().getYear() > 2014 && (detector.getReadoutSpeed() != HrsReadoutSpeed.SLOW
				|| detector.getPreBinCols() != 1
                || detector.getPreBinRows() != 1
                || detector.getNumberOfAmplifiers() != 1)
            && !isUserAdmin(mappingInfo.getOtherInfo("userForMapping").toString())
			&& !"2021-1-SCI-003".equals(detector.proposal().getCode()))
		        // This proposal is exempt from the restriction
        
        {
            throw new Exception("Only HRS detector setups with 1⨉1 binning, slow readout and a single amplifier are supported.");
        }
         
        HrsReadoutSpeed readoutSpeed = detector.getReadoutSpeed();
        String readoutSpeedId = tables.get("HrsRoSpeed").primaryKeyValue("RoSpeed", readoutSpeed).toString();    
             
    	// Exactly one amplifier maps to "One"; any other count, such as 2, maps to "Multiple".
    	String amplifiers = (detector.getNumberOfAmplifiers() == 1) ?  "One" : "Multiple";
    	String amplifiersId = tables.get("HrsRoAmplifiers").primaryKeyValue("HrsRoAmplifiers", amplifiers).toString();
    	
        long preBinRows = detector.getPreBinRows();            
        long preBinCols = detector.getPreBinCols();              
        long preShuffle = detector.getPreShuffle();                   
        long postShuffle = detector.getPostShuffle();               
        long iterations = detector.getIterations();               
                
        return tables.get(detectorTable).primaryKeyValueWithInsert(
                new TableEntry[] {           		
                		new TableEntry("HrsRoSpeed_Id", readoutSpeedId),
                		new TableEntry("HrsRoAmplifiers_Id", amplifiersId),
                        new TableEntry("PreBinRows", preBinRows),
                        new TableEntry("PreBinCols", preBinCols),
                        new TableEntry("PreShuffle", preShuffle),
                        new TableEntry("PostShuffle", postShuffle),
                        new TableEntry("Iterations", iterations)
                        
		}).toString();
    }
    
    /**
     * Looks up the user's rights. A found user counts as admin when the first RightAdmin value,
     * once trimmed, parses to more than zero, so " 1 " gives true and "0" gives false. An unknown
     * user raises SQLException, and a non-numeric value raises NumberFormatException.
     */
    public boolean isUserAdmin(String user) throws SQLException {
        Map<String, List<Object>> settings
        = mappingInfo.getTables().get("V_Investigator_PiptUser").select("PiptUser_Id, RightProposals, RightAdmin","Username='"+escapeSql(user)+"'");

        if (settings.get("PiptUser_Id").size() > 0) {
            String rightAdmin = settings.get("RightAdmin").get(0).toString().trim();
            return Integer.parseInt(rightAdmin) > 0;
        }
        else {
            throw new SQLException("Cannot find user in database.");
        }
    }

    // Escapes a value for use inside a single-quoted SQL string literal
    private static String escapeSql(String value) {
        // A null value stays null instead of being escaped.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes, so the added characters are not escaped again;
        // "a'b" becomes "a''b" and "a\b" becomes "a\\b".
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    @Mapping(HrsProcedure.class)
    public String insertHrsProcedure(HrsProcedure hrsProcedure) throws Exception {
        String bluePatternId = insert(hrsProcedure.getBlueExposurePattern());
        String redPatternId = insert(hrsProcedure.getRedExposurePattern());
        // The procedure's cycle count is stored in the Iterations column.
        long cycles = hrsProcedure.getCycles();
        
        return tables.get("HrsProcedure").primaryKeyValueWithInsert(
                new TableEntry[] {
                        new TableEntry("HrsBlueExposurePattern_Id", bluePatternId),
                        new TableEntry("HrsRedExposurePattern_Id", redPatternId),
                        new TableEntry("Iterations", cycles)
                }
        ).toString(); 
    }
    
    @Mapping(HrsExposurePattern.class)
    public String insertExposurePattern(HrsExposurePattern exposurePattern) throws Exception {
    	Table hrsPatternDetailTable = tables.get("HrsExposurePatternDetail");
        // The pattern is written in three steps: start, one element per exposure, then end, which
        // returns the pattern id. An empty pattern still runs the start and end steps.
        hrsPatternDetailTable.insertPatternStart("HrsExposurePattern_Id", "HrsExposurePattern");

        int patternOrder = 0;
        for (ExposureTime exposureTime : exposurePattern.getExposureTime()) {
        	// Each exposure time is rounded half up to two decimals before it is stored.
        	BigDecimal et = BigDecimal.valueOf(exposureTime.getValue().doubleValue()).setScale(2, RoundingMode.HALF_UP);
        	
            hrsPatternDetailTable.insertPatternElement(
                    new TableEntry("HrsExposurePattern_Order", ++patternOrder),
                    new TableEntry("ExposureTime", et)
            );
        }

        return hrsPatternDetailTable.insertPatternEnd().toString();
    }
    
    public void mapNonChargedCalibrations(Instrument instrument, int blockId) throws Exception {
    }
    
    /**
     * Sums each arm's exposure pattern, multiplies it by that detector's iteration count, takes
     * the larger arm total, and scales it by cycles and 1000. For example, blue exposures of 10
     * and 20 with 2 iterations give 60, and red 30 with 1 iteration gives 30. With 3 cycles the
     * result is round(1000 × 3 × 60) = 180000.
     */
    private static long observingTime(Hrs hrs) {
        HrsProcedure procedure = hrs.getHrsProcedure();
        long cycles = procedure.getCycles();

        HrsExposurePattern bluePattern = procedure.getBlueExposurePattern();
        double blueTime = 0;
        for (ExposureTime exposureTime : bluePattern.getExposureTime()) {
            blueTime += exposureTime.getValue();
        }
        HrsExposurePattern redPattern = procedure.getRedExposurePattern();

        blueTime *= hrs.getHrsBlueDetector().getIterations();

        double redTime = 0;
        for (ExposureTime exposureTime : redPattern.getExposureTime()) {
            redTime += exposureTime.getValue();
        }
        redTime *= hrs.getHrsRedDetector().getIterations();

        // Rounds to the nearest long after the multiplication, so fractional exposure sums keep
        // their precision until this step.
        return Math.round(1000 * cycles * Math.max(blueTime,redTime));
    }
    
    private static long overheadTimePerIteration(Hrs hrs) {
        // Every Hrs row is therefore written with an overhead time of zero.
        return 0;
    }
}
