/*
 * Checks that Observation.timeRestrictionsFromFindingCharts reads the two numbers in each finding
 * chart name as start and end in Unix seconds, and returns the restrictions ordered by start time.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class ObservationTest {

    @Test
    public void testTimeRestrictionsFromFindingCharts() throws Exception {
        List<String> namesList = Arrays.asList("Finding_Chart_1342893510_1342897710.pdf",
                "Finding_Chart_1342998247_1343002447.pdf",
                "Finding_Chart_1342912110_1342916310.pdf",
                "Finding_Chart_1343065785_1343069985.pdf",
                "Finding_Chart_1342979647_1342983847.pdf",
                "Finding_Chart_1343084685_1343088585.pdf");
        // A HashSet loses the list order, so these assertions pass only if the method sorts its
        // result; sorted, the starts 1342912110 and 1342979647 land at indexes 1 and 2.
        Set<String> names = new HashSet<String>(namesList);
        List<Observation.TimeRestriction> restrictions = Observation.timeRestrictionsFromFindingCharts(names);
        // Values compare in milliseconds, so 1342893510 seconds in the name becomes 1342893510000.
        Assert.assertEquals(1342893510000L, restrictions.get(0).getTimeStart().toGregorianCalendar().getTimeInMillis());
        Assert.assertEquals(1342897710000L, restrictions.get(0).getTimeEnd().toGregorianCalendar().getTimeInMillis());
        Assert.assertEquals(1342916310000L, restrictions.get(1).getTimeEnd().toGregorianCalendar().getTimeInMillis());
        Assert.assertEquals(1342983847000L, restrictions.get(2).getTimeEnd().toGregorianCalendar().getTimeInMillis());
        Assert.assertEquals(1342998247000L, restrictions.get(3).getTimeStart().toGregorianCalendar().getTimeInMillis());
        Assert.assertEquals(1343065785000L, restrictions.get(4).getTimeStart().toGregorianCalendar().getTimeInMillis());
        Assert.assertEquals(1343084685000L, restrictions.get(5).getTimeStart().toGregorianCalendar().getTimeInMillis());
        // This chart spans 3900 seconds rather than 4200, so the end is read from the name, not
        // derived from the start.
        Assert.assertEquals(1343088585000L, restrictions.get(5).getTimeEnd().toGregorianCalendar().getTimeInMillis());

    }

}
