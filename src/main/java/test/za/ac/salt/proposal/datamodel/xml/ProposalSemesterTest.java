package test.za.ac.salt.proposal.datamodel.xml;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

/**
 * The texts of a phase 2 proposal belong to its semester, and changing the semester gives the
 * proposal a new proposal semester.
 */
public class ProposalSemesterTest {

    @Test
    public void textsBelongToTheProposalSemester() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.updateSemester(2026L, 1L);
        proposal.setTitle("First semester");

        proposal.updateSemester(2026L, 2L);
        Assert.assertNull(proposal.getTitle());
        Assert.assertNull(proposal.proposalSemester(2026L, 2L));

        proposal.updateForSemesterChange();
        Assert.assertNotNull(proposal.proposalSemester(2026L, 2L));
        Assert.assertEquals("First semester", proposal.proposalSemester(2026L, 1L).getTitle());
        Assert.assertEquals(2, proposal.yearsAndSemesters().size());
        Assert.assertEquals(1L, proposal.yearsAndSemesters().get(0).semester);
    }

    @Test
    public void dateRangeIsThatOfTheSemester() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        ProposalSemester proposalSemester = proposal.proposalSemester(2025L, 2L, true);
        Semester semester = new Semester(2025L, 2L);
        Assert.assertEquals(semester.getSemesterStart(), proposalSemester.dateRange().getFrom());
        Assert.assertEquals(semester.getSemesterEnd(), proposalSemester.dateRange().getTo());
    }
}
