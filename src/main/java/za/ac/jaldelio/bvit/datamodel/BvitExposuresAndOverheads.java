/*
 * Builds the BVIT procedure step list, which always holds exactly one Science step for the given
 * instrument and is immutable because it comes from singletonList.
 */
package za.ac.jaldelio.bvit.datamodel;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.Bvit;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.bvit.Science;

public class BvitExposuresAndOverheads {
    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Bvit instrument) {
        return Collections.singletonList(new Science(instrument));
    }
}
