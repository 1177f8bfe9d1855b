package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;

/**
 * Auxiliary XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProposalSemesterAux", propOrder = {
    "year",
    "semester",
    "title",
    "_abstract",
    "readMe",
    "outreach",
    "nightlogSummary",
    "timeTransfer",
    "pools",
    "blocks",
    "timeAllocations",
    "blockVisits"
})
@XmlRootElement(namespace = "", name = "ProposalSemesterAux")
public class ProposalSemesterAux
    extends XmlElement
{

    // Field access and propOrder apply here as in ProposalAux. Year and Semester use the same
    // unsignedInt-to-Long mapping, and null omits the element. The setters accept negative values
    // without checking.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    @XmlSchemaType(name = "unsignedInt")
    protected Long semester;
    @javax.xml.bind.annotation.XmlElement(name = "Title")
    protected String title;
    // abstract is a Java keyword, so the field is _abstract. propOrder must use this underscored
    // name, while the XML element stays Abstract.
    @javax.xml.bind.annotation.XmlElement(name = "Abstract")
    protected String _abstract;
    @javax.xml.bind.annotation.XmlElement(name = "ReadMe")
    protected String readMe;
    @javax.xml.bind.annotation.XmlElement(name = "Outreach")
    protected Outreach outreach;
    @javax.xml.bind.annotation.XmlElement(name = "NightlogSummary")
    protected String nightlogSummary;
    // TimeTransfer repeats directly under this element with no wrapper. Pools, blocks, time
    // allocations and block visits each sit inside their own container element, whose class nests
    // the repeated entries.
    @javax.xml.bind.annotation.XmlElement(name = "TimeTransfer")
    protected List<TimeTransfer> timeTransfer;
    @javax.xml.bind.annotation.XmlElement(name = "Pools")
    protected ProposalSemester.Pools pools;
    @javax.xml.bind.annotation.XmlElement(name = "Blocks")
    protected ProposalSemester.Blocks blocks;
    @javax.xml.bind.annotation.XmlElement(name = "TimeAllocations")
    protected ProposalSemester.TimeAllocations timeAllocations;
    @javax.xml.bind.annotation.XmlElement(name = "BlockVisits")
    protected ProposalSemester.BlockVisits blockVisits;

    /**
     * Gets the value of the year property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setYear(Long value) {
        this.year = value;
    }

    /**
     * Gets the value of the semester property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getSemester() {
        return semester;
    }

    /**
     * Sets the value of the semester property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setSemester(Long value) {
        this.semester = value;
    }

    /**
     * Gets the value of the title property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the abstract property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAbstract() {
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the readMe property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReadMe() {
        return readMe;
    }

    /**
     * Sets the value of the readMe property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReadMe(String value) {
        this.readMe = value;
    }

    /**
     * Gets the value of the outreach property.
     *
     * @return
     *     possible object is
     *     {@link Outreach }
     *
     */
    public Outreach getOutreach() {
        return outreach;
    }

    /**
     * Sets the value of the outreach property.
     *
     * @param value
     *     allowed object is
     *     {@link Outreach }
     *
     */
    public void setOutreach(Outreach value) {
        this.outreach = value;
    }

    /**
     * Gets the value of the nightlogSummary property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNightlogSummary() {
        return nightlogSummary;
    }

    /**
     * Sets the value of the nightlogSummary property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNightlogSummary(String value) {
        this.nightlogSummary = value;
    }

    /**
     * Gets the value of the timeTransfer property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timeTransfer property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeTransfer().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TimeTransfer }
     *
     *
     */
    public List<TimeTransfer> getTimeTransfer() {
        // The list is created lazily, so this getter never returns null. An empty list marshals to
        // no TimeTransfer elements.
        if (timeTransfer == null) {
            timeTransfer = new XmlElementList<TimeTransfer>(this, "TimeTransfer");
        }
        return this.timeTransfer;
    }

    /**
     * Gets the value of the pools property.
     *
     * @return
     *     possible object is
     *     {@link ProposalSemester.Pools }
     *
     */
    public ProposalSemester.Pools getPools() {
        return pools;
    }

    /**
     * Sets the value of the pools property.
     *
     * @param value
     *     allowed object is
     *     {@link ProposalSemester.Pools }
     *
     */
    public void setPools(ProposalSemester.Pools value) {
        this.pools = value;
    }

    /**
     * Gets the value of the blocks property.
     *
     * @return
     *     possible object is
     *     {@link ProposalSemester.Blocks }
     *
     */
    public ProposalSemester.Blocks getBlocks() {
        return blocks;
    }

    /**
     * Sets the value of the blocks property.
     *
     * @param value
     *     allowed object is
     *     {@link ProposalSemester.Blocks }
     *
     */
    public void setBlocks(ProposalSemester.Blocks value) {
        this.blocks = value;
    }

    /**
     * Gets the value of the timeAllocations property.
     *
     * @return
     *     possible object is
     *     {@link ProposalSemester.TimeAllocations }
     *
     */
    public ProposalSemester.TimeAllocations getTimeAllocations() {
        return timeAllocations;
    }

    /**
     * Sets the value of the timeAllocations property.
     *
     * @param value
     *     allowed object is
     *     {@link ProposalSemester.TimeAllocations }
     *
     */
    public void setTimeAllocations(ProposalSemester.TimeAllocations value) {
        this.timeAllocations = value;
    }

    /**
     * Gets the value of the blockVisits property.
     *
     * @return
     *     possible object is
     *     {@link ProposalSemester.BlockVisits }
     *
     */
    public ProposalSemester.BlockVisits getBlockVisits() {
        return blockVisits;
    }

    /**
     * Sets the value of the blockVisits property.
     *
     * @param value
     *     allowed object is
     *     {@link ProposalSemester.BlockVisits }
     *
     */
    public void setBlockVisits(ProposalSemester.BlockVisits value) {
        this.blockVisits = value;
    }


    /**
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-16", propOrder = {
        "block"
    })
    public static class BlocksAux
        extends XmlElement
    {

        // FakeType-16 to -19 must stay unique type names within the JAXB context, as with the
        // FakeType names in ProposalAux. A clash stops the context from being built.
        @javax.xml.bind.annotation.XmlElement(name = "Block")
        protected List<Block> block;

        /**
         * Gets the value of the block property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the block property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getBlock().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Block }
         *
         *
         */
        public List<Block> getBlock() {
            // The list is created on first call and is never null afterwards. An empty list writes
            // an empty Blocks container with no Block children.
            if (block == null) {
                block = new XmlElementList<Block>(this, "Block");
            }
            return this.block;
        }

    }


    /**
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-17", propOrder = {
        "blockVisit"
    })
    public static class BlockVisitsAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "BlockVisit")
        protected List<BlockVisit> blockVisit;

        /**
         * Gets the value of the blockVisit property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the blockVisit property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getBlockVisit().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link BlockVisit }
         *
         *
         */
        public List<BlockVisit> getBlockVisit() {
            // The list is created lazily, with this object as owner and the BlockVisit element
            // name, so the getter never returns null.
            if (blockVisit == null) {
                blockVisit = new XmlElementList<BlockVisit>(this, "BlockVisit");
            }
            return this.blockVisit;
        }

    }


    /**
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-18", propOrder = {
        "pool"
    })
    public static class PoolsAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "Pool")
        protected List<Pool> pool;

        /**
         * Gets the value of the pool property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the pool property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPool().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Pool }
         *
         *
         */
        public List<Pool> getPool() {
            // As with the other container lists, this getter creates the list on first use and
            // never returns null.
            if (pool == null) {
                pool = new XmlElementList<Pool>(this, "Pool");
            }
            return this.pool;
        }

    }


    /**
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-19", propOrder = {
        "timeAllocation"
    })
    public static class TimeAllocationsAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "TimeAllocation")
        protected List<TimeAllocation> timeAllocation;

        /**
         * Gets the value of the timeAllocation property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the timeAllocation property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTimeAllocation().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link TimeAllocation }
         *
         *
         */
        public List<TimeAllocation> getTimeAllocation() {
            // The list is created on first call. With no allocations added, it marshals to no
            // TimeAllocation children.
            if (timeAllocation == null) {
                timeAllocation = new XmlElementList<TimeAllocation>(this, "TimeAllocation");
            }
            return this.timeAllocation;
        }

    }

}
