/*
 * Upgrades a proposal or block XML tree, read with dom4j, to schema version 6.0. convert takes the
 * phase from the namespace URI. It then strips namespaces, renames tags by table, replaces id
 * references with the elements they name, and drops obsolete elements and most ids. Finally it
 * regroups blocks, pools, time allocations and block visits under the ProposalSemester whose Year
 * and Semester they carry. A lone block is wrapped in a temporary Proposal so the same
 * semester-splitting code can act on it, then unwrapped. The steps share only the tree and the
 * name tables, and each step in convert reads what the earlier ones leave behind.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

public class ConverterVersion_5 {

    /**
     * Each row is {old tag, new tag}. The proposal table applies to every element in the tree,
     * while an instrument table applies only beneath an element with that instrument's tag. Keys
     * must be unique within a table, because Collectors.toMap throws on a duplicate key.
     */
    private static final String[][] phase1ProposalNameMapping = new String[][] {
        {"Proposal", "P1Proposal"}
    };

    private static final String[][] phase2ProposalNameMapping = new String[][] {
    };

    private static final String[][] phase1SalticamNameMapping = new String[][] {
    };

    private static final String[][] phase2SalticamNameMapping = new String[][] {
    };

    private static final String[][] phase1RssNameMapping = new String[][] {
    };

    private static final String[][] phase2RssNameMapping = new String[][] {
    };

    private static final String[][] phase1HrsNameMapping = new String[][] {
    };

    private static final String[][] phase2HrsNameMapping = new String[][] {
    };

    private static final String[][] phase1NirNameMapping = new String[][] {
    };

    private static final String[][] phase2NirNameMapping = new String[][] {
    };

    private static final String[][] phase1BvitNameMapping = new String[][] {
    };

    private static final String[][] phase2BvitNameMapping = new String[][] {
    };

    /**
     * Maps an instrument tag to its table, with one map per phase. rename looks up the pre-rename
     * tag here, so each name in its instrumentNames list needs an entry in both maps.
     */
    private final Map<String, String[][]> phase1InstrumentNameMappings = new HashMap<String, String[][]>();

    private final Map<String, String[][]> phase2InstrumentNameMappings = new HashMap<String, String[][]>();

    public ConverterVersion_5() {
        this.phase1InstrumentNameMappings.put("Salticam", phase1SalticamNameMapping);
        this.phase1InstrumentNameMappings.put("Rss", phase1RssNameMapping);
        this.phase1InstrumentNameMappings.put("Hrs", phase1HrsNameMapping);
        this.phase1InstrumentNameMappings.put("Nir", phase1NirNameMapping);
        this.phase1InstrumentNameMappings.put("Bvit", phase1BvitNameMapping);

        this.phase2InstrumentNameMappings.put("Salticam", phase2SalticamNameMapping);
        this.phase2InstrumentNameMappings.put("Rss", phase2RssNameMapping);
        this.phase2InstrumentNameMappings.put("Hrs", phase2HrsNameMapping);
        this.phase2InstrumentNameMappings.put("Nir", phase2NirNameMapping);
        this.phase2InstrumentNameMappings.put("Bvit", phase2BvitNameMapping);
    }

    public Element convert(Element element) {

        // The phase must be read before rename strips every namespace. A URI that does not contain
        // "Phase1" counts as phase 2.
        int phase = element.getNamespaceURI().contains("Phase1") ? 1 : 2;
        String[][] proposalNameMapping = phase == 1 ? ConverterVersion_5.phase1ProposalNameMapping : ConverterVersion_5.phase2ProposalNameMapping;
        Map<String, String> nameMap = Stream.of(proposalNameMapping).collect(Collectors.toMap(data -> data[0], data -> data[1]));
        // The list starts with the proposal table alone, and rename appends instrument tables as
        // it descends.
        rename(element, phase, Collections.singletonList(nameMap));
        // References are resolved while ids are still present and before Student elements are
        // removed, because the lookups use both.
        resolveReferences(element);
        removeObsoleteElements(element, phase);
        removeObsoleteIds(element);
        // The tag is read after renaming. "Block" is in no table, so a block keeps its name. A
        // block without BlockSemester children has nothing to clone and is converted as it stands.
        boolean isBlock = element.getName().equals("Block") && element.element("BlockSemester") != null;
        if (isBlock) {
            // From here on, element is the wrapper Proposal, so the Proposal-only steps below see
            // the block.
            element = createFakeProposal(element);
        }
        removeBlockSemesterElements(element);
        // Pools and semester regrouping apply only to a real proposal. The wrapper has no
        // ProposalSemester, and createProposalSemester throws without one.
        if (! isBlock) removePoolSemesterElements(element);
        if (! isBlock) moveToProposalSemester(element, "Blocks");
        if (! isBlock) moveToProposalSemester(element, "Pools");
        if (! isBlock) moveToProposalSemester(element, "TimeAllocations");
        if (! isBlock) moveToProposalSemester(element, "BlockVisits");
        // Returns the first Block under the wrapper's Blocks as the converted result.
        if (isBlock) element = extractBlock(element);
        // Runs after extraction, so for a block the Block itself is stamped.
        addVersion(element);

        return element;
    }

    // rename the elements of the tree, recursively, based on the maps
    private void rename(Element element, int phase, List<Map<String, String>> nameMaps) {

        // remove the declared namespaces
        List<Namespace> namespaces = element.declaredNamespaces();
        namespaces.clear();

        // change the name of the current element if required
        String oldTag = element.getName();
        String newTag = oldTag;
        // Every table in the list is checked and the last one holding the old tag wins, so an
        // instrument table overrides the proposal table for the same tag.
        for (Map<String, String> nameMap : nameMaps) {
            if (nameMap.containsKey(oldTag)) {
                newTag = nameMap.get(oldTag);
            }
        }
        // NO_NAMESPACE takes the namespace off the element, so the output carries plain tags.
        QName newQName = QName.get(newTag, Namespace.NO_NAMESPACE);
        element.setQName(newQName);
        // call rename on children
        List<String> instrumentNames = Arrays.asList("Salticam", "Rss", "Hrs", "Nir", "Bvit");
        for (Element child : element.elements()) {
            List<Map<String, String>> extendedNameMaps = new ArrayList<Map<String, String>>(nameMaps);
            // The instrument is recognised by its tag before renaming. Its table is added to the
            // list handed to each child, so it covers the whole subtree below the instrument
            // element but not the instrument element itself.
            if (instrumentNames.contains(oldTag)) {
                String[][] instrumentNameMapping = phase == 1 ? phase1InstrumentNameMappings.get(oldTag) : phase2InstrumentNameMappings.get(oldTag);
                Map<String, String> instrumentNameMap = Stream.of(instrumentNameMapping).collect(Collectors.toMap(data -> data[0], data -> data[1]));
                extendedNameMaps.add(instrumentNameMap);
            }
            rename(child, phase, extendedNameMaps);
        }
    }

    /**
     * Makes three passes over the whole tree: first every id, then each RelatedThesis keyed by the
     * element its Student ref names, then the rewrite. Both maps are complete before anything
     * moves, so a ref can point at an element later in the document.
     */
    private void resolveReferences(Element element) {
        Map<String, Element> elementsWithId = new HashMap<String, Element>();
        collectElementsWithId(element, elementsWithId);
        Map<Element, Element> relatedTheses = new HashMap<Element, Element>();
        collectRelatedTheses(element, relatedTheses, elementsWithId);
        replaceReferences(element, elementsWithId, relatedTheses);
    }

    private void collectElementsWithId(Element element, Map<String, Element> elementsWithId) {
        String id = element.attributeValue("id");
        if (id != null) {
            // A later element with the same id replaces an earlier one in the map.
            elementsWithId.put(id, element);
        }
        for (Element child : element.elements()) {
            collectElementsWithId(child, elementsWithId);
        }
    }

    private void collectRelatedTheses(Element element, Map<Element, Element> relatedTheses, Map<String, Element> elementsWithId) {
        // Only a direct Student child whose ref is a known id records the thesis. If several
        // theses name one student, only the last is kept.
        if (element.getName().equals("RelatedThesis")) {
            Element studentRef = element.element("Student");
            if (studentRef != null) {
                String studentId = studentRef.attributeValue("ref");
                if (elementsWithId.containsKey(studentId)) {
                    Element student = elementsWithId.get(studentId);
                    relatedTheses.put(student, element);
                }
            }
        }
        for (Element child : element.elements()) {
            collectRelatedTheses(child, relatedTheses, elementsWithId);
        }
    }

    private void replaceReferences(Element element, Map<String, Element> elementsWithId, Map<Element, Element> relatedTheses) {
        String ref = element.attributeValue("ref");
        String name = element.getName();
        // A generic ref element is replaced, at the same index, by the element it names. Example:
        // an element <X ref="a"/> and an element with id="a" elsewhere leave the id="a" element in
        // X's place.
        if (ref != null && elementsWithId.containsKey(ref) && !name.equals("Partner") && !name.equals("Target") && !name.equals("Student")) {
            Element referenced = elementsWithId.get(ref);
            Element parent = element.getParent();
            List<Element> siblings = parent.elements();
            int index = siblings.indexOf(element);
            siblings.remove(element);
            referenced.setParent(null);
            siblings.add(index, referenced);
        }
        // Partner and Target refs stay as ids. The element becomes PartnerRef or TargetRef with
        // the id as its text, and removeObsoleteIds keeps the ids on Partner and Target so that
        // text still resolves.
        if (ref != null && name.equals("Partner")) {
            element.remove(element.attribute("ref"));
            element.setName("PartnerRef");
            element.setText(ref);
        }
        if (ref != null && name.equals("Target")) {
            element.remove(element.attribute("ref"));
            element.setName("TargetRef");
            element.setText(ref);
        }
        // An Investigator named by some RelatedThesis as its Student gets that thesis as its last
        // child, detached from where it was.
        if (name.equals("Investigator") && relatedTheses.containsKey(element)) {
            Element relatedThesis = relatedTheses.get(element);
            relatedThesis.detach();
            element.elements().add(relatedThesis);
        }
        for (Element child : element.elements()) {
            replaceReferences(child, elementsWithId, relatedTheses);
        }
    }

    /**
     * Phase 1 drops Student elements; phase 2 drops the listed containers. A match is removed with
     * its whole subtree, which is not visited. The root has no parent and is never removed.
     */
    private void removeObsoleteElements(Element element, int phase) {

        List<String> phase1ObsoleteElements = Collections.singletonList("Student");
        List<String> phase2ObsoleteElements = Arrays.asList(
                "SubBlocks", "SubSubBlocks", "Pointings", "Observations",
                "Acquisitions", "TelescopeConfigurations", "PayloadConfigurations"
        );
        List<String> obsoleteElements = phase == 1 ? phase1ObsoleteElements : phase2ObsoleteElements;
        if (obsoleteElements.contains(element.getName()) && element.getParent() != null) {
            List<Element> siblings = element.getParent().elements();
            siblings.remove(element);
        } else {
            for (Element child : element.elements()) {
                removeObsoleteElements(child, phase);
            }
        }
    }

    private void removeObsoleteIds(Element element) {
        List<String> elementsWithId = Arrays.asList("Partner", "Target");
        // Only Partner and Target keep an id, because PartnerRef and TargetRef text refers to
        // them. Every other id attribute is removed.
        if (!elementsWithId.contains(element.getName()) && element.attribute("id") != null) {
            element.remove(element.attribute("id"));
        }
        for (Element child : element.elements()) {
            removeObsoleteIds(child);
        }
    }

    private void removeBlockSemesterElements(Element element) {
        // replace blocks with one copy per block semester
        if (! element.getName().equals("Proposal")) return;
        Element blocksElement = element.element("Blocks");
        if (blocksElement != null) {
            List<Element> blocks = blocksElement.elements();
            for (Element block : blocks) {
                // Each block is replaced by its per-semester copies. A block with no BlockSemester
                // yields no copies and is removed.
                clone(block, "BlockSemester");
            }
        }
    }

    private void removePoolSemesterElements(Element element) {
        // replace pools with one copy per pool semester
        if (! element.getName().equals("Proposal")) return;
        Element poolsElement = element.element("Pools");
        if (poolsElement != null) {
            List<Element> pools = poolsElement.elements();
            for (Element pool : pools) {
                clone(pool, "PoolSemester");
            }
        }
    }

    // if an element has n children matching the flattenedElementName,
    // this method will create n identical copies of the element,
    // where each copy has only a single of the n children and
    // the special child is replaced by its own children
    private void clone(Element parent, String flattenedElementName) {
        List<Element> clones = clones(parent, flattenedElementName);
        // Every copy is inserted at the original's index, which pushes earlier copies back, so the
        // copies end up in reverse order of the semester children. Example: semesters A and B give
        // [copy B, copy A, original], and then the original is detached.
        int blockIndex = parent.getParent().elements().indexOf(parent);
        for (Element clone : clones) {
            parent.getParent().elements().add(blockIndex, clone);
        }
        parent.detach();
    }

    // returns a list of clones
    private List<Element> clones(Element parent, String flattenedElementName) {
        List<Element> clones = new ArrayList<Element>();
        // Zero matching children give an empty list.
        List<Element> flattenedElements = parent.elements(flattenedElementName);
        for (int i = 0; i < flattenedElements.size(); i++) {
            Element clone = parent.createCopy();
            // The list is copied because detaching elements changes the live element list.
            List<Element> clonedFlattenedElements = new ArrayList<Element>(clone.elements(flattenedElementName));
            for (int j = 0; j < clonedFlattenedElements.size(); j++) {
                if (j == i) {
                    // Copy i keeps only its i-th matching child, flattened into the copy; every
                    // other matching child is detached.
                    flatten(clonedFlattenedElements.get(j));
                } else {
                    clonedFlattenedElements.get(j).detach();
                }
            }
            clones.add(clone);
        }
        return clones;
    }

    /**
     * Moves the element's children into its own position, in order, then removes the element.
     * Example: children [X, S, Y], with S holding [a, b], become [X, a, b, Y].
     */
    private void flatten(Element element) {
        Element parent = element.getParent();
        List<Element> children = parent.elements();
        int index = children.indexOf(element);
        List<Element> subChildren = new ArrayList<Element>(element.elements());
        for (Element subChild : subChildren) {
            children.add(index, (Element)subChild.detach());
            index++;
        }
        element.detach();
    }

    /**
     * Regroups each child of the proposal-level container named parentName under the
     * ProposalSemester whose Year and Semester match its own. The semester is created if needed,
     * and the container is removed at the end.
     */
    private void moveToProposalSemester(Element element, String parentName) {
        if (!element.getName().equals("Proposal")) return;
        Element proposal = element;
        Element parent = proposal.element(parentName);
        if (parent == null) {
            // A missing container is created so the placeholders below are still added; it is
            // detached again at the end.
            parent = proposal.addElement(parentName);
        }
        // create placeholders in each proposal semester
        List<Element> proposalSemesters = proposal.elements("ProposalSemester");
        // Each existing ProposalSemester gets an empty container of this name, so the lookup at
        // the end of the loop finds one. Semesters created later inherit it through the copy in
        // createProposalSemester.
        for (Element proposalSemester : proposalSemesters) {
            proposalSemester.addElement(parent.getName());
        }
        for (Element child : parent.elements()) {

            Element yearElement = child.element("Year");
            Element semesterElement = child.element("Semester");
            // A child that lacks Year or Semester cannot be placed and is dropped.
            if (yearElement == null || semesterElement == null) {
                child.detach();
                continue;
            }

            String year = yearElement.getTextTrim();
            String semester = semesterElement.getTextTrim();

            // Year and Semester are removed from the child, since the enclosing ProposalSemester
            // now carries them.
            child.element("Year").detach();
            child.element("Semester").detach();

            child.detach();
            Element proposalSemester = findProposalSemester(proposal, year, semester);
            if (proposalSemester == null) {
                proposalSemester = createProposalSemester(proposal, year, semester);
            }
            proposalSemester.element(parent.getName()).add(child);
        }
        parent.detach();
    }

    private void addVersion(Element element) {
        String name = element.getName();
        // Every P1Proposal, Proposal or Block anywhere in the tree gets SchemaVersion 6.0, not
        // only the root.
        if (name.equals("P1Proposal") || name.equals("Proposal") || name.equals("Block")) {
            element.addAttribute("SchemaVersion", "6.0");
        }
        for (Element child : element.elements()) {
            addVersion(child);
        }
    }

    /**
     * Compares trimmed Year and Semester text as strings and returns the first match, or null when
     * there is none.
     */
    private Element findProposalSemester(Element proposal, String year, String semester) {
        for (Element proposalSemester : proposal.elements("ProposalSemester")) {
            if (Objects.equals(proposalSemester.elementTextTrim("Year"), year) &&
                Objects.equals(proposalSemester.elementTextTrim("Semester"), semester)) {
                return proposalSemester;
            }
        }
        return null;
    }

    /**
     * Returns the last ProposalSemester child in document order, or null when there is none.
     */
    private Element findLastProposalSemester(Element proposal) {
        Element proposalSemester = null;
        for (Element child : proposal.elements()) {
            if ("ProposalSemester".equals(child.getName())) {
                proposalSemester = child;
            }
        }
        return proposalSemester;
    }

    /**
     * Copies the last existing ProposalSemester as a template. The copy gets the new Year and
     * Semester and is inserted where the semesters stay ordered.
     */
    private Element createProposalSemester(Element proposal, String year, String semester) {
        List<Element> children = proposal.elements();
        int index = 0;
        // A leading ProposalType stays first.
        if (!children.isEmpty() && "ProposalType".equals(children.get(0).getName())) index++;
        for ( ; index < children.size(); index++) {
            Element child = children.get(index);
            if ("ProposalSemester".equals(child.getName())) {
                String childYear = child.elementTextTrim("Year");
                String childSemester = child.elementTextTrim("Semester");
                // The new semester goes before the first ProposalSemester that lacks Year or
                // Semester or sorts after it, comparing strings lexicographically. Example: with
                // 2019/1 and 2020/1 present, 2019/2 stops at 2020/1 because "2019" < "2020". When
                // nothing stops the loop, index equals the size and the copy is appended.
                if (childYear == null || childSemester == null ||
                        year.compareTo(childYear) < 0 ||
                        (year.equals(childYear) && semester.compareTo(childSemester) < 0)) {
                    break;
                }
            }
        }
        Element existingProposalSemester = findLastProposalSemester(proposal);
        if (existingProposalSemester == null) {
            throw new RuntimeException("The proposal contains no ProposalSemester element.");
        }
        Element proposalSemester = existingProposalSemester.createCopy();
        if (proposalSemester.element("Year") != null) {
            proposalSemester.element("Year").setText(year);
        }
        if (proposalSemester.element("Semester") != null) {
            proposalSemester.element("Semester").setText(semester);
        }
        // Copied containers keep their element but lose their contents. The new semester therefore
        // starts empty and still offers the placeholders that moveToProposalSemester fills.
        List<String> elementsToClear = Arrays.asList("Blocks", "Pools", "TimeAllocations", "BlockVisits");
        for (String elementToClear : elementsToClear) {
            List<Element> childList = new ArrayList<Element>(proposalSemester.elements());
            for (Element child : childList) {
                if (elementToClear.equals(child.getName())) {
                    child.elements().clear();
                }
            }
        }
        children.add(index, proposalSemester);
        return proposalSemester;
    }

    /**
     * Builds a Proposal root in a new document, holding Blocks with the detached block, which is
     * the shape removeBlockSemesterElements expects.
     */
    private Element createFakeProposal(Element block) {
        Document document = DocumentHelper.createDocument();
        Element proposal = document.addElement("Proposal");
        Element blocks = proposal.addElement("Blocks");
        block.detach();
        blocks.add(block);
        return proposal;
    }

    private Element extractBlock(Element proposal) {
        Element blocks = proposal.element("Blocks");
        return blocks.element("Block");
    }

}
