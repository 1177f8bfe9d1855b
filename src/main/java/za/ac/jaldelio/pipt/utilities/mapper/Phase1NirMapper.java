/*
 * Maps a Phase 1 NIR element. The grating is looked up in the Grating column of NirGrating for its
 * id, and the P1Nir key that primaryKeyValueWithInsert gives for that id is returned as a string.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.util.Map;

import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

/**
 * Mapping for a NIR object
 */
public class Phase1NirMapper extends AbstractMapper {

	private Map<String, Table> tables;
	
	public Phase1NirMapper(MappingInfo mappingInfo) {
		super(mappingInfo);
		tables = mappingInfo.getTables();
	}
	
	/**
	 * AbstractMapper.insert selects this method for P1Nir elements; if primaryKeyValue returns
	 * null, the toString call throws a NullPointerException.
	 */
	@Mapping(P1Nir.class)
	public String insertNir(P1Nir nir) throws Exception {
		
		// Get the according database ID
		NirGrating grating = nir.getGrating();
		String gratingId = tables.get("NirGrating").primaryKeyValue("Grating", grating).toString();
		
		// Insert into the database
		return tables.get("P1Nir").primaryKeyValueWithInsert(new TableEntry[]{new TableEntry("NirGrating_Id", gratingId)}).toString();

	}

}
