package za.ac.jaldelio.pipt.common.convert;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 2 Proposal XML from version 4.7 to 4.8: the Phase 2 and Proposal Shared namespaces
 * move to their next version, and the content which depends on the semester is grouped by semester.
 * <ul>
 * <li>The semester dependent proposal content (title, abstract, ReadMe, outreach, nightlog summary and
 * time transfers) moves into a ProposalSemester element for the proposal's year and semester.</li>
 * <li>The semester dependent block content (year, semester, visits, wait, comments, priority and ranking)
 * moves into a BlockSemester element, which also states the pools the block is in (InPool).</li>
 * <li>A pool no longer lists its blocks; its rules and requested times move into a PoolSemester element
 * for the proposal's year and semester.</li>
 * <li>Every target gets a (unique) target code.</li>
 * </ul>
 */
public class ProposalPhase2XmlConverterVersion_4_7 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.8";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.7";

	private static final String[] PROPOSAL_SEMESTER_CONTENT = { "Title", "Abstract", "ReadMe", "Outreach",
			"NightlogSummary", "TimeTransfer" };
	private static final String[] BLOCK_SEMESTER_CONTENT = { "Year", "Semester", "Visits", "Wait", "Comments",
			"Priority", "Ranking" };
	private static final String[] POOL_SEMESTER_CONTENT = { "PoolRule", "PriorityMoonTime" };

	/**
	 * The elements preceding the semester elements.
	 */
	private static final String[] BEFORE_PROPOSAL_SEMESTER = { "ProposalType" };
	private static final String[] BEFORE_BLOCK_SEMESTER = { "IntendedFor", "Name", "BlockCode" };
	private static final String[] BEFORE_POOL_SEMESTER = { "Name", "PoolCode", "PoolType" };
	private static final String[] BEFORE_TARGET_CODE = { "Name" };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_4_7(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_SHARED_NAMESPACE_URI, NEW_PROPOSAL_SHARED_NAMESPACE_URI);

		Element year = element.element("Year");
		Element semester = element.element("Semester");

		// proposal
		Element proposalSemester = semesterElement(element, "ProposalSemester", year, semester);
		moveChildren(element, proposalSemester, PROPOSAL_SEMESTER_CONTENT);
		element.elements().add(ConversionSupport.findIndexAfter(element, BEFORE_PROPOSAL_SEMESTER), proposalSemester);

		// blocks
		Map<String, Element> blockSemesters = new HashMap<String, Element>();
		Element blocks = element.element("Blocks");
		if (blocks != null) {
			for (Element block : blocks.elements("Block")) {
				Element blockSemester = semesterElement(block, "BlockSemester",
						block.element("Year") != null ? null : year, block.element("Semester") != null ? null : semester);
				moveChildren(block, blockSemester, BLOCK_SEMESTER_CONTENT);
				block.elements().add(ConversionSupport.findIndexAfter(block, BEFORE_BLOCK_SEMESTER), blockSemester);
				if (block.attributeValue("id") != null) {
					blockSemesters.put("id:" + block.attributeValue("id"), blockSemester);
				}
				if (block.elementTextTrim("BlockCode") != null) {
					blockSemesters.put("code:" + block.elementTextTrim("BlockCode"), blockSemester);
				}
			}
		}

		// pools
		Element pools = element.element("Pools");
		if (pools != null) {
			for (Element pool : pools.elements("Pool")) {
				for (Element poolBlock : pool.elements("Block")) {
					Element blockSemester = poolBlock.attributeValue("ref") != null
							? blockSemesters.get("id:" + poolBlock.attributeValue("ref"))
							: blockSemesters.get("code:" + poolBlock.getTextTrim());
					if (blockSemester != null) {
						Element inPool = blockSemester.addElement(QName.get("InPool", blockSemester.getNamespace()));
						inPool.addElement(QName.get("PoolCode", blockSemester.getNamespace())).setText(
								pool.elementTextTrim("PoolCode") != null ? pool.elementTextTrim("PoolCode") : "");
						if (pool.element("Name") != null) {
							inPool.addElement(QName.get("PoolName", blockSemester.getNamespace())).setText(
									pool.elementText("Name"));
						}
					}
					pool.remove(poolBlock);
				}
				Element poolSemester = semesterElement(pool, "PoolSemester", year, semester);
				moveChildren(pool, poolSemester, POOL_SEMESTER_CONTENT);
				pool.elements().add(ConversionSupport.findIndexAfter(pool, BEFORE_POOL_SEMESTER), poolSemester);
			}
		}

		addTargetCodes(element);
	}

	/**
	 * Gives every target of the proposal without a target code a new (unique) one, right after its name.
	 */
	static void addTargetCodes(Element proposal) {
		Element targets = proposal.element("Targets");
		if (targets != null) {
			for (Element target : targets.elements("Target")) {
				if (target.element("TargetCode") == null) {
					Element targetCode = DocumentHelper.createElement(QName.get("TargetCode", target.getNamespace()));
					targetCode.setText(UUID.randomUUID().toString());
					target.elements().add(ConversionSupport.findIndexAfter(target, BEFORE_TARGET_CODE), targetCode);
				}
			}
		}
	}

	/**
	 * Creates a (detached) semester element in the namespace of the given parent, with copies of the
	 * given year and semester (if not null).
	 */
	private static Element semesterElement(Element parent, String name, Element year, Element semester) {
		Element semesterElement = DocumentHelper.createElement(QName.get(name, parent.getNamespace()));
		if (year != null) {
			semesterElement.add(year.createCopy());
		}
		if (semester != null) {
			semesterElement.add(semester.createCopy());
		}
		return semesterElement;
	}

	/**
	 * Moves the children with the given names from the old to the new parent, in the order of the names.
	 */
	private static void moveChildren(Element oldParent, Element newParent, String[] names) {
		for (String name : names) {
			for (Element child : oldParent.elements(name)) {
				oldParent.remove(child);
				newParent.add(child);
			}
		}
	}

}
