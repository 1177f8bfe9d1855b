/*
 * Loads six phase-2 proposal XML resources and checks which ones isEquivalentTo reports as
 * equivalent to the first. Before each test a directory supplier that returns the system temporary
 * directory is installed on XmlElement, so the unmarshalling runs with it in place. The
 * proposal(index) helper turns an index into a resource name and unmarshals that resource into a
 * phase-2 Proposal.
 */
package test.za.ac.salt.datamodel;

import java.io.File;
import java.io.InputStream;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.XmlElement;

public class EquivalenceTest {

    @Before
    public void changeDirectorySupplier() {
        System.out.println("Setting proposal dir supplier");
        ProposalDirectorySupplier proposalDirectorySupplier = new ProposalDirectorySupplier() {
            @Override
            public File proposalDirectory(IProposal proposal) {
                return new File(System.getProperty("java.io.tmpdir"));
            }
        };
        // Runs before every test method, so testEquivalence always sees this supplier.
        XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);
    }

    @Test
    public void testEquivalence() {
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal1 = proposal(1);
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal2 = proposal(2);
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal3 = proposal(3);
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal4 = proposal(4);
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal5 = proposal(5);
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal6 = proposal(6);
        // Proposals 2, 3 and 6 must count as equivalent to proposal 1, and 4 and 5 must not; what
        // makes them differ lies in the resource files.
        Assert.assertTrue("Proposals not equal", proposal1.isEquivalentTo(proposal2));
        Assert.assertTrue("Proposals not equal", proposal1.isEquivalentTo(proposal3));
        Assert.assertFalse("Proposals equal", proposal1.isEquivalentTo(proposal4));
        Assert.assertFalse("Proposals equal", proposal1.isEquivalentTo(proposal5));
        Assert.assertTrue("Proposals not equal", proposal1.isEquivalentTo(proposal6));
    }

    private za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal(int index) {
        // The path is relative to this class's package, e.g. index 3 gives
        // testdata/equivalence/Proposal-3.xml under test/za/ac/salt/datamodel.
        InputStream xml = EquivalenceTest.class.getResourceAsStream(
                "testdata/equivalence/Proposal-" + index + ".xml");
        return XmlElement.unmarshal(xml, true, 2, za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
    }

}
