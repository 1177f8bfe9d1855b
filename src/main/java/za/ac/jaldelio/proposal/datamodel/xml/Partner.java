/*
 * Models one partner of a proposal with per-semester time distribution percentages, gives each
 * partner a generated id, and checks that the partners' shares for each semester add up correctly.
 * The whole-set checks read sibling partners from the parent Partners object and semesters from
 * the owning proposal's yearsAndSemesters. performNonSchemaChecking throws on the first semester
 * whose total differs from 100, while collectWarnings records one keyed warning per such semester;
 * the nested TimeDistribution throws when a total exceeds 100. Adding or removing a distribution
 * also adds or removes the matching time request when the proposal is a P1Proposal.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.UUID;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName;

/**
 * Represents a partner and its time distributions
 *
 */
@XmlType(namespace = "", name = "Partner")
@XmlRootElement(namespace = "", name="Partner")
public class Partner
    extends PartnerImpl {

    /**
     * TIMES_DONT_ADD_UP_WARNING is a prefix: collectWarnings appends "_year_semester", so each
     * failing semester gets its own entry.
     */
    public static final String TIMES_DONT_ADD_UP_WARNING = "TimesDontAddUpWarning";
    public static final String FORBIDDEN_PI_WARNING = "ForbiddenPIWarning";

    public Partner() {
        init();
    }

    @Override
    protected void customInit() {
        // Gives a partner without an id a random UUID string, so partnerForId can find it by a
        // non-empty id.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
        }
    }

    @Override
    public void performNonSchemaChecking()
    throws NonSchemaValidationException {
        IProposal proposal = proposal();
        // Without an owning proposal there are no semesters to check, so validation passes.
        if (proposal == null) {
            return;
        }

        // The time allocation to partner has to add up to 100 % for all proposal periods
        if (proposal.timeDistributionRequired()) {
            // Stops at the first semester whose shares do not total 100; the consistency check
            // adds missing distributions to every partner as it goes.
            for (IProposal.ProposalYearAndSemester yearAndSemester : proposal.yearsAndSemesters()) {
                if (!isTimeDistributionConsistent(yearAndSemester.year, yearAndSemester.semester)) {
                    final String message = "The time distributions for all partners don't add up to 100 % for semester " + yearAndSemester.year + "-" + yearAndSemester.semester + ".";
                    throw new NonSchemaValidationException(message, false);
                }
            }
        }
    }

    @Override
    protected void collectWarnings ()
    {
        // Loops over every semester, but isTimeDistributionConsistent returns true when the
        // proposal does not require time distribution, so warnings appear only when it does.
        IProposal proposal = proposal();
        if (proposal != null) {
            for (IProposal.ProposalYearAndSemester yearAndSemester : proposal.yearsAndSemesters()) {
                long year = yearAndSemester.year;
                long semester = yearAndSemester.semester;
                if (! this.isTimeDistributionConsistent(year, semester)) {
                    final String message = "The time distributions for all partners don't add up to 100 % for semester " + year + "-" + semester + ".";
                    nonSchemaWarnings.put(TIMES_DONT_ADD_UP_WARNING + "_" + year + "_" + semester, message);
                }
            }
        }
    }

    @Override
    public String getId() {
        return super.getId();
    }

    /**
     * A linear search of the proposal's partners for an exact id match; it returns null for a null
     * id or proposal, or when no partner matches.
     */
    public static Partner partnerForId(IProposal proposal, String id) {
        if (id == null || proposal == null) {
            return null;
        }

        Partners partners = proposal.getPartners(true);
        for (Partner partner : partners.getPartner()) {
            if (id.equals(partner.getId())) {
                return partner;
            }
        }

        return null;
    }

    /**
     * Returns the TimeDistribution of this partner matching the given year and semester
     *
     * @param year the year of the time distribution
     * @param semester the semester of the time distribution
     * @return the matching time distribution, or null if there is none
     */
    public TimeDistribution timeDistribution(long year, long semester) {
        // Returns the first match and skips entries with a null year or semester; the null checks
        // come first because comparing a null Long with a long would throw NullPointerException on
        // unboxing.
        for (TimeDistribution td : this.getTimeDistribution()) {
            if (td.getYear() != null && td.getYear() == year &&
                    td.getSemester() != null && td.getSemester() == semester) {
                return td;
            }
        }
        return null;
    }

    public void ensureTimeDistribution (long year, long semester) {
        // Adds an entry only when no distribution exists for that semester.
        if (this.timeDistribution(year, semester) == null) {
            this.addTimeDistribution(year, semester);
        }
    }

    /**
     * Adds a matching time distribution to the partner, if not already present
     * Initialises the time distribution to the value in the previous semester
     *
     * @param year the year of the quantity
     * @param semester the semester of the quantity
     */
    public void addTimeDistribution (long year, long semester) {
        // A duplicate request leaves both the list and the proposal's time requests unchanged.
        if (null != this.timeDistribution(year, semester)) {
            return;
        }

        TimeDistribution timeDistribution = XmlElement.newInstance(TimeDistribution.class);
        timeDistribution.setYear(year);
        timeDistribution.setSemester(semester);

        // Seeds the new share from the previous semester's entry when one exists, so a partner
        // keeps its percentage from one semester to the next; otherwise the value is left as
        // created.
        Semester previousSemester = new Semester(year, semester).previousSemester();
        TimeDistribution previousTimeDistribution =
            this.timeDistribution(previousSemester.getYear(), previousSemester.getSemester());
        if (previousTimeDistribution != null) {
            timeDistribution.setValue(previousTimeDistribution.getValue());
        }

        this.getTimeDistribution().add(timeDistribution);

        // Keeps the P1Proposal's time requests in step with the partner's semesters; other
        // proposal types are not touched.
        if (this.proposal() instanceof P1Proposal) {
            ((P1Proposal) this.proposal()).addTimeRequest(year, semester);
        }
    }

    /**
     * Removes time distributions matching the specified parameters
     *
     * @param year the year of the time distribution
     * @param semester the semester of the time distribution
     */
    public void removeTimeDistribution(long year, long semester) {
        TimeDistribution timeDistribution = this.timeDistribution(year, semester);
        if (timeDistribution == null) {
            return;
        }

        this.getTimeDistribution().remove(timeDistribution);

        // Mirrors addTimeDistribution by dropping the matching time request.
        if (this.proposal() instanceof P1Proposal) {
            ((P1Proposal) this.proposal()).removeTimeRequest(year, semester);
        }
    }

    /**
     * Sums every sibling's share for the semester, counting null values as 0, and is consistent
     * only at exactly 100; for example, 60 and 40 pass, while 60 and an unset share fail. It
     * returns true without summing when the proposal does not require distributions or the parent
     * is not a Partners object.
     */
    private boolean isTimeDistributionConsistent(long year, long semester) {
        if (this.proposal() != null && !this.proposal().timeDistributionRequired()) {
            return true;
        }

        // We can't check this properly if we don't have a Partners object as parent
        if (this.getParent() == null || !(this.getParent() instanceof Partners)) {
            return true;
        }

        Partners partners = (Partners)this.getParent();
        long totalTimeDistribution = 0;
        for (Partner partner : partners.getPartner()) {
            // Side effect: any partner lacking this semester gets a new distribution (and, for a
            // P1Proposal, a time request), which also makes the lookup below non-null.
            partner.ensureTimeDistribution(year, semester);
            Long timeDistribution = partner.timeDistribution(year, semester).getValue();
            if (timeDistribution != null) {
                totalTimeDistribution += timeDistribution;
            }
        }

        return (totalTimeDistribution == 100);
    }

    /**
     * Maps each listed partner name to its short code, for example OTHER to "OTH"; a null argument
     * makes the switch throw NullPointerException.
     */
    public static String getPartnerCode(PartnerName partnerName) {
        switch (partnerName) {
            case DARTMOUTH_COLLEGE:
                return "DC";

            case DURHAM_UNIVERSITY:
                return "DUR";

            case GEORG_MINUS_AUGUST_MINUS_UNIVERSITT_GTTINGEN:
                return "GU";

            case INTER_MINUS_UNIVERSITY_CENTRE_FOR_ASTRONOMY_AMPERSAND_ASTROPHYSICS:
                return "IUCAA";

            case OTHER:
                return "OTH";

            case POLAND:
                return "POL";

            case RUTGERS_UNIVERSITY:
                return "RU";

            case SOUTH_AFRICA:
                return "RSA";

            case UNIVERSITY_OF_CANTERBURY:
                return "UC";

            case UNIVERSITY_OF_WISCONSIN_MINUS_MADISON:
                return "UW";

            case UK_SALT_CONSORTIUM:
                return "UKSC";

            case UNIVERSITY_OF_NORTH_CAROLINA_MINUS_CHAPEL_HILL:
                return "UNC";

            case CARNEGIE_MELLON_UNIVERSITY:
                return "CMU";

            case HOBBY_EBERLY_TELESCOPE_BOARD:
                return "HET";

            case AMERICAN_MUSEUM_OF_NATURAL_HISTORY:
                return "AMNH";

            default:
                // Reached by any enum constant without a case above.
                throw new IllegalArgumentException("Unknown partner name: " + partnerName.value());
        }
    }

    /**
     * One partner's percentage for one year and semester; its parent is cast to Partner below.
     */
    @XmlType(namespace = "", name = "FakeType-315")
    public static class TimeDistribution
            extends PartnerImpl.TimeDistributionImpl {
        public TimeDistribution() {
            init();
        }

        @Override
        protected void customInit() {
        }

        @Override
        public void performNonSchemaChecking()
        throws NonSchemaValidationException {
            IProposal proposal = proposal();

            // The "other" partner needs an African P.I. to contribute any time
            if (this.getParent() != null && ((Partner)this.getParent()).getName() == PartnerName.OTHER) {
                if (proposal != null && proposal.getHasAfricanPI() == null && this.getValue() != null && this.getValue() != 0) {
                    final String message = "This partner cannot contribute any observing time.";
                    throw new NonSchemaValidationException("This partner cannot contribute any observing time.", true);
                }
            }

            // The time allocation to partner may not exceed 100%
            if (proposal == null) {
                return;
            }
            // Sums all partners' shares for each semester, with missing or null entries counted as
            // 0; exactly 100 passes, while 70 and 40 give 110 and throw. Unlike Partner's own
            // check, this one does not create missing entries.
            for (IProposal.ProposalYearAndSemester yearAndSemester : proposal.yearsAndSemesters()) {
                long year = yearAndSemester.year;
                long semester = yearAndSemester.semester;
                long totalTimeDistribution = 0;
                for (Partner partner : proposal.getPartners(true).getPartner()) {
                    TimeDistribution timeDistribution = partner.timeDistribution(year, semester);
                    if (timeDistribution != null && timeDistribution.getValue() != null) {
                        totalTimeDistribution += timeDistribution.getValue();
                    }
                }
                if (totalTimeDistribution > 100) {
                    final String message = "The total time distribution for all partners exceeds 100 % for Semester " + year + "-" + semester + ".";
                    throw new NonSchemaValidationException(message, true);
                }
            }
        }
    }
}
