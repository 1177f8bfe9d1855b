/*
 * Phase 2 block contract extending WithObsTime: name, code and id, visits and remaining visits,
 * priority, moon, a typed ancestor lookup, and the total time required for a given number of
 * visits and moon.
 */
package za.ac.jaldelio.proposal.datamodel.phase2;

import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

public interface Block extends WithObsTime {

    String getName();

    String getBlockCode();

    Long getVisits();

    <T> T ancestor(Class<T> type);

    Integer getPriority();

    Moon getMoon();

    int remainingVisits();

    ObservingTime totalRequiredTime(Integer visits, Moon bestMoon);

    String getId();

}
