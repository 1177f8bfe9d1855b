/*
 * Gives the generated instrument configuration a single Instrument-typed view over its five
 * instrument slots. getAny reads the slots in a fixed order, and setAny dispatches on the runtime
 * class of its argument to the matching typed setter.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1InstrumentConfigurationImpl;

/**
 *
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1InstrumentConfigurationImpl}
 */
@XmlType(namespace = "", name = "P1InstrumentConfiguration")
@XmlRootElement(namespace = "", name = "InstrumentConfiguration")
public class P1InstrumentConfiguration extends P1InstrumentConfigurationImpl {
    public P1InstrumentConfiguration() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }

    /**
     * Checks Salticam, RSS, HRS, NIR, then BVIT and returns the first non-null slot, so if several
     * are set the earlier one in that order wins; returns null when none is set.
     */
    public Instrument getAny() {
        if (getSalticam() != null) {
            return getSalticam();
        } else if (getRss() != null) {
            return getRss();
        } else if (getHrs() != null) {
            return getHrs();
        } else if (getNir() != null) {
            return getNir();
        } else if (getBvit() != null) {
            return getBvit();
        } else {
            return null;
        }
    }

    /**
     * Fills exactly one slot and does not itself clear the others. A null argument, or any
     * Instrument that is none of the five classes, fails every instanceof test and ends in
     * IllegalArgumentException.
     */
    public void setAny(Instrument instrument) {
        if (instrument instanceof P1Salticam) {
            setSalticam((P1Salticam) instrument);
        } else if (instrument instanceof P1Rss) {
            setRss((P1Rss) instrument);
        } else if (instrument instanceof P1Hrs) {
            setHrs((P1Hrs) instrument);
        } else if (instrument instanceof P1Nir) {
            setNir((P1Nir) instrument);
        } else if (instrument instanceof P1Bvit) {
            setBvit((P1Bvit) instrument);
        } else {
            throw new IllegalArgumentException("Unsupported instrument: " + instrument);
        }
    }
}
