/*
 * Maps a Phase 1 BVIT element. The filter name is looked up in BvitFilter for its id, and the
 * P1Bvit key for that id comes from primaryKeyValueWithInsert.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.util.Map;

import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;

/**
 * Mapping for Bvit Object
 */
public class Phase1BvitMapper extends AbstractMapper {

    private Map<String, Table> tables;

    public Phase1BvitMapper(MappingInfo mappingInfo) {
        super(mappingInfo);
        tables = mappingInfo.getTables();
    }

    /**
     * AbstractMapper.insert finds this method through the annotation and records the returned key
     * for the element.
     */
    @Mapping(P1Bvit.class)
    public String insertBvit(P1Bvit bvit) throws Exception {
        // Get the according filter id
        String filterId = tables.get("BvitFilter").primaryKeyValue("BvitFilter_Name", bvit.getFilter().toString()).toString();

        // Insert the BVIT
        return tables.get("P1Bvit").primaryKeyValueWithInsert("BvitFilter_Id", filterId).toString();
    }

}
