package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.gui.ProposalOrganisingPreferencesHandler;

/**
 * class: ProposalTreeSort
 * <p/>
 * This class is responsible for sorting the proposal in the tree
 * they can be sorted in an ascending or a descending order, or by proposal
 * code (newFirst / oldFirst)
 *
 */
public class ProposalTreeSort {

    /**
     * sortProposals:
     * Sorts the proposals in whatever order is relevant according to the
     * proposal ordering preference
     * @param proposals A list with all the proposals in the object tree
     * @return A sorted list of proposals
     */
    public static List<XmlElement> sortProposals(List<XmlElement> proposals)
    {
        // Any value other than the three named below selects new-first. A null value makes the
        // switch throw NullPointerException.
        String orderingChoice = ProposalOrganisingPreferencesHandler.getProposalOrderingChoice();
        switch (orderingChoice)
        {
            case "ascending":
                return proposalSortAscending(proposals);

            case "descending":
                return proposalSortDescending(proposals);

            case "oldFirst":
                return proposalSortOldFirst(proposals);

            default: // newest first
                return proposalSortNewFirst(proposals);

        }
    }

    /**
     * proposalSortAscending:
     * will sort the proposals according to their string representation in ascending order (a-z)
     * @param proposals A list with all the proposals in the object tree
     * @return A sorted list of proposals
     */
    public static List<XmlElement> proposalSortAscending(List<XmlElement> proposals)
    {
        // use the sort method from list
        List<XmlElement> sortedList = new ArrayList<>(proposals);

        // Sorting a copy leaves the caller's list untouched. List.sort is stable, so entries that
        // compare equal keep their input order.
        sortedList.sort(new ProposalComparatorAscending());

        return sortedList;
    }

    /**
     * ProposalComparatorAscending:
     * Comparator between two proposals for the ascending order
     */
    private static class ProposalComparatorAscending implements Comparator<XmlElement>
    {
        @Override
        public int compare(XmlElement o1, XmlElement o2)
        {
            // Compares display strings ignoring case, so "abc" comes before "ABD".
            return o1.toString().compareToIgnoreCase(o2.toString());
        }
    }


    /**
     * proposalSortDescending:
     * will sort the proposals according to their string representation in descending order (z-a)
     * @param proposals A list with all the proposals in the object tree
     * @return A sorted list of proposals
     */
    public static List<XmlElement> proposalSortDescending(List<XmlElement> proposals)
    {
        // use the sort method from list
        List<XmlElement> sortedList = new ArrayList<>(proposals);

        sortedList.sort(new ProposalComparatorDescending());

        return sortedList;
    }

    /**
     * ProposalComparatorDescending:
     * Comparator between two proposals for the descending order
     */
    private static class ProposalComparatorDescending implements Comparator<XmlElement>
    {
        @Override
        public int compare(XmlElement o1, XmlElement o2)
        {
            // The arguments are swapped relative to the ascending comparator, giving Z to A.
            return o2.toString().compareToIgnoreCase(o1.toString());
        }
    }

    /**
     * proposalSortNewFirst:
     * will sort the proposals by their proposal code for the "New first" order
     * @param proposals A list with all the proposals in the object tree
     * @return A sorted list of proposals
     */
    public static List<XmlElement> proposalSortNewFirst(List<XmlElement> proposals)
    {
        // use the sort method from list
        List<XmlElement> sortedList = new ArrayList<>(proposals);

        sortedList.sort(new ProposalComparatorNewFirst());

        return sortedList;
    }

    /**
     * ProposalComparatorNewFirst:
     * Comparator between two proposal codes for the "New first" order
     */
    private static class ProposalComparatorNewFirst implements Comparator<XmlElement>
    {
        @Override
        public int compare(XmlElement o1, XmlElement o2)
        {
            // Every element must be an IProposal with a non-null code; otherwise the cast or the
            // comparison throws. Codes are ordered Z to A ignoring case, so later codes come first.
            IProposal proposal1 = (IProposal) o1;
            IProposal proposal2 = (IProposal) o2;
            return proposal2.getCode().compareToIgnoreCase(proposal1.getCode());
        }
    }

    /**
     * proposalSortOldFirst:
     * will sort the proposals by their proposal code for the "Old first" order
     * @param proposals A list with all the proposals in the object tree
     * @return A sorted list of proposals
     */
    public static List<XmlElement> proposalSortOldFirst(List<XmlElement> proposals)
    {
        // use the sort method from list
        List<XmlElement> sortedList = new ArrayList<>(proposals);

        sortedList.sort(new ProposalComparatorOldFirst());

        return sortedList;
    }

    /**
     * ProposalComparatorOldFirst:
     * Comparator between two proposal codes for the "Old first" order
     */
    private static class ProposalComparatorOldFirst implements Comparator<XmlElement>
    {
        @Override
        public int compare(XmlElement o1, XmlElement o2) {
            IProposal proposal1 = (IProposal)o1;
            IProposal proposal2 = (IProposal)o2;
            // Reverse of the new-first comparator: codes ordered A to Z ignoring case.
            return proposal1.getCode().compareToIgnoreCase(proposal2.getCode());
        }
    }
}
