/*
 * Binds the RSS spectroscopy element and adds one non-schema rule. The PG_0300 grating is rejected
 * unless the enclosing proposal's year and semester place it before the cut-off semester.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssSpectroscopyImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

@XmlType(namespace = "", name = "P1RssSpectroscopy")
@XmlRootElement(namespace = "", name = "RssSpectroscopy")
public class P1RssSpectroscopy extends P1RssSpectroscopyImpl {

    public P1RssSpectroscopy() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // The proposal is cast to P1Proposal. When there is no proposal, year and semester stay
        // null, so the grating check below still runs.
        P1Proposal proposal = (P1Proposal) proposal();
        Long semester = (proposal != null) ? proposal.getSemester() : null;
        Long year = (proposal != null) ? proposal.getYear() : null;
        // the grating may still be used for semesters before 2022-2
        if (year != null && semester != null && year <= 2022 && !(year == 2022 && semester == 2)) {
            // Proposals in earlier semesters skip the check whatever grating they use.
            return;
        }
        if (getGrating() == RssGrating.PG_0300) {
            throw new NonSchemaValidationException("The pg0300 grating is not available any longer.", false);
        }
    }
}
