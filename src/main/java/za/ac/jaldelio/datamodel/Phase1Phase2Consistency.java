package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;

/**
 * This class consolidates the consistency checks between the Phase 1 information (observing conditions, time
 * critical and ToO flags, available time) and the Phase 2 content of a proposal.
 */
public class Phase1Phase2Consistency {
    /**
     * Ordered from strictest to most lenient, and the moon checks rely on this order: a lower
     * index means a stricter condition. A value missing from the list gets index -1 from indexOf.
     */
    private static final List<Moon> MOON_CONDITIONS = Arrays.asList(
            Moon.DARK, Moon.GRAY, Moon.BRIGHT
    );
    /**
     * Ordered from strictest to most lenient, with ANY last; a lower index means a stricter
     * condition.
     */
    private static final List<Transparency> TRANSPARENCY_CONDITIONS = Arrays.asList(
            Transparency.PHOTOMETRIC, Transparency.THIN_CLOUD, Transparency.SCATTERED_CLOUDS, Transparency.ANY
    );

    /**
     * Checks if the moon conditions against which the block is to be observed is stricter than the
     * moon conditions defined in Phase 1
     *
     * @param block Block whose moon condition needs to be compared
     * @return the boolean value indicating whether the moon condition is stricter than defined in phase 1
     */
    public static boolean isMoonStricter(Block block) {
        // A block without a moon condition imposes no constraint, so it can never be stricter.
        if (block.getMoon() == null) {
            return false;
        }
        // The block must belong to a Phase 2 proposal; the cast throws ClassCastException for any
        // other Proposal implementation.
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = block.ancestor(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
        if (proposal == null) {
            return false;
        }
        Phase1Info phase1Info = proposal.getPhase1Info();
        if (phase1Info == null) {
            return false;
        }
        // Observing conditions are not null-checked here, so they must exist whenever Phase1Info
        // exists.
        Phase1Info.ObservingConditions oc = phase1Info.getObservingConditions();
        int indexPhase1 = MOON_CONDITIONS.indexOf(oc.getMoon());
        int indexPhase2 = MOON_CONDITIONS.indexOf(block.getMoon());
        // Example: Phase 1 GRAY (index 1) and block DARK (index 0) gives 0 < 1, so stricter. Block
        // BRIGHT (index 2) is not. A Phase 1 value outside the list (index -1) makes nothing
        // stricter.
        return indexPhase2 < indexPhase1;
    }

    /**
     * Checks if the transparency conditions against which the block is to be observed is stricter than the
     * transparency conditions defined in Phase 1.
     *
     * @param block Block whose transparency condition needs to be compared
     * @return the boolean value indicating whether the transparency condition is stricter than defined in phase 1
     */
    public static boolean isTransparencyStricter(Block block) {
        if (block.getTransparency() == null) {
            return false;
        }
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = block.ancestor(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
        if (proposal == null) {
            return false;
        }
        Phase1Info phase1Info = proposal.getPhase1Info();
        if (phase1Info == null) {
            return false;
        }
        Phase1Info.ObservingConditions oc = phase1Info.getObservingConditions();
        int indexPhase1 = TRANSPARENCY_CONDITIONS.indexOf(oc.getTransparency());
        int indexPhase2 = TRANSPARENCY_CONDITIONS.indexOf(block.getTransparency());
        // Example: Phase 1 THIN_CLOUD (index 1) and block PHOTOMETRIC (index 0) is stricter; block
        // ANY (index 3) is not.
        return indexPhase2 < indexPhase1;
    }

    /**
     * Checks if the seeing conditions against which the block is to be observed is stricter than the
     * seeing conditions defined in Phase 1.
     *
     * @param block Block whose seeing condition needs to be compared
     * @return the boolean value indicating whether the seeing condition is stricter than defined in phase 1
     */
    public static boolean isSeeingStricter(Block block) {
        // A missing constraint, maximum or value all mean no seeing limit, so the result is not
        // stricter.
        SeeingConstraint seeingConstraint = block.getSeeingConstraint();
        SeeingValue maximum = seeingConstraint != null ? seeingConstraint.getMaximum() : null;
        Double seeingPhase2 = maximum != null ? maximum.getValue() : null;
        if (seeingPhase2 == null) {
            return false;
        }

        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = block.ancestor(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
        if (proposal == null) {
            return false;
        }
        Phase1Info phase1Info = proposal.getPhase1Info();
        if (phase1Info == null) {
            return false;
        }
        Phase1Info.ObservingConditions oc = phase1Info.getObservingConditions();
        // The Phase 1 maximum seeing is assumed present; it is not null-checked.
        double seeingPhase1 = oc.getMaximumSeeing().getValue();

        // Values are compared at three decimal places so floating-point noise is not counted.
        // Example: 1.4999999 and 1.5 both round to 1500, so not stricter; 1.4 vs 1.5 gives 1400 <
        // 1500, so stricter.
        return (Math.round(1000 * seeingPhase2) < Math.round(1000 * seeingPhase1));
    }

    /**
     * Checks if the moon condition of a block of the newer data model is stricter than the moon
     * condition defined in Phase 1.
     */
    public static boolean isMoonStricter(za.ac.jaldelio.proposal.datamodel.xml.Block block) {
        za.ac.jaldelio.proposal.datamodel.xml.Phase1Info.ObservingConditions oc = phase1ObservingConditions(block);
        // as for the older model, a Phase 1 without a moon condition makes nothing stricter
        if (block.getMoon() == null || oc == null || oc.getMoon() == null) {
            return false;
        }
        return block.getMoon().ordinal() < oc.getMoon().ordinal();
    }

    /**
     * Checks if the transparency condition of a block of the newer data model is stricter than the
     * transparency condition defined in Phase 1.
     */
    public static boolean isTransparencyStricter(za.ac.jaldelio.proposal.datamodel.xml.Block block) {
        za.ac.jaldelio.proposal.datamodel.xml.Phase1Info.ObservingConditions oc = phase1ObservingConditions(block);
        if (block.getTransparency() == null || oc == null || oc.getTransparency() == null) {
            return false;
        }
        return block.getTransparency().ordinal() < oc.getTransparency().ordinal();
    }

    /**
     * Checks if the seeing condition of a block of the newer data model is stricter than the seeing
     * condition defined in Phase 1.
     */
    public static boolean isSeeingStricter(za.ac.jaldelio.proposal.datamodel.xml.Block block) {
        za.ac.jaldelio.proposal.datamodel.xml.SeeingConstraint seeingConstraint = block.getSeeingConstraint();
        za.ac.jaldelio.proposal.datamodel.xml.SeeingValue maximum = seeingConstraint != null ? seeingConstraint.getMaximum() : null;
        Double seeingPhase2 = maximum != null ? maximum.getValue() : null;
        za.ac.jaldelio.proposal.datamodel.xml.Phase1Info.ObservingConditions oc = phase1ObservingConditions(block);
        if (seeingPhase2 == null || oc == null) {
            return false;
        }
        return (Math.round(1000 * seeingPhase2) < Math.round(1000 * oc.getMaximumSeeing().getValue()));
    }

    /**
     * Checks if the HRS mode of a configuration of the newer data model is none of the instrument
     * modes requested in Phase 1.
     */
    public static boolean isHrsModeChanged(za.ac.jaldelio.proposal.datamodel.xml.HrsConfig hrsConfig) {
        if (hrsConfig.getMode() == null || !(hrsConfig.proposal() instanceof za.ac.jaldelio.proposal.datamodel.xml.Proposal)) {
            return false;
        }
        za.ac.jaldelio.proposal.datamodel.xml.Phase1Info phase1Info =
                ((za.ac.jaldelio.proposal.datamodel.xml.Proposal) hrsConfig.proposal()).getPhase1Info();
        if (phase1Info == null || phase1Info.getInstruments() == null) {
            return false;
        }
        for (za.ac.jaldelio.proposal.datamodel.xml.Phase1Info.Instruments.Instrument instrument
                : phase1Info.getInstruments().getInstrument()) {
            if (hrsConfig.getMode().value().equalsIgnoreCase(instrument.getInstrumentMode())) {
                return false;
            }
        }
        return true;
    }

    // The Phase 1 observing conditions of the block's proposal, or null if there are none.
    private static za.ac.jaldelio.proposal.datamodel.xml.Phase1Info.ObservingConditions phase1ObservingConditions(
            za.ac.jaldelio.proposal.datamodel.xml.Block block) {
        if (!(block.proposal() instanceof za.ac.jaldelio.proposal.datamodel.xml.Proposal)) {
            return null;
        }
        za.ac.jaldelio.proposal.datamodel.xml.Phase1Info phase1Info =
                ((za.ac.jaldelio.proposal.datamodel.xml.Proposal) block.proposal()).getPhase1Info();
        return phase1Info != null ? phase1Info.getObservingConditions() : null;
    }

    /**
     * Error to be reported when the available time is insufficient
     *
     * @param xmlElement
     * @return an error statement or null (when the available time is sufficient)
     * @see #_availableTimeExceededStatement(za.ac.jaldelio.datamodel.XmlElement, double)
     */
    public static String availableTimeExceededError(XmlElement xmlElement) {
        // A 300 s grace: an excess of up to 300 s yields only the warning, not this error.
        return _availableTimeExceededStatement(xmlElement, za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.TIME_ALLOCATION_GRACE);
    }

    /**
     * Warning to be reported when the available time is insufficient
     *
     * @param xmlElement
     * @return a warning statement or null (when the observing time is sufficient)
     */
    public static String availableTimeExceededWarning(XmlElement xmlElement) {
        // No grace: any excess at all produces a warning.
        return _availableTimeExceededStatement(xmlElement, 0);
    }

    /**
     * Formulate statements concerning allocation time exceeded, one per priority and moon condition.
     *
     * @param xmlElement
     * @param additionalGraceborder time (in seconds) by which the requested time may exceed the available time
     * @return an error statement or null (when the observing time is sufficient)
     */
    private static String _availableTimeExceededStatement(XmlElement xmlElement, double additionalGraceborder) {
        // HashSet iteration order is unspecified, so the statements may appear in any order.
        // Object[] entries hash by identity, which causes no duplicates because each pair is added
        // at most once.
        Set<Object[]> prioritiesAndMoonConditions = prioritiesAndMoonConditionsWithTooMuchTime(xmlElement, additionalGraceborder);
        if (prioritiesAndMoonConditions.size() > 0) {
            // Cannot be null here: a non-empty set is only returned for Phase 2 proposals.
            za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) (xmlElement instanceof Proposal ? xmlElement : xmlElement.ancestor(Proposal.class));
            String warning = "";
            for (Object[] priorityAndMoon : prioritiesAndMoonConditions) {
                double t;
                // The excess must use the same baseline as the check: unused time before 2012,
                // allocated time from 2012. Example: 4000 s requested and 3500 s allocated gives
                // 500 s.
                if (proposal.getYear() < 2012) {
                    t = proposal.priorityTime((Integer) priorityAndMoon[0], (Moon) priorityAndMoon[1]).getTotalTime().getValue() -
                            proposal.unusedTime((Integer) priorityAndMoon[0], (Moon) priorityAndMoon[1]);
                } else {
                    t = proposal.priorityTime((Integer) priorityAndMoon[0], (Moon) priorityAndMoon[1]).getTotalTime().getValue() -
                            proposal.allocatedTime((Integer) priorityAndMoon[0], (Moon) priorityAndMoon[1]);
                }
                // Separate statements with a blank line.
                if (!warning.isEmpty()) {
                    warning += "\n\n";
                }
                warning += ("The requested time for the proposal exceeds the available time by " + Math.round(t) + " seconds") +
                        " for priority " + priorityAndMoon[0] + " and " +
                        ((Moon) priorityAndMoon[1]).toString().toLowerCase() +
                        " moon.";
            }
            return warning;
        } else {
            return null;
        }
    }


    /**
     * Time critical:
     * <p/>
     * If an observation has time restrictions or phase constraints, the Phase 1 info
     * should have the isTimeCritical flag set.
     *
     * @param observation
     * @return whether the observation is time critical although Phase 1 doesn't declare it so
     */
    public static boolean isTimeCriticalNow(Observation observation) {
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = observation.ancestor(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
        if (proposal == null || proposal.getPhase1Info() == null) {
            return false;
        }
        // A single time restriction or phase constraint is enough to require the Phase 1
        // time-critical flag.
        if ((observation.getTimeRestriction().size() > 0 || observation.getPhaseConstraint().size() > 0) && proposal.getPhase1Info().isTimeCritical() == false) {
            return true;
        }
        return false;
    }

    /**
     * Target of opportunity:
     * whether the proposal has target of opportunity content although Phase 1 doesn't declare it so.
     */
    public static boolean isToONow(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal) {
        if (proposal == null || proposal.getTargetOfOpportunity() == null) {
            return false;
        }
        // An unset Phase 1 flag is not reported; only an explicit false counts as a mismatch.
        if (proposal.getPhase1Info() == null || proposal.getPhase1Info().isTargetOfOpportunity() == null) {
            return false;
        }
        if (proposal.getPhase1Info().isTargetOfOpportunity() == false) {
            return true;
        }
        return false;
    }

    /**
     * @param xmlElement
     * @param additionalGraceborder time (in seconds) by which the requested time may exceed the available time
     * @return set of [Integer priority, Moon condition] for which the requested time exceeds the available time;
     *         empty set if there are none or the element doesn't belong to a Phase 2 proposal
     * @see #priorities(XmlElement)
     * @see #moonConditions(XmlElement)
     */
    public static Set<Object[]> prioritiesAndMoonConditionsWithTooMuchTime(XmlElement xmlElement, double additionalGraceborder) {
        Set<Object[]> prioritiesAndMoonConditions = new HashSet<Object[]>();
        Proposal p = xmlElement instanceof Proposal ? (Proposal) xmlElement : xmlElement.ancestor(Proposal.class);
        // Without a proposal, or outside Phase 2, the result is always an empty set.
        if (p == null || !Long.valueOf(2).equals(p.getPhase())) {
            return prioritiesAndMoonConditions;
        }
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) p;
        // The whole proposal checks priorities 0 to 4 and every moon value. Other elements check
        // only the combinations they can contribute to.
        List<Integer> priorities = xmlElement instanceof Proposal ? Arrays.asList(0, 1, 2, 3, 4) : new ArrayList<Integer>(priorities(xmlElement));
        List<Moon> moons = xmlElement instanceof Proposal ? Arrays.asList(Moon.values()) : new ArrayList<Moon>(moonConditions(xmlElement));

        for (Integer priority : priorities) {
            for (Moon moon : moons) {
                double priorityTime = proposal.priorityTime(priority, moon).getTotalTime().getValue();

                double allocatedTime;
                // proposals before 2012 are checked against the unused time
                if (proposal.getYear() < 2012) {
                    allocatedTime = proposal.unusedTime(priority, moon);
                } else {
                    allocatedTime = proposal.allocatedTime(priority, moon);
                }

                // Strictly greater, so meeting the limit exactly passes. Example: 3600 s allocated
                // with a 300 s grace allows 3900 s requested, while 3901 s is reported.
                if (priorityTime > (allocatedTime + additionalGraceborder)) {
                    prioritiesAndMoonConditions.add(new Object[]{priority, moon});
                }
            }
        }
        return prioritiesAndMoonConditions;
    }

    /**
     * Helper function for time at some level (observations or blocks, currently)
     *
     * @param xmlElement
     * @return set of priorities relevant to this xmlElement
     * @see #addPriorities(za.ac.jaldelio.datamodel.XmlElement, java.util.Set)
     */
    private static Set<Integer> priorities(XmlElement xmlElement) {
        Set<Integer> priorities = new HashSet<Integer>();
        addPriorities(xmlElement, priorities);
        return priorities;
    }

    /**
     * Helper function for time at some level (observations or blocks, currently)
     *
     * @param xmlElement
     * @return set of moon conditions relevant to this xmlElement
     * @see #addMoonConditions(za.ac.jaldelio.datamodel.XmlElement, java.util.Set)
     */
    private static Set<Moon> moonConditions(XmlElement xmlElement) {
        Set<Moon> moonConditions = new HashSet<Moon>();
        addMoonConditions(xmlElement, moonConditions);
        return moonConditions;
    }

    /**
     * Helper function for time at some level (observations or blocks, currently)
     *
     * @param xmlElement
     * @param priorities
     */
    private static void addPriorities(XmlElement xmlElement, Set<Integer> priorities) {
        // A proposal gathers priorities from all its blocks. It is not a Block, so it then also
        // falls through to the parent and reference walk below.
        if (xmlElement instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) {
            for (Block b : ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) xmlElement).getBlocks(true).getBlock()) {
                addPriorities(b, priorities);
            }
        }
        // A block contributes only its own priority, and the upward walk stops there.
        if (xmlElement instanceof Block) {
            if (((Block) xmlElement).getPriority() != null) {
                priorities.add(((Block) xmlElement).getPriority());
            }
        } else {
            if (xmlElement instanceof Pool) {
                // A pool adds priorities 0 to 3 only; priority 4 is not included, unlike the
                // proposal-level list.
                priorities.addAll(Arrays.asList(0, 1, 2, 3));
            }
            // recursion
            if (xmlElement.getParent() != null) {
                addPriorities(xmlElement.getParent(), priorities);
            }
            // A shared element counts for every element that references it, so priorities from all
            // referencing parents are collected.
            if (xmlElement instanceof Referenceable) {
                for (Reference reference : xmlElement.getReferences()) {
                    if (reference.getParent() != null) {
                        addPriorities(reference.getParent(), priorities);
                    }
                }
            }
        }
    }

    /**
     * Helper function for time at some level (observations or blocks, currently)
     *
     * @param xmlElement
     * @param moonConditions
     */
    private static void addMoonConditions(XmlElement xmlElement, Set<Moon> moonConditions) {
        if (xmlElement instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) {
            for (Block b : ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) xmlElement).getBlocks(true).getBlock()) {
                addMoonConditions(b, moonConditions);
            }
        }
        // Same walk as addPriorities: a block contributes its own moon and stops the walk.
        if (xmlElement instanceof Block) {
            if (((Block) xmlElement).getMoon() != null) {
                moonConditions.add(((Block) xmlElement).getMoon());
            }
        } else {
            if (xmlElement instanceof Pool) {
                // A pool may be observed under any moon condition.
                moonConditions.addAll(Arrays.asList(Moon.values()));
            }
            // recursion
            if (xmlElement.getParent() != null) {
                addMoonConditions(xmlElement.getParent(), moonConditions);
            }
            if (xmlElement instanceof Referenceable) {
                for (Reference reference : xmlElement.getReferences()) {
                    if (reference.getParent() != null) {
                        addMoonConditions(reference.getParent(), moonConditions);
                    }
                }
            }
        }
    }
}
