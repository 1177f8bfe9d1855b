/*
 * Builds the BVIT procedure as a single Science step, with no cycles, readouts or calibrations;
 * the returned list is immutable.
 */
package za.ac.jaldelio.proposal.datamodel;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.bvit.Science;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

public class BvitExposuresAndOverheads {

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Bvit bvit) {
        return Collections.singletonList(new Science(bvit));
    }
}
