/*
 * Turns a Phase 1 Salticam element into database rows. The detector mode id comes from a lookup
 * table, and the filter pattern is inserted or its earlier mapped id reused. Both ids then key the
 * P1Salticam row, whose id is returned. The filter pattern is written through three calls on the
 * detail table: start, one call per filter, and end, in that order.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.sql.SQLException;
import java.util.Map;

import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;

public class Phase1SalticamMapper extends AbstractMapper
{
    private Map<String, Table> tables;

    public Phase1SalticamMapper(MappingInfo mappingInfo)
    {
        super(mappingInfo);
        this.tables = this.mappingInfo.getTables();
    }

    @Mapping(P1Salticam.Filters.class)
    public String insertFilters(P1Salticam.Filters salticamFilterPattern) throws SQLException
    {
        Map<String, Table> tables = this.mappingInfo.getTables();
        String salticamFilterPatternId = null;

        // With no filters, nothing is inserted and null is returned, which insertSalticam would
        // then store as the pattern id.
        if (salticamFilterPattern.getSalticamFilter().size() > 0)
        {
            Table filterPatternDetailTable = tables.get("P1SalticamFilterPatternDetail");
            // The pattern start has to come before any insertPatternElement call, because the
            // elements belong to the pattern it opens.
            filterPatternDetailTable.insertPatternStart("P1SalticamFilterPattern_Id", "P1SalticamFilterPattern");
            int detailOrder = 0;
            for (P1Salticam.Filters.SalticamFilter salticamFilter : salticamFilterPattern.getSalticamFilter())
            {
                String filterDescriptiveName = salticamFilter.getFilter().value();
                String filterId = tables.get("SalticamFilter").primaryKeyValue(new TableEntry("DescriptiveName",
                        filterDescriptiveName)).toString();
                // The counter goes up before each insert, so positions start at 1: three filters
                // get orders 1, 2 and 3.
                detailOrder += 1;
                filterPatternDetailTable.insertPatternElement(new TableEntry("P1SalticamFilterPattern_Order",
                        detailOrder), new TableEntry("SalticamFilter_Id", filterId));
            }
            // Closing the pattern gives the pattern id this method returns.
            salticamFilterPatternId = filterPatternDetailTable.insertPatternEnd().toString();
        }
        else
        {
            System.err.println("WARNING: The pattern has no content.");
        }

        return salticamFilterPatternId;
    }


    @Mapping(P1Salticam.class)
    public String insertSalticam(P1Salticam salticam) throws Exception
    {
        // Find the detector mode id
        TableEntry salticamDetectorModeEntry = new TableEntry("XmlDetectorMode", salticam.getDetMode().toString());
        String salticamDetectorModeId = this.tables.get("SalticamDetectorMode").primaryKeyValue
                (salticamDetectorModeEntry).toString();

        System.err.println("Intermission: handling the filter pattern");
        P1Salticam.Filters salticamFilterPs = salticam.getFilters();
        String salticamFilterPatternId;
        // Reusing the mapped id for a Filters element that is already mapped avoids writing the
        // same pattern twice.
        if (! this.mappingInfo.isMapped(salticamFilterPs))
        {
            salticamFilterPatternId = this.insert(salticamFilterPs);
        }
        else
        {
            salticamFilterPatternId = this.mappingInfo.getMappedId(salticamFilterPs);
        }

        System.err.println("Continuing with inserting Salticam");
        // The result is whatever id primaryKeyValueWithInsert returns for this pair of foreign
        // keys.
        return
                this.tables.get("P1Salticam").primaryKeyValueWithInsert(
                        new TableEntry("SalticamDetectorMode_Id", salticamDetectorModeId),
                        new TableEntry("P1SalticamFilterPattern_Id", salticamFilterPatternId)
                ).toString();
    }
}
