/*
 * Adapts the generic simulation setup to HRS: the instrument part is stored under "HRS.xml" and
 * bound to the Hrs class, and the file constructor loads the given file straight away, passing on
 * any failure.
 */
package za.ac.jaldelio.pipt.hrs.setup;

import java.io.File;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;

public class HrsSimulationSetup extends InstrumentSimulationSetup {
    public HrsSimulationSetup() {
        super();
    }

    public HrsSimulationSetup(File in) throws Exception {
        super();
        this.load(in);
    }

    @Override
    protected String instrumentFile() {
        return "HRS.xml";
    }

    @Override
    protected Class<? extends XmlElement> instrumentType() {
        return Hrs.class;
    }

}
