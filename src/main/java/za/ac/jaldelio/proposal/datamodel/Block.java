/*
 * Read-only view of an observing block. It exposes the block's name and code, visit counts and
 * visit records, wait, ranking, priority, moon, expiry and pools, and its sub-blocks. It also
 * gives the owning proposal, the acquisition, the primary target and a required-time estimate. It
 * declares only getters and queries, with no setters.
 */
package za.ac.jaldelio.proposal.datamodel;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Wait;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;

public interface Block extends WithObsTime {
    String getName();

    String getBlockCode();

    Long getVisits();

    Long getMaxVisits();

    List<BlockVisit> blockVisits(BlockVisitStatus... statuses);

    /**
     * @return the number of observations of this Block.
     */
    long observationCount();

    Wait getWait();

    String getComments();

    Ranking getRanking();

    XMLGregorianCalendar getExpiryDate();

    /**
     * The nested InPool type is named in full because the simple name Block here means this
     * interface.
     */
    List<za.ac.jaldelio.proposal.datamodel.xml.Block.InPool> getInPool();

    List<SubBlock> getSubBlock();

    IProposal proposal();

    Integer getPriority();

    Moon getMoon();

    long remainingVisits();

    boolean isInPool(String poolName);

    ObservingTime totalRequiredTime(Integer visits, Moon moon);

    Boolean isNotForObserving();

    Acquisition acquisition();

    /**
     * Returns the primary Target.
     *
     * @return the primary target
     */
    Target target();
}
