/*
 * Checks the Phase1Phase2Consistency predicates, which decide whether a block's phase 2 constraint
 * on moon, transparency or seeing is stricter than its proposal's phase 1 observing conditions. A
 * fresh proposal holding one block is built before each test. Each table-driven test then writes a
 * phase 1 value onto the proposal and a phase 2 value onto the block, and compares the predicate's
 * answer for that block with the expected flag. Rows within one test run in sequence on the same
 * objects, each overwriting the previous pair of values.
 */
package test.za.ac.salt.datamodel;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;

public class Phase1Phase2ConsistencyTest {

    /**
     * Both fields are recreated before every test method, so values set in one test never reach
     * another.
     */
    private Proposal proposal;
    private Block block;
    
    @Before
    public void init() {
        proposal = XmlElement.newInstance(Proposal.class);
        block = XmlElement.newInstance(Block.class);
        // Adding the block to the proposal's blocks is the only link in this test between the
        // block handed to the predicates and the phase 1 conditions set on the proposal.
        proposal.getBlocks(true).getBlock().add(block);        
    }

    @Test
    public void testIsMoonStricter() throws Exception {
        // The nine rows cover every ordered pair. A row is true only when phase 2 asks for a
        // darker moon than phase 1, in the order BRIGHT, GRAY, DARK: GRAY then DARK is true, while
        // DARK then GRAY is false.
        testIsMoonStricter(    Moon.BRIGHT, Moon.BRIGHT, false);
        testIsMoonStricter(    Moon.BRIGHT, Moon.GRAY,   true);
        testIsMoonStricter(    Moon.BRIGHT, Moon.DARK,   true);
        testIsMoonStricter(    Moon.GRAY,   Moon.BRIGHT, false);
        testIsMoonStricter(    Moon.GRAY,   Moon.GRAY,   false);
        testIsMoonStricter(    Moon.GRAY,   Moon.DARK,   true);
        testIsMoonStricter(    Moon.DARK,   Moon.BRIGHT, false);
        testIsMoonStricter(    Moon.DARK,   Moon.GRAY,   false);
        testIsMoonStricter(    Moon.DARK,   Moon.DARK,   false);
    }

    private void testIsMoonStricter(Moon moonPhase1, Moon moonPhase2, boolean expected) {
        proposal.getPhase1Info(true).getObservingConditions(true).setMoon(moonPhase1);
        block.setMoon(moonPhase2);
        Assert.assertEquals(
                expected, 
                Phase1Phase2Consistency.isMoonStricter(block));
    }
    
    @Test
    public void testIsTransparencyStricter() {
        // Rows are grouped by phase 1 value, and a row is true only when the phase 2 value lies
        // strictly nearer CLEAR in the order ANY, THICK_CLOUD, THIN_CLOUD, CLEAR. So CLEAR in
        // phase 1 never yields true, and equal values always yield false.
        testIsTransparencyStricter(    Transparency.CLEAR,       Transparency.CLEAR,       false);
        testIsTransparencyStricter(    Transparency.CLEAR,       Transparency.THIN_CLOUD,  false);
        testIsTransparencyStricter(    Transparency.CLEAR,       Transparency.THICK_CLOUD, false);
        testIsTransparencyStricter(    Transparency.CLEAR,       Transparency.ANY,         false);

        testIsTransparencyStricter(    Transparency.THIN_CLOUD,  Transparency.CLEAR,       true);
        testIsTransparencyStricter(    Transparency.THIN_CLOUD,  Transparency.THIN_CLOUD,  false);
        testIsTransparencyStricter(    Transparency.THIN_CLOUD,  Transparency.THICK_CLOUD, false);
        testIsTransparencyStricter(    Transparency.THIN_CLOUD,  Transparency.ANY,         false);

        testIsTransparencyStricter(    Transparency.THICK_CLOUD, Transparency.CLEAR,       true);
        testIsTransparencyStricter(    Transparency.THICK_CLOUD, Transparency.THIN_CLOUD,  true);
        testIsTransparencyStricter(    Transparency.THICK_CLOUD, Transparency.THICK_CLOUD, false);
        testIsTransparencyStricter(    Transparency.THICK_CLOUD, Transparency.ANY,         false);

        testIsTransparencyStricter(    Transparency.ANY,         Transparency.CLEAR,       true);
        testIsTransparencyStricter(    Transparency.ANY,         Transparency.THIN_CLOUD,  true);
        testIsTransparencyStricter(    Transparency.ANY,         Transparency.THICK_CLOUD, true);
        testIsTransparencyStricter(    Transparency.ANY,         Transparency.ANY,         false);
        
    }
    
    private void testIsTransparencyStricter(
            Transparency transparencyPhase1, 
            Transparency transparencyPhase2, 
            boolean expected) 
    {
        proposal.getPhase1Info(true).getObservingConditions(true).setTransparency(transparencyPhase1);
        block.setTransparency(transparencyPhase2);
        Assert.assertEquals(
                expected,
                Phase1Phase2Consistency.isTransparencyStricter(block));
    }
    
    @Test
    public void testIsSeeingStricter() {
        // Seeing is a maximum, so a smaller phase 2 value is the stricter one: 1.7 against 2.1 is
        // true, while a larger or equal value is false.
        testIsSeeingStricter(2.1, 3.7, false);
        testIsSeeingStricter(2.1, 2.1, false);
        testIsSeeingStricter(2.1, 1.7, true);

        testIsSeeingStricter(0.8, 1.7, false);
        // These rows pin the tolerance of the comparison: a phase 2 maximum 0.0001 below 0.8 still
        // counts as equal, while one 0.001 below counts as stricter.
        testIsSeeingStricter(0.8, 0.8001, false);
        testIsSeeingStricter(0.8, 0.7999, false);
        testIsSeeingStricter(0.8, 0.799, true);
        
    }
    
    private void testIsSeeingStricter(
            double seeingPhase1,
            double seeingPhase2,
            boolean expected) 
    {
        proposal.getPhase1Info(true).getObservingConditions(true).getMaximumSeeing(true).setValue(seeingPhase1);
        block.getSeeingConstraint(true).getMaximum(true).setValue(seeingPhase2);
        Assert.assertEquals(
                expected, 
                Phase1Phase2Consistency.isSeeingStricter(block));
    }
    
}
