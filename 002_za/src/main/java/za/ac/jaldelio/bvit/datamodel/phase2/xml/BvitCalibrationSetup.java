/*
 * Ties a BVIT instrument reference list to a BVIT calibration as a CalibrationSetup, with zero
 * observing time, zero transition time and no proposal component. The only state outside the XML
 * is whether the setup is done at night, and that flag also decides whether the calibration screen
 * is needed.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitCalibrationSetupImpl;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="BvitCalibrationSetup")
@XmlRootElement(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="BvitCalibrationSetup")
public class BvitCalibrationSetup extends BvitCalibrationSetupImpl implements CalibrationSetup {

    /**
     * Transient, so it is not stored in the XML. It defaults to true, which keeps
     * requiresCalibrationScreen true until setDoneAtNight(false) is called.
     */
    @XmlTransient
    private boolean doneAtNight = true;

    public BvitCalibrationSetup() {
        this.init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0.;
    }
    @Override
    public ObservingTime getObsTime() {
        // A new zero-time value on each call; updateObsTime does nothing, so the result never
        // changes.
        return new ObservingTime(0., 0.);
    }

    @Override
    public void updateObsTime() {

    }

    /**
     * Exposes the generated BVIT reference list through the generic instrument accessor.
     */
    @Override
    public XmlElementList<ElementReference> getInstrument() {
        return this.getBvit();
    }

    @Override
    public Calibration getCalibration() {
        return this.getBvitCalibration();
    }

    @Override
    public Class<? extends XmlElement> getInstrumentType() {
        // Reports the Phase 2 Bvit class from this package as the instrument type.
        return Bvit.class;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {

    }

    @Override
    public void setDoneAtNight(boolean doneAtNight) {
        this.doneAtNight = doneAtNight;
    }

    @Override
    public boolean isDoneAtNight() {
        return this.doneAtNight;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // Night-time setups need the screen and daytime ones do not.
        return this.isDoneAtNight();
    }

}
