/*
 * Adds checks on a thesis linked to a proposal. It warns when the year of completion is before the
 * current year. A blank importance for the thesis yields both a warning and a hard validation
 * error when South Africa is given time and the student belongs to the South African partner.
 * isImportanceMissing carries that second rule and only fires inside a Proposal.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.pipt.viscalc.view.GregorianUTCalendar;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.RelatedThesisImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "RelatedThesis")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "RelatedThesis")
public class RelatedThesis extends RelatedThesisImpl {
    public final static String YEAR_OF_COMPLETION_WARNING = "YearOfCompletionWarning";
    public final static String IMPORTANCE_MISSING_WARNING = "ImportanceMissingWarning";

    /**
     * Used by both the warning and the exception, so the two report the same text.
     */
    private final static String IMPORTANCE_REQUIRED_MESSAGE = "If you are requesting time from the South African TAC," +
            " for you must outline the importance and contribution to the thesis, if the student is member of a" +
            " South African institution.";

    public RelatedThesis() {
        init();
    }

    protected void customInit() {
    }

    @Override
    protected void collectWarnings() {
        // Only strictly earlier years count: a completion year equal to the current year, as given
        // by GregorianUTCalendar, gives no warning.
        if (getYearOfCompletion() != null && getYearOfCompletion() < new GregorianUTCalendar().get(Calendar.YEAR)) {
            String message = "The year of completion lies in the past.";
            nonSchemaWarnings.put(YEAR_OF_COMPLETION_WARNING, message);
        }
        if (isImportanceMissing()) {
            nonSchemaWarnings.put(IMPORTANCE_MISSING_WARNING, IMPORTANCE_REQUIRED_MESSAGE);
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        if (isImportanceMissing()) {
            throw new NonSchemaValidationException(IMPORTANCE_REQUIRED_MESSAGE, false);
        }
    }

    /**
     * Text that is blank after trimming, such as "  ", counts as missing.
     */
    private boolean isImportanceMissing() {
        // If the importance is already set, we are happy
        if (getImportanceForThesis() != null && !getImportanceForThesis().trim().isEmpty())
            return false;

        Proposal proposal = ancestor(Proposal.class);
        // If no proposal, we cannot be charging the SA TAC with anything
        if (proposal == null)
            return false;

        // Is any time requested from South Africa?
        boolean timeRequestedFromSouthAfrica = false;
        // Stops at the first SOUTH_AFRICA partner with a share above 0; a null or 0 share does not
        // count.
        for (Partner p : proposal.getPartners(true).getPartner()) {
            if (p.getName() == PartnerName.SOUTH_AFRICA && p.getTimeDistribution(true).getValue() != null && p.getTimeDistribution(true).getValue() > 0) {
                timeRequestedFromSouthAfrica = true;
                break;
            }
        }

        // Is the student a member of the South African partner?
        if (timeRequestedFromSouthAfrica && getStudent() != null) {
            // The student and the student's partner are stored as references and resolved through
            // referenceHandler. The rule applies only when that partner resolves to SOUTH_AFRICA,
            // and calling equals on the constant keeps a null name from throwing.
            Investigator student = referenceHandler().get(Investigator.class, getStudent());
            if (student.getPartner() != null) {
                Partner partner = referenceHandler().get(Partner.class, student.getPartner());
                return (partner != null && PartnerName.SOUTH_AFRICA.equals(partner.getName()));
            }
        }
        // Reached when no South African time is requested, no student is set, or the student has
        // no partner.
        return false;
    }

}
