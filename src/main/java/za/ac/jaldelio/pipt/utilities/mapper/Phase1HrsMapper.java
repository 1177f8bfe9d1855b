/*
 * Maps a Phase 1 HRS element. Its mode is turned into an HrsMode id via the ExposureMode column,
 * and the method returns the P1Hrs key that primaryKeyValueWithInsert gives for that id.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.util.Map;

import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsMode;

/**
 * Mapping for an HRS object
 */
public class Phase1HrsMapper extends AbstractMapper{

	private Map<String, Table> tables;
	
	public Phase1HrsMapper(MappingInfo mappingInfo) {
		super(mappingInfo);
		tables = mappingInfo.getTables();
	}
	
	@Mapping(P1Hrs.class)
	public String insertHrs(P1Hrs hrs) throws Exception {

		// Get the according mode id
		HrsMode mode = hrs.getMode();
		// The mode object itself is the lookup value; if primaryKeyValue returns null, the
		// toString call throws a NullPointerException.
		String modeId = tables.get("HrsMode").primaryKeyValue("ExposureMode", mode).toString();
		
		// Insert into table
		return tables.get("P1Hrs").primaryKeyValueWithInsert(new TableEntry[]{new TableEntry("HrsMode_Id", modeId)}).toString();
	}

}
