/*
 * Wraps the Block data held in BlockAux with accessors that send every scalar write through
 * assignValue. assignValue receives the name of a matching _set method, the field's class, the
 * value read just before the change, the new value, and a flag that is true for the plain setter
 * and false for its NoValidation variant. Each _set method writes to the superclass and, when the
 * value is itself an XmlElement, makes this object its parent, so a child element can reach the
 * block that holds it. Getters taking a boolean create a missing child on demand through _set,
 * bypassing assignValue. Constraint annotations on getters record schema facets such as optional
 * or unbounded occurrence, and the nested InPool and MinimumLunarAngularDistance classes repeat
 * the same pattern for their own fields.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.IntendedFor;
import za.ac.jaldelio.proposal.datamodel.xml.MaximumLunarPhase;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Wait;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.BlockAux;

/**
 * Declares no fields of its own; all state stays in BlockAux, and each override either reads it
 * back unchanged or reroutes the write.
 */
@XmlType(name = "BlockImpl", namespace = "")
public class BlockImpl
    extends BlockAux
{


    /**
     * Returns the inherited value unchanged; the getters below follow this shape and differ only
     * in the annotations placed on them.
     */
    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value)
        throws IllegalArgumentException
    {
        // The string must match the name of _setName exactly, so rename both together. getName()
        // is read here, before anything is written, so assignValue receives the old and new values
        // side by side.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        // Identical to setName except for the false flag, which is the only difference between
        // each setter and its NoValidation variant in this file.
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * Raw write that never calls assignValue; the on-demand getters call methods of this kind
     * directly to install a fresh child.
     */
    public void _setName(String value) {
        super.setName(value);
        // The Object cast is needed because String is final and the compiler rejects an instanceof
        // test against XmlElement on it. At run time the test never passes for a String, and a
        // null value fails it too, so setting null just clears the field.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public Integer getPriority() {
        return super.getPriority();
    }

    @Override
    public void setPriority(Integer value)
        throws IllegalArgumentException
    {
        // getPriority() supplies the old value; a null priority is handed on like any other value,
        // since this method adds no null check of its own.
        assignValue("_setPriority", Integer.class, getPriority(), value, true);
    }

    public void setPriorityNoValidation(Integer value) {
        assignValue("_setPriority", Integer.class, getPriority(), value, false);
    }

    public void _setPriority(Integer value) {
        super.setPriority(value);
        // Integer is final as well, so only the super setter takes effect here.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * The minOccurs facet of 0 marks this element as optional; getIntendedFor(true) creates one
     * when it is absent.
     */
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public IntendedFor getIntendedFor() {
        return super.getIntendedFor();
    }

    /**
     * Synchronized, so two concurrent calls with true on one block cannot both find the child
     * missing and each install a different instance. With false it is a plain read and may return
     * null.
     */
    public synchronized IntendedFor getIntendedFor(boolean ensureExistence) {
        if (ensureExistence) {
            if (getIntendedFor() == null) {
                // Installs through _setIntendedFor rather than setIntendedFor, so the new child
                // skips assignValue but is still given this block as its parent; the final getter
                // call returns that same instance.
                _setIntendedFor(XmlElement.newInstance(IntendedFor.class));     //CSOFF: LineLength
            }
        }
        return getIntendedFor();
    }

    @Override
    public void setIntendedFor(IntendedFor value)
        throws IllegalArgumentException
    {
        assignValue("_setIntendedFor", IntendedFor.class, getIntendedFor(), value, true); //CSOFF: LineLength
    }

    public void setIntendedForNoValidation(IntendedFor value) {
        assignValue("_setIntendedFor", IntendedFor.class, getIntendedFor(), value, false); //CSOFF: LineLength
    }

    public void _setIntendedFor(IntendedFor value) {
        super.setIntendedFor(value);
        // No Object cast is used for this type, because the compiler allows the instanceof test as
        // written; a non-null child that is an XmlElement is parented to this block.
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public BlockType getBlockType() {
        return super.getBlockType();
    }

    @Override
    public void setBlockType(BlockType value)
        throws IllegalArgumentException
    {
        assignValue("_setBlockType", BlockType.class, getBlockType(), value, true); //CSOFF: LineLength
    }

    public void setBlockTypeNoValidation(BlockType value) {
        assignValue("_setBlockType", BlockType.class, getBlockType(), value, false); //CSOFF: LineLength
    }

    public void _setBlockType(BlockType value) {
        super.setBlockType(value);
        // The cast is applied to every scalar field whether or not its type needs it; the
        // instanceof test decides at run time.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public SeeingConstraint getSeeingConstraint() {
        return super.getSeeingConstraint();
    }

    /**
     * Example: on a block whose seeing constraint is unset, getSeeingConstraint(false) returns
     * null, getSeeingConstraint(true) creates and returns a new instance, and a later
     * getSeeingConstraint(false) returns that same instance.
     */
    public synchronized SeeingConstraint getSeeingConstraint(boolean ensureExistence) { //CSOFF: LineLength
        if (ensureExistence) {
            if (getSeeingConstraint() == null) {
                _setSeeingConstraint(XmlElement.newInstance(SeeingConstraint.class)); //CSOFF: LineLength
            }
        }
        return getSeeingConstraint();
    }

    @Override
    public void setSeeingConstraint(SeeingConstraint value)
        throws IllegalArgumentException
    {
        assignValue("_setSeeingConstraint", SeeingConstraint.class, getSeeingConstraint(), value, true); //CSOFF: LineLength
    }

    public void setSeeingConstraintNoValidation(SeeingConstraint value) {
        assignValue("_setSeeingConstraint", SeeingConstraint.class, getSeeingConstraint(), value, false); //CSOFF: LineLength
    }

    /**
     * Sets the parent only on the new value; the object previously stored is left as it was.
     */
    public void _setSeeingConstraint(SeeingConstraint value) {
        super.setSeeingConstraint(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * Optional by its facet; Long is final, so _setMaxVisits only stores the value.
     */
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public Long getMaxVisits() {
        return super.getMaxVisits();
    }

    @Override
    public void setMaxVisits(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setMaxVisits", Long.class, getMaxVisits(), value, true);
    }

    public void setMaxVisitsNoValidation(Long value) {
        assignValue("_setMaxVisits", Long.class, getMaxVisits(), value, false);
    }

    public void _setMaxVisits(Long value) {
        super.setMaxVisits(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * Optional string field whose setters and raw setter behave exactly like the String case of
     * setName.
     */
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public String getContinuousVisit() {
        return super.getContinuousVisit();
    }

    @Override
    public void setContinuousVisit(String value)
        throws IllegalArgumentException
    {
        assignValue("_setContinuousVisit", String.class, getContinuousVisit(), value, true); //CSOFF: LineLength
    }

    public void setContinuousVisitNoValidation(String value) {
        assignValue("_setContinuousVisit", String.class, getContinuousVisit(), value, false); //CSOFF: LineLength
    }

    public void _setContinuousVisit(String value) {
        super.setContinuousVisit(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * XMLGregorianCalendar is an abstract class rather than a final one, so the instanceof test in
     * _setExpiryDate can pass for a subclass that is also an XmlElement.
     */
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public XMLGregorianCalendar getExpiryDate() {
        return super.getExpiryDate();
    }

    @Override
    public void setExpiryDate(XMLGregorianCalendar value)
        throws IllegalArgumentException
    {
        assignValue("_setExpiryDate", XMLGregorianCalendar.class, getExpiryDate(), value, true); //CSOFF: LineLength
    }

    public void setExpiryDateNoValidation(XMLGregorianCalendar value) {
        assignValue("_setExpiryDate", XMLGregorianCalendar.class, getExpiryDate(), value, false); //CSOFF: LineLength
    }

    public void _setExpiryDate(XMLGregorianCalendar value) {
        super.setExpiryDate(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * The inherited list is cast to its element type; at run time the cast checks only the list's
     * raw class, and a null list passes through as null. No setter is declared here, and the
     * unbounded maxOccurs facet allows any number of sub-blocks.
     */
    @Override
    @Constraints({
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<SubBlock> getSubBlock() { // CSOFF: RedundantModifier
        return ((XmlElementList<SubBlock> ) super.getSubBlock());
    }


    /**
     * Boolean fields use the is prefix for reads, and setNotForObserving passes
     * isNotForObserving() as the old value accordingly.
     */
    @Override
    public Boolean isNotForObserving() {
        return super.isNotForObserving();
    }

    @Override
    public void setNotForObserving(Boolean value)
        throws IllegalArgumentException
    {
        assignValue("_setNotForObserving", Boolean.class, isNotForObserving(), value, true); //CSOFF: LineLength
    }

    public void setNotForObservingNoValidation(Boolean value) {
        assignValue("_setNotForObserving", Boolean.class, isNotForObserving(), value, false); //CSOFF: LineLength
    }

    public void _setNotForObserving(Boolean value) {
        super.setNotForObserving(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public MaximumLunarPhase getMaximumLunarPhase() {
        return super.getMaximumLunarPhase();
    }

    /**
     * Same on-demand creation as getSeeingConstraint, applied to the lunar phase child.
     */
    public synchronized MaximumLunarPhase getMaximumLunarPhase(boolean ensureExistence) { //CSOFF: LineLength
        if (ensureExistence) {
            if (getMaximumLunarPhase() == null) {
                _setMaximumLunarPhase(XmlElement.newInstance(MaximumLunarPhase.class)); //CSOFF: LineLength
            }
        }
        return getMaximumLunarPhase();
    }

    @Override
    public void setMaximumLunarPhase(MaximumLunarPhase value)
        throws IllegalArgumentException
    {
        assignValue("_setMaximumLunarPhase", MaximumLunarPhase.class, getMaximumLunarPhase(), value, true); //CSOFF: LineLength
    }

    public void setMaximumLunarPhaseNoValidation(MaximumLunarPhase value) {
        assignValue("_setMaximumLunarPhase", MaximumLunarPhase.class, getMaximumLunarPhase(), value, false); //CSOFF: LineLength
    }

    public void _setMaximumLunarPhase(MaximumLunarPhase value) {
        super.setMaximumLunarPhase(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * No constraint annotation is placed on this getter, unlike the optional fields.
     */
    @Override
    public String getBlockCode() {
        return super.getBlockCode();
    }

    @Override
    public void setBlockCode(String value)
        throws IllegalArgumentException
    {
        assignValue("_setBlockCode", String.class, getBlockCode(), value, true); //CSOFF: LineLength
    }

    public void setBlockCodeNoValidation(String value) {
        assignValue("_setBlockCode", String.class, getBlockCode(), value, false); //CSOFF: LineLength
    }

    public void _setBlockCode(String value) {
        super.setBlockCode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public String getComments() {
        return super.getComments();
    }

    @Override
    public void setComments(String value)
        throws IllegalArgumentException
    {
        assignValue("_setComments", String.class, getComments(), value, true); //CSOFF: LineLength
    }

    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, getComments(), value, false); //CSOFF: LineLength
    }

    public void _setComments(String value) {
        super.setComments(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * The facets record the attribute as required with a fixed value, but the getter returns
     * whatever the superclass holds and does not substitute that fixed value.
     */
    @Override
    @Constraints({
        @Constraint(name = "use", value = "required"),
        @Constraint(name = "fixed", value = "6.1")
    })
    public String getSchemaVersion() {
        return super.getSchemaVersion();
    }

    @Override
    public void setSchemaVersion(String value)
        throws IllegalArgumentException
    {
        assignValue("_setSchemaVersion", String.class, getSchemaVersion(), value, true); //CSOFF: LineLength
    }

    public void setSchemaVersionNoValidation(String value) {
        assignValue("_setSchemaVersion", String.class, getSchemaVersion(), value, false); //CSOFF: LineLength
    }

    public void _setSchemaVersion(String value) {
        super.setSchemaVersion(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * Both optional and unbounded: the list may hold zero or more InPool entries, and the cast
     * behaves as in getSubBlock.
     */
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<Block.InPool> getInPool() { //CSOFF: LineLength
        return ((XmlElementList<Block.InPool> ) super.getInPool());
    }


    /**
     * The default facet of 1 exists only as metadata on this getter; nothing in this method
     * replaces a missing value with it.
     */
    @Override
    @Constraints({
        @Constraint(name = "default", value = "1")
    })
    public Long getVisits() {
        return super.getVisits();
    }

    @Override
    public void setVisits(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setVisits", Long.class, getVisits(), value, true);
    }

    public void setVisitsNoValidation(Long value) {
        assignValue("_setVisits", Long.class, getVisits(), value, false);
    }

    public void _setVisits(Long value) {
        super.setVisits(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public Ranking getRanking() {
        return super.getRanking();
    }

    @Override
    public void setRanking(Ranking value)
        throws IllegalArgumentException
    {
        assignValue("_setRanking", Ranking.class, getRanking(), value, true);
    }

    public void setRankingNoValidation(Ranking value) {
        assignValue("_setRanking", Ranking.class, getRanking(), value, false);
    }

    public void _setRanking(Ranking value) {
        super.setRanking(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public Wait getWait() {
        return super.getWait();
    }

    /**
     * On-demand creation for the optional wait element; with false, a block that never had one set
     * answers null.
     */
    public synchronized Wait getWait(boolean ensureExistence) {
        if (ensureExistence) {
            if (getWait() == null) {
                _setWait(XmlElement.newInstance(Wait.class));
            }
        }
        return getWait();
    }

    @Override
    public void setWait(Wait value)
        throws IllegalArgumentException
    {
        assignValue("_setWait", Wait.class, getWait(), value, true);
    }

    public void setWaitNoValidation(Wait value) {
        assignValue("_setWait", Wait.class, getWait(), value, false);
    }

    public void _setWait(Wait value) {
        super.setWait(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public Boolean isCharged() {
        return super.isCharged();
    }

    @Override
    public void setCharged(Boolean value)
        throws IllegalArgumentException
    {
        assignValue("_setCharged", Boolean.class, isCharged(), value, true);
    }

    public void setChargedNoValidation(Boolean value) {
        assignValue("_setCharged", Boolean.class, isCharged(), value, false);
    }

    public void _setCharged(Boolean value) {
        super.setCharged(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * Optional by its facet; unlike Wait, this field has no getter that creates it on demand.
     */
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public Moon getMoon() {
        return super.getMoon();
    }

    @Override
    public void setMoon(Moon value)
        throws IllegalArgumentException
    {
        assignValue("_setMoon", Moon.class, getMoon(), value, true);
    }

    public void setMoonNoValidation(Moon value) {
        assignValue("_setMoon", Moon.class, getMoon(), value, false);
    }

    public void _setMoon(Moon value) {
        super.setMoon(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public Block.MinimumLunarAngularDistance getMinimumLunarAngularDistance() { //CSOFF: LineLength
        return super.getMinimumLunarAngularDistance();
    }

    /**
     * The child is built by XmlElement.newInstance from the Block.MinimumLunarAngularDistance
     * type, so the concrete class is chosen there, not here.
     */
    public synchronized Block.MinimumLunarAngularDistance getMinimumLunarAngularDistance(boolean ensureExistence) { //CSOFF: LineLength
        if (ensureExistence) {
            if (getMinimumLunarAngularDistance() == null) {
                _setMinimumLunarAngularDistance(XmlElement.newInstance(Block.MinimumLunarAngularDistance.class)); //CSOFF: LineLength
            }
        }
        return getMinimumLunarAngularDistance();
    }

    @Override
    public void setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance value) //CSOFF: LineLength
        throws IllegalArgumentException
    {
        assignValue("_setMinimumLunarAngularDistance", Block.MinimumLunarAngularDistance.class, getMinimumLunarAngularDistance(), value, true); //CSOFF: LineLength
    }

    public void setMinimumLunarAngularDistanceNoValidation(Block.MinimumLunarAngularDistance value) { //CSOFF: LineLength
        assignValue("_setMinimumLunarAngularDistance", Block.MinimumLunarAngularDistance.class, getMinimumLunarAngularDistance(), value, false); //CSOFF: LineLength
    }

    public void _setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance value) { //CSOFF: LineLength
        super.setMinimumLunarAngularDistance(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public Transparency getTransparency() {
        return super.getTransparency();
    }

    @Override
    public void setTransparency(Transparency value)
        throws IllegalArgumentException
    {
        assignValue("_setTransparency", Transparency.class, getTransparency(), value, true); //CSOFF: LineLength
    }

    public void setTransparencyNoValidation(Transparency value) {
        assignValue("_setTransparency", Transparency.class, getTransparency(), value, false); //CSOFF: LineLength
    }

    public void _setTransparency(Transparency value) {
        super.setTransparency(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * Static nested class, so inside its _set methods this refers to the angular-distance object
     * itself, and any XmlElement child is parented to it rather than to the enclosing block.
     */
    @XmlType(name = "FakeType-86", namespace = "")
    public static class MinimumLunarAngularDistanceImpl
        extends BlockAux.MinimumLunarAngularDistanceAux
    {


        @Override
        public Double getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Double value)
            throws IllegalArgumentException
        {
            assignValue("_setValue", Double.class, getValue(), value, true); //CSOFF: LineLength
        }

        public void setValueNoValidation(Double value) {
            assignValue("_setValue", Double.class, getValue(), value, false); //CSOFF: LineLength
        }

        public void _setValue(Double value) {
            super.setValue(value);
            // Double is final, so the value is only stored.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement)(Object) value)._setParent(this);
            }
        }


        /**
         * The fixed facet of degrees is recorded only here; setUnits still hands any string to
         * assignValue, and the getter returns the stored value as it is.
         */
        @Override
        @Constraints({
            @Constraint(name = "fixed", value = "degrees")
        })
        public String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(String value)
            throws IllegalArgumentException
        {
            assignValue("_setUnits", String.class, getUnits(), value, true); //CSOFF: LineLength
        }

        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false); //CSOFF: LineLength
        }

        public void _setUnits(String value) {
            super.setUnits(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement)(Object) value)._setParent(this);
            }
        }

    }


    /**
     * Another static nested class, holding one pool entry; its _set method parents children to the
     * entry, not to the block.
     */
    @XmlType(name = "FakeType-87", namespace = "")
    public static class InPoolImpl
        extends BlockAux.InPoolAux
    {


        @Override
        public String getPoolCode() {
            return super.getPoolCode();
        }

        @Override
        public void setPoolCode(String value)
            throws IllegalArgumentException
        {
            assignValue("_setPoolCode", String.class, getPoolCode(), value, true); //CSOFF: LineLength
        }

        public void setPoolCodeNoValidation(String value) {
            assignValue("_setPoolCode", String.class, getPoolCode(), value, false); //CSOFF: LineLength
        }

        public void _setPoolCode(String value) {
            super.setPoolCode(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement)(Object) value)._setParent(this);
            }
        }

        /**
         * Read-only in this class: no setter for the pool name is declared.
         */
        @Override
        public String getPoolName() {
            return super.getPoolName();
        }

    }

}
