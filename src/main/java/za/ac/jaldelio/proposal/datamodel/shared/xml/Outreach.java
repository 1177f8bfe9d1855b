/*
 * Checks that an outreach element has a public summary when its enclosing proposal asks for South
 * African time in 2014 or later. Both performNonSchemaChecking and collectWarnings use
 * summaryMissing, so the same case that throws during checking is also recorded as a warning under
 * SUMMARY_WARNING.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.OutreachImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "Outreach")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "Outreach")
public class Outreach extends OutreachImpl
{
    /**
     * Key under which the missing-summary message is stored in nonSchemaWarnings.
     */
    public static final String SUMMARY_WARNING = "SummaryWarning";

    public Outreach()
    {
        init();
    }

    @Override
    protected void customInit()
    {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException
    {
        if (summaryMissing()) {
            final String message = "The short summary for the general public is required by the South African TAC.";
            throw new NonSchemaValidationException(message, false);

        }
    }

    @Override
    protected void collectWarnings()
    {
        if (summaryMissing()) {
            final String message = "The short summary for the general public is required by the South African TAC.";
            nonSchemaWarnings.put(SUMMARY_WARNING, message);
        }
    }

    private boolean summaryMissing()
    {

        // With no enclosing Proposal, the check cannot apply, so the method returns false.
        final Proposal proposal = ancestor(Proposal.class);

        // The year is null-checked before it is unboxed for the comparison; a summary of only
        // whitespace such as "  " trims to empty and counts as missing.
        return proposal != null &&
                proposal.requestingTimeFrom(PartnerName.SOUTH_AFRICA) &&
                proposal.getYear() != null &&
                proposal.getYear() >= 2014 &&
                (getSummary() == null || getSummary().trim().isEmpty());
    }
}
