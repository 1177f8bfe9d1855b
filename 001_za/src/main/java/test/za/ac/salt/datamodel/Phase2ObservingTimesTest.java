package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.salticam.FilterChanges;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * Used, requested and transition times of the phase 2 proposals of the older data model.
 */
public class Phase2ObservingTimesTest {

    @Test
    public void changingTheSalticamFilterBetweenSciencePayloadsTakesTime() {
        PayloadConfig first = sciencePayloadConfig(SalticamFilterName.values()[0]);
        PayloadConfig second = sciencePayloadConfig(SalticamFilterName.values()[1]);
        assertEquals(FilterChanges.averageFilterChangeOverhead(), first.transitionTimeTo(second), 1e-9);
    }

    private static PayloadConfig sciencePayloadConfig(SalticamFilterName filter) {
        Salticam salticam = XmlElement.newInstance(Salticam.class);
        SalticamFilterArray filterArray = XmlElement.newInstance(SalticamFilterArray.class);
        filterArray.setFilter(filter);
        salticam.getSalticamProcedure(true).getSalticamFilterArray().add(filterArray);
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        payloadConfig.setType(PayloadConfigType.SCIENCE);
        payloadConfig.getInstrument().addAsReference(salticam);
        return payloadConfig;
    }
}
