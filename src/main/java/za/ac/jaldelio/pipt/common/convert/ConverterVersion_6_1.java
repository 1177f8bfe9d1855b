/*
 * Upgrades a tree to schema 6.2, choosing steps by the root's tag. For a P1Proposal, each
 * partner's per-semester time share is copied into the matching TimeRequest as a
 * RequestedContribution in percent. For a P1Proposal or Proposal, investigator PartnerRef ids
 * become partner names, and then the Partners element is removed. For a Proposal or Block,
 * FibreSeparation units are set to arcseconds and NIR dither elements are renamed. The Partners
 * data must be read before removePartners runs, which the order in convert ensures.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.datamodel.Semester;

public class ConverterVersion_6_1 {

    public Element convert(Element element) {
        Converter.updateSchemaVersion(element, "6.2");
        if (element.getName().equals("P1Proposal")) moveRequestedPartnerContributions(element);
        if (element.getName().equals("P1Proposal") || element.getName().equals("Proposal")) updateInvestigators(element);
        if (element.getName().equals("P1Proposal") || element.getName().equals("Proposal")) removePartners(element);
        if (element.getName().equals("Proposal") || element.getName().equals("Block")) convertFibreSeparationUnits(element);
        if (element.getName().equals("Proposal") || element.getName().equals("Block")) convertNirDitherPattern(element);
        return element;
    }

    private void moveRequestedPartnerContributions(Element proposal) {

        DocumentFactory documentFactory = DocumentFactory.getInstance();

        // Shares are grouped by semester so each TimeRequest finds its own list.
        Map<Semester, List<Contribution>> contributions = collectRequestedContributions(proposal);

        for (Element timeRequest : proposal.elements("TimeRequest")) {
            String yearString = timeRequest.elementTextTrim("Year");
            String semesterString = timeRequest.elementTextTrim("Semester");
            Semester semester = null;
            // A TimeRequest whose Year or Semester is missing or not a whole number makes parsing
            // throw, and it is skipped.
            try {
                long year = Long.parseLong(yearString);
                long sem  = Long.parseLong(semesterString);
                semester = new Semester(year, sem);
            } catch (Exception e) {
                continue;
            }
            if (contributions.containsKey(semester)) {
                for (Contribution contribution : contributions.get(semester)) {
                    // Adds one RequestedContribution per partner share, in partner order, with the
                    // Value text copied as read and Units fixed to "%". Example: partner X with a
                    // 2020/1 TimeDistribution of 40 gives the 2020/1 TimeRequest a contribution
                    // with Partner X, Value 40 and Units %.
                    Element requestedContribution = documentFactory.createElement("RequestedContribution");
                    requestedContribution.addElement("Partner").addText(contribution.partner);
                    requestedContribution.addElement("Value").addText(contribution.percentage);
                    requestedContribution.addElement("Units").addText("%");
                    timeRequest.add(requestedContribution);
                }
            }
        }

    }

    private Map<Semester, List<Contribution>> collectRequestedContributions(Element proposal) {
        Map<Semester, List<Contribution>> contributions = new HashMap<>();
        Element partnersElement = proposal.element("Partners");
        if (partnersElement == null) return contributions;
        for (Element partner : partnersElement.elements("Partner")) {
            String partnerName = partner.elementTextTrim("Name");
            // Partners without a name are left out.
            if (partnerName == null || partnerName.isEmpty()) continue;
            for (Element timeDistribution : partner.elements("TimeDistribution")) {
                String yearString = timeDistribution.elementTextTrim("Year");
                String semesterString = timeDistribution.elementTextTrim("Semester");
                Semester semester = null;
                try {
                    long year = Long.parseLong(yearString);
                    long sem  = Long.parseLong(semesterString);
                    semester = new Semester(year, sem);
                } catch (Exception e) {
                    // Distributions with an unreadable Year or Semester are skipped.
                    continue;
                }
                String valueString = timeDistribution.elementTextTrim("Value");
                if (!contributions.containsKey(semester)) {
                    contributions.put(semester, new ArrayList<>());
                }
                contributions.get(semester).add(new Contribution(partnerName, valueString));
            }
        }
        return contributions;
    }

    /**
     * Turns each PartnerRef, whose text is a partner id, back into a Partner element holding that
     * partner's name. An id with no entry in the map leaves the PartnerRef as it was.
     */
    private void updateInvestigators(Element proposal) {
        Map<String, String> partners = collectPartners(proposal);
        Element investigators = proposal.element("Investigators");
        if (investigators == null) return;
        for (Element investigator : investigators.elements("Investigator")) {
            Element partnerRef = investigator.element("PartnerRef");
            if (partnerRef == null) continue;
            String partnerRefString = partnerRef.getTextTrim();
            if (partnerRefString == null || partnerRefString.isEmpty()) continue;
            if (partners.containsKey(partnerRefString)) {
                String name = partners.get(partnerRefString);
                partnerRef.setName("Partner");
                partnerRef.setText(name);
            }
        }
    }

    private Map<String, String> collectPartners(Element proposal) {
        Map<String, String> partners = new HashMap<>();
        Element partnersElement = proposal.element("Partners");
        if (partnersElement == null) return partners;
        for (Element partner : partnersElement.elements("Partner")) {
            String id = partner.attributeValue("id");
            // Partners without an id or a name are left out of the map, so refs to them stay
            // unchanged.
            if (id == null || id.isEmpty()) continue;
            String name = partner.elementTextTrim("Name");
            if (name == null || name.isEmpty()) continue;
            partners.put(id, name);
        }
        return partners;
    }

    private void removePartners(Element proposal) {
        Element partners = proposal.element("Partners");
        if (partners != null) {
            // Removed only after the lookups above have read it.
            proposal.remove(partners);
        }
    }

    /**
     * Stops descending at FibreSeparation and sets its Units text to arcseconds, whatever it was.
     * Each FibreSeparation is expected to have a Units child.
     */
    private void convertFibreSeparationUnits(Element element) {
        if (element.getName().equals("FibreSeparation")) {
            Element units = element.element("Units");
            units.setText("arcseconds");
        } else {
            for (Element child : element.elements()) {
                convertFibreSeparationUnits(child);
            }
        }
    }

    /**
     * Only a DitherPattern directly under NirProcedure, and only that pattern's DitherStep
     * children, are renamed. The recursion stops at each NirProcedure.
     */
    private void convertNirDitherPattern(Element element) {
        if (element.getName().equals("NirProcedure")) {
            Element ditherPattern = element.element("DitherPattern");
            if (ditherPattern != null) {
                ditherPattern.setName("NirDitherPattern");
                for (Element ditherPatternStep : ditherPattern.elements("DitherStep")) {
                    ditherPatternStep.setName("NirDitherStep");
                }
            }
        } else {
            for (Element child : element.elements()) {
                convertNirDitherPattern(child);
            }
        }
    }

    /**
     * Holds one partner's name and its Value text for one semester, both as read from the tree.
     */
    private static class Contribution {
        private String partner;
        private String percentage;
        public Contribution(String partner, String percentage) {
            this.partner = partner;
            this.percentage = percentage;
        }
    }

}
