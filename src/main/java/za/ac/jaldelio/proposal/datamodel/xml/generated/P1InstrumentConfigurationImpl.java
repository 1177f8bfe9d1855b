/*
 * Groups the per-instrument configurations for a proposal (Salticam, BVIT, NIR, RSS, HRS) plus a
 * repeatable list of instrument simulations. Each instrument field has a plain getter, a getter
 * that can create the child on demand, and three setters. The public setter and its NoValidation
 * twin reach the underscore setter through assignValue with a true or false flag. The underscore
 * setter writes the superclass field and makes the child point back to this object. Nothing here
 * links the five instrument fields, so each is read and set on its own.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1InstrumentConfigurationAux;

@XmlType(name = "P1InstrumentConfigurationImpl", namespace = "")
public class P1InstrumentConfigurationImpl
    extends P1InstrumentConfigurationAux
{


    public P1Salticam getSalticam()
    {
        return super.getSalticam();
    }

    public synchronized P1Salticam getSalticam(boolean ensureExistence)
    {
        // Only when ensureExistence is true and no Salticam is set, a new one is made and stored
        // via _setSalticam, skipping assignValue but still getting this object as parent. With
        // false, the result may be null.
        if (ensureExistence&&(getSalticam() == null)) {
            _setSalticam(XmlElement.newInstance(P1Salticam.class));
        }
        return getSalticam();
    }

    public void setSalticam( P1Salticam value)
        throws IllegalArgumentException
    {
        // The first argument names the raw setter as a string, so it must stay in step with
        // _setSalticam below.
        assignValue("_setSalticam", P1Salticam.class, getSalticam(), value, true);
    }

    public void setSalticamNoValidation( P1Salticam value) {
        assignValue("_setSalticam", P1Salticam.class, getSalticam(), value, false);
    }

    public void _setSalticam( P1Salticam value) {
        super.setSalticam(value);
        // Parenting happens only for non-null values, because instanceof is false for null;
        // clearing the field just stores null.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optional and unbounded: the list may hold no simulations or any number of them. This class
     * declares no setter, so entries are reached through the returned list.
     */
    @Constraints({@Constraint(name="minOccurs",value="0"), @Constraint(name="maxOccurs",value="unbounded")})
    public XmlElementList<InstrumentSimulation> getInstrumentSimulation()
    {
        // The superclass list is cast to XmlElementList, which assumes it was built as one;
        // anything else throws ClassCastException here.
        return ((XmlElementList<InstrumentSimulation> ) super.getInstrumentSimulation());
    }

    public P1Bvit getBvit()
    {
        return super.getBvit();
    }

    public synchronized P1Bvit getBvit(boolean ensureExistence)
    {
        // The same create-if-missing step as getSalticam(boolean). Because the method is
        // synchronized, two concurrent calls to it produce one BVIT config, not two.
        if (ensureExistence&&(getBvit() == null)) {
            _setBvit(XmlElement.newInstance(P1Bvit.class));
        }
        return getBvit();
    }

    public void setBvit( P1Bvit value)
        throws IllegalArgumentException
    {
        assignValue("_setBvit", P1Bvit.class, getBvit(), value, true);
    }

    public void setBvitNoValidation( P1Bvit value) {
        // Differs from setBvit only in passing false as the last argument to assignValue.
        assignValue("_setBvit", P1Bvit.class, getBvit(), value, false);
    }

    public void _setBvit( P1Bvit value) {
        super.setBvit(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public P1Nir getNir()
    {
        return super.getNir();
    }

    public synchronized P1Nir getNir(boolean ensureExistence)
    {
        // With true and no NIR config, a fresh P1Nir is installed through _setNir so it gets this
        // object as parent; the second call returns that same instance.
        if (ensureExistence&&(getNir() == null)) {
            _setNir(XmlElement.newInstance(P1Nir.class));
        }
        return getNir();
    }

    public void setNir( P1Nir value)
        throws IllegalArgumentException
    {
        assignValue("_setNir", P1Nir.class, getNir(), value, true);
    }

    public void setNirNoValidation( P1Nir value) {
        assignValue("_setNir", P1Nir.class, getNir(), value, false);
    }

    public void _setNir( P1Nir value) {
        super.setNir(value);
        // Makes the stored NIR config point back to this object as its parent.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public P1Rss getRss()
    {
        return super.getRss();
    }

    public synchronized P1Rss getRss(boolean ensureExistence)
    {
        // Lazily creates the RSS config on the same pattern; with ensureExistence false, this is
        // just getRss and can return null.
        if (ensureExistence&&(getRss() == null)) {
            _setRss(XmlElement.newInstance(P1Rss.class));
        }
        return getRss();
    }

    public void setRss( P1Rss value)
        throws IllegalArgumentException
    {
        // Declared to throw IllegalArgumentException, and hands the old value from getRss and the
        // new value to assignValue with the flag true.
        assignValue("_setRss", P1Rss.class, getRss(), value, true);
    }

    public void setRssNoValidation( P1Rss value) {
        assignValue("_setRss", P1Rss.class, getRss(), value, false);
    }

    public void _setRss( P1Rss value) {
        super.setRss(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public P1Hrs getHrs()
    {
        return super.getHrs();
    }

    public synchronized P1Hrs getHrs(boolean ensureExistence)
    {
        // Creates and installs an HRS config only when asked to and none exists, using _setHrs so
        // the parent is linked without going through assignValue.
        if (ensureExistence&&(getHrs() == null)) {
            _setHrs(XmlElement.newInstance(P1Hrs.class));
        }
        return getHrs();
    }

    public void setHrs( P1Hrs value)
        throws IllegalArgumentException
    {
        assignValue("_setHrs", P1Hrs.class, getHrs(), value, true);
    }

    public void setHrsNoValidation( P1Hrs value) {
        // Same as setHrs except that the flag passed to assignValue is false.
        assignValue("_setHrs", P1Hrs.class, getHrs(), value, false);
    }

    public void _setHrs( P1Hrs value) {
        super.setHrs(value);
        // The last instrument child handled here; like the others, a non-null value gets this
        // object as its parent.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
