/*
 * Exposes each property of a proposal semester as a getter, a setter, a NoValidation setter and an
 * underscore setter that does the actual store. Both public setters hand assignValue the name of
 * the matching underscore setter, the value currently held and the new one, so every store funnels
 * through that one inherited routine. The underscore setter writes to the superclass field and
 * links a value that is an XmlElement back to this object as its parent. Outreach and the four
 * container properties also get a synchronized getter that creates the child on demand, and four
 * nested classes narrow their containers' list getters to the element types.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ProposalSemesterAux;

/**
 * Bound for XML in the empty namespace under its class name; each plain getter returns the
 * superclass value, the list getters after a cast, so the overrides carry constraint annotations
 * and narrowed return types.
 */
@XmlType(namespace = "", name = ("ProposalSemesterImpl"))
public class ProposalSemesterImpl
    extends ProposalSemesterAux
{


    public Long getYear() {
        return super.getYear();
    }

    /**
     * Hands assignValue the name _setYear, the year currently held and the new one, with the final
     * flag true; setYearNoValidation differs only in passing false.
     */
    public void setYear(Long value)
        throws IllegalArgumentException
    {
        (this).<Long> assignValue("_setYear", Long.class, (this.getYear()), value, true);
    }

    public void setYearNoValidation(Long value) {
        (this).<Long> assignValue("_setYear", Long.class, (this.getYear()), value, false);
    }

    /**
     * Target of the name given to assignValue: writes to the superclass field, then makes this
     * object the parent of the value when the value is an XmlElement.
     */
    public void _setYear(Long value) {
        super.setYear(value);
        // A Long is never an XmlElement, so this branch is skipped; the cast to Object is what
        // lets the instanceof test compile against a final type like Long.
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    public Outreach getOutreach() {
        return super.getOutreach();
    }

    /**
     * With ensureExistence true and no Outreach held, builds one with XmlElement.newInstance and
     * stores it through _setOutreach, skipping assignValue, so the new child still gets this
     * object as parent; with false it returns getOutreach() as is, possibly null. The lock on this
     * object keeps two callers of these ensure getters from each installing a fresh child; the
     * setters take no lock.
     */
    public synchronized Outreach getOutreach(boolean ensureExistence) {
        if ((ensureExistence) && (this.getOutreach() == null)) {
            this._setOutreach(za.ac.jaldelio.datamodel.XmlElement.newInstance(Outreach.class));
        }
        // Returns a fresh read of the field, so the caller sees exactly what _setOutreach stored.
        return this.getOutreach();
    }

    public void setOutreach(Outreach value)
        throws IllegalArgumentException
    {
        (this).<Outreach> assignValue("_setOutreach", Outreach.class, (this.getOutreach()), value, true);
    }

    /**
     * Passes false as the final flag; otherwise identical to setOutreach, including reading the
     * current child first.
     */
    public void setOutreachNoValidation(Outreach value) {
        (this).<Outreach> assignValue("_setOutreach", Outreach.class, (this.getOutreach()), value, false);
    }

    /**
     * Only the incoming child is linked to this object; a null value fails the instanceof test and
     * is stored as is, and the replaced child is left as it was.
     */
    public void _setOutreach(Outreach value) {
        super.setOutreach(value);
        if (value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) value)._setParent(this);
        }
    }

    /**
     * minOccurs 0: the nightlog summary may be absent from the semester.
     */
    @Constraints(value = {
        @Constraint(name = ("minOccurs"), value = ("0"))
    })
    public String getNightlogSummary() {
        return super.getNightlogSummary();
    }

    public void setNightlogSummary(String value)
        throws IllegalArgumentException
    {
        (this).<String> assignValue("_setNightlogSummary", String.class, (this.getNightlogSummary()), value, true);
    }

    public void setNightlogSummaryNoValidation(String value) {
        (this).<String> assignValue("_setNightlogSummary", String.class, (this.getNightlogSummary()), value, false);
    }

    public void _setNightlogSummary(String value) {
        super.setNightlogSummary(value);
        // A String is never an XmlElement, so for this and every other String property here only
        // the superclass store has effect.
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * TimeTransfer may be absent or repeated without limit; this class gives it no setter, so
     * entries are changed through the returned list.
     */
    @Constraints(value = {
        @Constraint(name = ("minOccurs"), value = ("0")), 
        @Constraint(name = ("maxOccurs"), value = ("unbounded"))
    })
    public XmlElementList<TimeTransfer> getTimeTransfer() {
        // The cast is checked at run time only as far as XmlElementList; the TimeTransfer element
        // type is erased and not checked.
        return ((XmlElementList<TimeTransfer> ) super.getTimeTransfer());
    }

    /**
     * minOccurs 0: the whole TimeAllocations container is optional; getTimeAllocations(true)
     * creates it when absent.
     */
    @Constraints(value = {
        @Constraint(name = ("minOccurs"), value = ("0"))
    })
    public ProposalSemester.TimeAllocations getTimeAllocations() {
        return super.getTimeAllocations();
    }

    /**
     * Worked case: on a new semester getTimeAllocations() returns null; getTimeAllocations(true)
     * creates a container, stores it through _setTimeAllocations and returns it, and a second call
     * with true finds it and returns the same instance.
     */
    public synchronized ProposalSemester.TimeAllocations getTimeAllocations(boolean ensureExistence) {
        if ((ensureExistence) && (this.getTimeAllocations() == null)) {
            this._setTimeAllocations(za.ac.jaldelio.datamodel.XmlElement.newInstance(ProposalSemester.TimeAllocations.class));
        }
        return this.getTimeAllocations();
    }

    /**
     * Passes the current container and the new one to assignValue with flag true; replacing the
     * container swaps the whole set of allocations at once.
     */
    public void setTimeAllocations(ProposalSemester.TimeAllocations value)
        throws IllegalArgumentException
    {
        (this).<ProposalSemester.TimeAllocations> assignValue("_setTimeAllocations", ProposalSemester.TimeAllocations.class, (this.getTimeAllocations()), value, true);
    }

    public void setTimeAllocationsNoValidation(ProposalSemester.TimeAllocations value) {
        (this).<ProposalSemester.TimeAllocations> assignValue("_setTimeAllocations", ProposalSemester.TimeAllocations.class, (this.getTimeAllocations()), value, false);
    }

    public void _setTimeAllocations(ProposalSemester.TimeAllocations value) {
        super.setTimeAllocations(value);
        if (value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) value)._setParent(this);
        }
    }

    /**
     * minOccurs 0: block visits may be missing as a whole, and getBlockVisits(true) supplies an
     * empty container on demand.
     */
    @Constraints(value = {
        @Constraint(name = ("minOccurs"), value = ("0"))
    })
    public ProposalSemester.BlockVisits getBlockVisits() {
        return super.getBlockVisits();
    }

    public synchronized ProposalSemester.BlockVisits getBlockVisits(boolean ensureExistence) {
        if ((ensureExistence) && (this.getBlockVisits() == null)) {
            // Created through XmlElement.newInstance rather than a constructor, and stored with
            // _setBlockVisits so the parent link is made.
            this._setBlockVisits(za.ac.jaldelio.datamodel.XmlElement.newInstance(ProposalSemester.BlockVisits.class));
        }
        return this.getBlockVisits();
    }

    public void setBlockVisits(ProposalSemester.BlockVisits value)
        throws IllegalArgumentException
    {
        (this).<ProposalSemester.BlockVisits> assignValue("_setBlockVisits", ProposalSemester.BlockVisits.class, (this.getBlockVisits()), value, true);
    }

    public void setBlockVisitsNoValidation(ProposalSemester.BlockVisits value) {
        (this).<ProposalSemester.BlockVisits> assignValue("_setBlockVisits", ProposalSemester.BlockVisits.class, (this.getBlockVisits()), value, false);
    }

    public void _setBlockVisits(ProposalSemester.BlockVisits value) {
        super.setBlockVisits(value);
        if (value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) value)._setParent(this);
        }
    }

    public String getAbstract() {
        return super.getAbstract();
    }

    /**
     * Same pattern as setTitle and setReadMe: the abstract text goes to assignValue with flag
     * true.
     */
    public void setAbstract(String value)
        throws IllegalArgumentException
    {
        (this).<String> assignValue("_setAbstract", String.class, (this.getAbstract()), value, true);
    }

    public void setAbstractNoValidation(String value) {
        (this).<String> assignValue("_setAbstract", String.class, (this.getAbstract()), value, false);
    }

    public void _setAbstract(String value) {
        super.setAbstract(value);
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    public Long getSemester() {
        return super.getSemester();
    }

    public void setSemester(Long value)
        throws IllegalArgumentException
    {
        (this).<Long> assignValue("_setSemester", Long.class, (this.getSemester()), value, true);
    }

    public void setSemesterNoValidation(Long value) {
        (this).<Long> assignValue("_setSemester", Long.class, (this.getSemester()), value, false);
    }

    public void _setSemester(Long value) {
        super.setSemester(value);
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    public String getTitle() {
        return super.getTitle();
    }

    public void setTitle(String value)
        throws IllegalArgumentException
    {
        (this).<String> assignValue("_setTitle", String.class, (this.getTitle()), value, true);
    }

    public void setTitleNoValidation(String value) {
        (this).<String> assignValue("_setTitle", String.class, (this.getTitle()), value, false);
    }

    public void _setTitle(String value) {
        super.setTitle(value);
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * ReadMe, title and abstract are plain Strings handled the same way as the nightlog summary,
     * but carry no constraint annotation.
     */
    public String getReadMe() {
        return super.getReadMe();
    }

    public void setReadMe(String value)
        throws IllegalArgumentException
    {
        (this).<String> assignValue("_setReadMe", String.class, (this.getReadMe()), value, true);
    }

    public void setReadMeNoValidation(String value) {
        (this).<String> assignValue("_setReadMe", String.class, (this.getReadMe()), value, false);
    }

    public void _setReadMe(String value) {
        super.setReadMe(value);
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * No constraint is attached to pools or blocks here, unlike time allocations and block visits,
     * yet both still get ensure-existence getters.
     */
    public ProposalSemester.Pools getPools() {
        return super.getPools();
    }

    /**
     * Same lazy creation as getOutreach(boolean), for the Pools container.
     */
    public synchronized ProposalSemester.Pools getPools(boolean ensureExistence) {
        if ((ensureExistence) && (this.getPools() == null)) {
            this._setPools(za.ac.jaldelio.datamodel.XmlElement.newInstance(ProposalSemester.Pools.class));
        }
        return this.getPools();
    }

    public void setPools(ProposalSemester.Pools value)
        throws IllegalArgumentException
    {
        (this).<ProposalSemester.Pools> assignValue("_setPools", ProposalSemester.Pools.class, (this.getPools()), value, true);
    }

    public void setPoolsNoValidation(ProposalSemester.Pools value) {
        (this).<ProposalSemester.Pools> assignValue("_setPools", ProposalSemester.Pools.class, (this.getPools()), value, false);
    }

    public void _setPools(ProposalSemester.Pools value) {
        super.setPools(value);
        if (value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) value)._setParent(this);
        }
    }

    public ProposalSemester.Blocks getBlocks() {
        return super.getBlocks();
    }

    /**
     * Calling getBlocks(true) twice returns the same container: the first call finds null and
     * stores a new Blocks, the second sees it and returns it unchanged.
     */
    public synchronized ProposalSemester.Blocks getBlocks(boolean ensureExistence) {
        if ((ensureExistence) && (this.getBlocks() == null)) {
            this._setBlocks(za.ac.jaldelio.datamodel.XmlElement.newInstance(ProposalSemester.Blocks.class));
        }
        return this.getBlocks();
    }

    public void setBlocks(ProposalSemester.Blocks value)
        throws IllegalArgumentException
    {
        (this).<ProposalSemester.Blocks> assignValue("_setBlocks", ProposalSemester.Blocks.class, (this.getBlocks()), value, true);
    }

    public void setBlocksNoValidation(ProposalSemester.Blocks value) {
        (this).<ProposalSemester.Blocks> assignValue("_setBlocks", ProposalSemester.Blocks.class, (this.getBlocks()), value, false);
    }

    public void _setBlocks(ProposalSemester.Blocks value) {
        super.setBlocks(value);
        if (value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) value)._setParent(this);
        }
    }

    /**
     * Container for time allocations; its only override narrows the inherited list getter to
     * XmlElementList<TimeAllocation>, using the same erased cast as getTimeTransfer.
     */
    @XmlType(namespace = "", name = ("FakeType-326"))
    public static class TimeAllocationsImpl
        extends ProposalSemesterAux.TimeAllocationsAux
    {


        @Constraints(value = {
            @Constraint(name = ("minOccurs"), value = ("0")), 
            @Constraint(name = ("maxOccurs"), value = ("unbounded"))
        })
        public XmlElementList<TimeAllocation> getTimeAllocation() {
            return ((XmlElementList<TimeAllocation> ) super.getTimeAllocation());
        }

    }

    /**
     * Same narrowing for pools, returning XmlElementList<Pool>.
     */
    @XmlType(namespace = "", name = ("FakeType-74"))
    public static class PoolsImpl
        extends ProposalSemesterAux.PoolsAux
    {


        @Constraints(value = {
            @Constraint(name = ("minOccurs"), value = ("0")), 
            @Constraint(name = ("maxOccurs"), value = ("unbounded"))
        })
        public XmlElementList<Pool> getPool() {
            return ((XmlElementList<Pool> ) super.getPool());
        }

    }

    /**
     * Same narrowing for block visits, returning XmlElementList<BlockVisit>.
     */
    @XmlType(namespace = "", name = ("FakeType-75"))
    public static class BlockVisitsImpl
        extends ProposalSemesterAux.BlockVisitsAux
    {


        @Constraints(value = {
            @Constraint(name = ("minOccurs"), value = ("0")), 
            @Constraint(name = ("maxOccurs"), value = ("unbounded"))
        })
        public XmlElementList<BlockVisit> getBlockVisit() {
            return ((XmlElementList<BlockVisit> ) super.getBlockVisit());
        }

    }

    /**
     * Same narrowing for blocks, returning XmlElementList<Block>; like the others it may be empty
     * or hold any number of entries.
     */
    @XmlType(namespace = "", name = ("FakeType-76"))
    public static class BlocksImpl
        extends ProposalSemesterAux.BlocksAux
    {


        @Constraints(value = {
            @Constraint(name = ("minOccurs"), value = ("0")), 
            @Constraint(name = ("maxOccurs"), value = ("unbounded"))
        })
        public XmlElementList<Block> getBlock() {
            return ((XmlElementList<Block> ) super.getBlock());
        }

    }

}
