/*
 * Returns the proposals of a Proposals container as a new list sorted one of four ways: by display
 * text A to Z or Z to A, or by proposal code, ascending or descending. Each sort method copies the
 * container's proposals, sorts the copy with its own comparator and stores it in a shared static
 * field before returning it. All comparisons ignore case.
 */
package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;

public class ProposalTreeSort {

    static Proposals proposalList = new Proposals();
    /**
     * Each sort call replaces this field with a new list, so a list returned earlier is not
     * changed by later calls.
     */
    private static List<XmlElement> sortedList = new ArrayList<XmlElement>();

    /**
     *
     * Proposal ascending alphabetical order.
     *
     */
    public static List<XmlElement> proposalSortAscending(Proposals parent) {

        sortedList = new ArrayList<XmlElement>(parent.getProposal());
        // Collections.copy requires a destination at least as long as the source, which the sized
        // copy above ensures.
        Collections.copy(sortedList, parent.getProposal());
        // Collections.sort is stable, so proposals whose text compares equal keep their order from
        // the container.
        Collections.sort(sortedList, new ProposalComparatorAscending());
        return sortedList;

    }

    private static class ProposalComparatorAscending implements
            Comparator<XmlElement> {
        @Override
        public int compare(XmlElement o1, XmlElement o2) {
            return o1.toString().compareToIgnoreCase(o2.toString());
        }
    }

    /**
     *
     * Proposal descending alphabetical order.
     *
     */
    public static List<XmlElement> proposalSortDescending(Proposals parent) {

        sortedList = new ArrayList<XmlElement>(parent.getProposal());
        Collections.copy(sortedList, parent.getProposal());
        Collections.sort(sortedList, new ProposalComparatorDescending());
        return sortedList;

    }

    private static class ProposalComparatorDescending implements
            Comparator<XmlElement> {
        @Override
        public int compare(XmlElement o1, XmlElement o2) {
            // Swapping the operands reverses the ascending order, so "b" comes before "a".
            return o2.toString().compareToIgnoreCase(o1.toString());
        }
    }

    /**
     *
     * Proposal show new first order.
     *
     */
    public static List<XmlElement> proposalSortNewFirst(Proposals parent) {

        sortedList = new ArrayList<XmlElement>(parent.getProposal());
        Collections.copy(sortedList, parent.getProposal());
        Collections.sort(sortedList, new ProposalComparatorNewFirst());
        return sortedList;

    }

    private static class ProposalComparatorNewFirst implements
            Comparator<XmlElement> {
        @Override
        public int compare(XmlElement o1, XmlElement o2) {

            // Every element must be a Proposal, or the cast throws a ClassCastException during the
            // sort.
            Proposal o11 = (Proposal) o1;
            Proposal o22 = (Proposal) o2;

            //noinspection UnnecessaryLocalVariable
            int comparison = o11.getCode().compareToIgnoreCase(o22.getCode());
            return comparison;
        }
    }

    /**
     *
     * Proposal show old first order.
     *
     */
    public static List<XmlElement> proposalSortOldFirst(Proposals parent) {

        sortedList = new ArrayList<XmlElement>(parent.getProposal());
        Collections.copy(sortedList, parent.getProposal());
        Collections.sort(sortedList, new ProposalComparatorOldFirst());
        return sortedList;

    }

    private static class ProposalComparatorOldFirst implements
            Comparator<XmlElement> {
        @Override
        public int compare(XmlElement o1, XmlElement o2) {

            Proposal o11 = (Proposal) o1;
            Proposal o22 = (Proposal) o2;

            //noinspection UnnecessaryLocalVariable
            int comparison = o22.getCode().compareToIgnoreCase(o11.getCode());
            return comparison;
        }
    }
}
