package za.ac.jaldelio.datamodel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HasAfricanPI;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public interface IProposal {

    public void setParent(XmlElement xmlElement);
    public Targets getTargets(boolean create);
    public void updateSemester(Long year, Long semester);
    public void setProposalType(ProposalType science);
    public ProposalType getProposalType();
    public int getProposalPhase();
    public void setCode(String stringValue);
    public ScientificJustification getScientificJustification();
    public ScientificJustification getScientificJustification(boolean create);
    public Investigators getInvestigators();
    public Investigators getInvestigators(boolean create);
    public HasAfricanPI getHasAfricanPI();
    public List<Target> targetList();
    public Set<FindingChart> findingChartList();
    public void setYear(Long yearNumeric);
    public void _setYear(Long year);
    public Long getYear();
    public Long _getYear();
    public void setSemester(Long semesterNumeric);
    public void _setSemester(Long semester);
    public String getTitle();
    public void setTitle(String title);
    public String getAbstract();
    public void setAbstract(String abstrct);
    public Outreach getOutreach();
    public Long getSemester();
    public Long _getSemester();
    public Date getSemesterStart();
    public Date getSemesterEnd();
    public Interval<Date> semesterInterval();
    public List<ProposalYearAndSemester> yearsAndSemesters();
    public List<Interval<Date>> semesters();
    public boolean isScience();
    public String getPrincipalContact();
    public void setPrincipalContact(String pc);
    public void _setPrincipalContact(String pc);
    public String getPrincipalInvestigator();
    public void setPrincipalInvestigator(String pi);
    public void _setPrincipalInvestigator(String pi);
    public Partners getPartners();
    public Partners getPartners(boolean create);
    public String getCode();
    public Long getPhase();

    boolean isTargetOfOpportunity();

    Boolean isFinal();

    public ExternalFunding getExternalFunding(boolean create);
    public ExternalFunding getExternalFunding();

    public void setExternalFunding(ExternalFunding externalFunding);

    public boolean requestingTimeFrom(PartnerName partnerName);
    public String getSchemaVersion();
    public File proposalDirectory();
    public Iterator<XmlElement> descendants(boolean includeSelf);
    public boolean hasChanged();
    public void markAsChanged();
    public void markAsUnchanged();
    public XmlElement getParent();
    public void validate(SchemaType schema);
    public void setFinal(Boolean finalValue);

    public ObservingTime getObsTime();

    /**
     * @return whether a time distribution is required for this proposal
     */
    public boolean timeDistributionRequired();

    /**
     * Get the principal investigator.
     * @return principal investigator
     */
    public Investigator principalInvestigator();

    /**
     * Get the principal contact.
     * @return principal contact
     */
    public Investigator principalContact();
    
    /**
     * Determine whether the proposal falls for or earlier than the given semester.
     * @return true if the proposal falls for or earlier than the given semester
     */
    public boolean isForOrEarlier(long year, long semester);

	/**
	 * Determine whether the proposal falls for or later than the given semester.
	 * @return true if the proposal falls for or later than the given semester
	 */
	public boolean isForOrLater(long year, long semester);

    /**
     * A pair of year and semester.
     */
    public class ProposalYearAndSemester implements Comparable<ProposalYearAndSemester> {
        /**
         * The fields are public and mutable, and hashCode and equals depend on them, so an
         * instance must not be changed while it is held in a hash-based collection.
         */
        public long year;
        public long semester;

        public ProposalYearAndSemester(long year, long semester) {
            this.year = year;
            this.semester = semester;
        }

        /**
         * Semester 1 moves to semester 2 of the same year; any other semester value moves to
         * semester 1 of the following year, so (2023, 2) gives (2024, 1).
         */
        public ProposalYearAndSemester next() {
            long nextYear;
            long nextSemester;

            nextYear = semester == 1 ? year : year + 1;
            nextSemester = semester == 1 ? 2 : 1;
            return new ProposalYearAndSemester(nextYear, nextSemester);
        }

        public Interval<Date> timeInterval() {
            Semester s = new Semester(year, semester);
            Date semesterStart = s.getSemesterStart();
            Date semesterEnd = s.getSemesterEnd();
            return new Interval<Date>(semesterStart, semesterEnd);
        }

        /**
         * Orders by year and then by semester, and returns 0 exactly when equals returns true.
         */
        @Override
        public int compareTo(ProposalYearAndSemester other) {
            if (year < other.year) {
                return -1;
            }
            if (year == other.year) {
                if (semester < other.semester) {
                    return -1;
                }
                if (semester == other.semester) {
                    return 0;
                }
                return 1;
            }
            return 1;
        }

        /**
         * Equal pairs give equal hash codes, but distinct pairs may share one: (2024, 1), (2023,
         * 2) and (1924, 1) all give 25.
         */
        public int hashCode() {
            return (int) (year % 100 + semester);
        }

        public boolean equals(Object o) {
            if (!(o instanceof ProposalYearAndSemester)) {
                return false;
            }

            ProposalYearAndSemester other = (ProposalYearAndSemester) o;
            return year == other.year && semester == other.semester;
        }
    }

    public class ProposalHelper {

        /**
         * Any type not listed, including null, gives false.
         */
        public static boolean fullDetailsRequired(ProposalType proposalType) {
            return proposalType == ProposalType.SCIENCE
                    || proposalType == ProposalType.LARGE_SCIENCE
                    || proposalType == ProposalType.KEY_SCIENCE_PROJECT
                    || proposalType == ProposalType.SCIENCE_VERIFICATION
                    || proposalType == ProposalType.OPTICON_MINUS_RADIONET_PILOT
                    || proposalType == ProposalType.PHASE_1_TEST
                    || proposalType == ProposalType.PHASE_2_TEST;
        }

        /**
         * Only these two types require a time distribution, which is a narrower set than the one
         * in fullDetailsRequired.
         */
        public static boolean timeDistributionRequired(IProposal proposal) {
            return
                proposal.getProposalType() == ProposalType.SCIENCE
                    || proposal.getProposalType() == ProposalType.LARGE_SCIENCE
            ;
        }

        public static boolean isForOrEarlier(IProposal proposal, long year, long semester) {
            // A null proposal, or one without a year or semester, counts as neither earlier nor
            // later, so both checks return false for it.
            if (proposal == null || proposal.getYear() == null || proposal.getSemester() == null) {
                return false;
            }

            // The year decides first, and the semester is only compared within the same year. For
            // example, a proposal for 2023 semester 2 is for or earlier than 2024 semester 1.
            if (proposal.getYear() < year) {
                return true;
            }
            if (proposal.getYear() > year) {
                return false;
            }

            return proposal.getSemester() <= semester;
        }

    	/**
    	 * Determine whether the proposal falls for or later than the given semester.
    	 * @return true if the proposal falls for or later than the given semester
    	 */
    	public static boolean isForOrLater(IProposal proposal, long year, long semester) {
    		if (proposal == null || proposal.getYear() == null || proposal.getSemester() == null) {
    			return false;
    		}

    		if (proposal.getYear() < year) {
    			return false;
    		}
    		if (proposal.getYear() > year) {
    			return true;
    		}

    		return proposal.getSemester() >= semester;
    	}

    	/**
    	 * Determine whether the given proposal contains stray items.
    	 * <p>
    	 *     Only phase 2 proposals are checked; for other phases false is returned.
    	 * </p>
    	 * @return true if the proposal has stray elements
    	 */
    	public static boolean hasStrayElements(IProposal proposal) {
    		// The phase is unboxed for the comparison and must not be null. The cast relies on
    		// every phase 2 proposal being a Proposal.
    		if (proposal.getPhase() == 2) {
    			Proposal phase2 = (Proposal) proposal;
    			@SuppressWarnings("unchecked")
				List<Object> all = new ArrayList<>();
    			all.addAll(phase2.blocks());
    			all.addAll(phase2.targetList());
    			return hasStrayElements(all, phase2);
    		}

    		return false;
    	}

    	/**
    	 * Determine whether the given list contains elements that are no longer attached to the given proposal.
    	 * @param elements elements to check
    	 * @param proposal proposal whose references are looked up
    	 * @return true if the given list contains elements that are no longer attached to the given proposal
    	 */
    	public static boolean hasStrayElements(List<?> elements, IProposal proposal) {
    		// The proposal must be an XmlElement. The referenced ids are collected once, before
    		// the loop.
    		Set<Object> refs = ((XmlElement) proposal).findKeyValues("Ref");
    		for (Object e : elements) {
    			// Elements wrapped in a JAXBElement are checked by their value.
    			if (e instanceof JAXBElement) {
    				e = ((JAXBElement<?>) e).getValue();
    			}

    			// Elements that are not Referenceable are ignored. The first one whose id is not
    			// referenced makes the result true, and an empty list gives false.
    			if (e instanceof Referenceable) {
    				String id = ((Referenceable) e).getId();
    				if (refs.contains(id)) {
    					continue;
    				}

    				return true;
    			}
    		}

    		return false;
    	}

    	/**
    	 * Clean the given proposal of all stray elements.
    	 * <p>
    	 *     This applies to phase 2 proposals only.
    	 * </p>
    	 * @param proposal proposal to clean
    	 * @param cleanTargets whether or not to clean the targets
    	 */
    	public static void clean(IProposal proposal, boolean cleanTargets) {
    		// The current flag value is saved and restored in finally, so it is left as it was
    		// even when cleaning throws.
    		boolean currentNoAncestorObsTimeUpdates = XmlElement.isNoAncestorObsTimeUpdates();
    		XmlElement.setNoAncestorObsTimeUpdates(true);
    		try {
    			// blocks
    			if (proposal.getPhase() == 2) {
    				Proposal phase2 = (Proposal) proposal;
    				clean(phase2.blocks(), phase2);
    				if (cleanTargets) {
    					clean(phase2.getTargets().getTarget(), phase2);
    				}
    				// Observing times are recalculated once, after all removals, while the flag is
    				// still set.
    				phase2.updateOwnAndDescendantObservingTimes();
    			}
    		} finally {
    			XmlElement.setNoAncestorObsTimeUpdates(currentNoAncestorObsTimeUpdates);
    		}
    	}

    	@SuppressWarnings("unchecked")
		private static void clean(List<?> elements, IProposal proposal) {
    		// Iterating over a copy lets blocks be removed from the original list without a
    		// ConcurrentModificationException.
    		List<Object> elementList = new ArrayList<Object>(elements);
    		for (Object e : elementList) {
    			if (e instanceof Block) {
    				Block block = (Block) e;

    				// year and semester
    				if (block.year() == null || block.semester() == null) {
    					// Removing the block does not skip the pool check below, so its pool
    					// references are still cleaned.
    					elements.remove(block);
    				}

    				// pools
    				List<InPool> missingPools = new ArrayList<InPool>();
    				for (InPool inPool : block.getInPool()) {
    					String poolCode = inPool.getPoolCode();
    					// An entry without a pool code is kept and not checked.
    					if (poolCode == null) {
    						continue;
    					}

    					Optional<Pool> optionalPool = Pool.fromPoolCode(block.proposalSemester(), poolCode);
    					// A pool reference counts as missing if no pool has that code for the
    					// block's semester, or if the pool found lacks a year or semester.
    					boolean poolMissing = !optionalPool.isPresent() || optionalPool.get().year() == null || optionalPool.get().semester() == null;
    					if (poolMissing) {
    						missingPools.add(inPool);
    					}
    				}

    				for (InPool missingPool : missingPools) {
    					((Block) e).getInPool().remove(missingPool);
    				}
    			}
    		}
    	}

    }

}
