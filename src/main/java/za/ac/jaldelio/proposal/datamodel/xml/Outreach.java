/*
 * Adds one proposal-level rule to the generated outreach element: a summary for the general public
 * is needed when the owning proposal requests time from South Africa for 2014 or later. The shared
 * summaryMissing test drives both performNonSchemaChecking, which throws, and collectWarnings,
 * which records a keyed warning, so both always report the same condition with the same text.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.OutreachImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 *
 * @implNote Generated code is in
 *           {@link za.ac.jaldelio.proposal.datamodel.xml.generated.OutreachImpl}
 */
@XmlType(namespace = "", name = "Outreach")
@XmlRootElement(namespace = "", name = "Outreach")
public class Outreach extends OutreachImpl {

    /**
     * Key under which collectWarnings stores the missing-summary message in nonSchemaWarnings.
     */
    public static final String SUMMARY_WARNING = "SummaryWarning";

    public Outreach() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }


    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        if (summaryMissing()) {
            String message = "The short summary for the general public is required by the South African TAC.";
            throw new NonSchemaValidationException(message, false);
        }
    }

    @Override
    protected void collectWarnings() {
        if (summaryMissing()) {
            String message = "The short summary for the general public is required by the South African TAC.";
            nonSchemaWarnings.put(SUMMARY_WARNING, message);
        }
    }

    /**
     * True only when every condition holds; a null proposal or null year short-circuits to false,
     * so an outreach element outside a proposal never fails. A summary of only whitespace, such as
     * "   ", counts as missing because it is trimmed before the emptiness test.
     */
    private boolean summaryMissing() {
        IProposal proposal = proposal();
        return proposal != null
                && proposal.requestingTimeFrom(Partner.SOUTH_AFRICA)
                && proposal.getYear() != null
                && proposal.getYear() >= 2014
                && (getSummary() == null || getSummary().trim().isEmpty());
    }
}
