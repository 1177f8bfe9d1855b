/*
 * Checks that a block warning reaches the map built by Warnings. The test loads a phase 2 sample
 * proposal, edits its XML so that block b-0002 allows fewer maximum visits than it requests, and
 * unmarshals it. It then expects a warning for that block and none for the first block.
 */
package test.za.ac.salt.pipt.common;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * The warnings that the manager's Show Warnings dialog lists reach the blocks of a phase 2 proposal.
 */
public class WarningsTest {

    @Test
    public void blockWarningIsListed() throws Exception {
        String xml;
        // The \A delimiter makes the Scanner return the whole resource as a single token.
        try (Scanner scanner = new Scanner(getClass().getResourceAsStream(
                "/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml"), "UTF-8")) {
            xml = scanner.useDelimiter("\\A").next();
        }
        // fewer maximum visits than requested visits (2) give a warning
        xml = xml.replace("<BlockCode>b-0002</BlockCode>", "<BlockCode>b-0002</BlockCode><MaxVisits>1</MaxVisits>");
        // The edit is done on the raw text, so it relies on the exact BlockCode element string
        // occurring in the sample file.
        Proposal proposal = XmlElement.unmarshal(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
                false, 2, Proposal.class);
        // Index 1 is expected to be block b-0002, the block that was edited.
        Block block = proposal.blocks().get(1);

        Map<XmlElement, List<String>> warnings = new Warnings(proposal, TreeNodeFactory::hasTreeNode).warnings();
        Assert.assertTrue(warnings.containsKey(block));
        // Only the first warning of the block is checked for the text about the maximum number of
        // visits.
        Assert.assertTrue(warnings.get(block).get(0).contains("maximum number of visits"));
        // The unedited first block must not appear in the map at all.
        Assert.assertFalse(warnings.containsKey(proposal.blocks().get(0)));
    }
}
