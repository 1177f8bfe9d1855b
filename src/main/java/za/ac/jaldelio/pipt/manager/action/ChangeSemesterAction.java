/*
 * Lets the user pick a year and semester for a proposal, repeating the dialog until both are
 * given, and writes them into the proposal. For a phase 1 proposal it then makes sure a time
 * request exists for the chosen semester, removes requests for earlier semesters, and ensures
 * requests from the chosen semester up to the first entry of yearsAndSemesters(). A phase 2
 * proposal is instead updated through updateForSemesterChange. The form is reloaded at the end so
 * the display shows the new values.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.IProposal.ProposalYearAndSemester;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ChangeSemesterPanel;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Action for changing the semester in which a proposal will be submitted.
 */
public class ChangeSemesterAction extends AbstractManagerAction {

	public ChangeSemesterAction() {

		super("Change Semester", null, "Change the semester of the selected proposal.");

		// The menu action is only enabled with a selected proposal, but changeSemester is public
		// and static, so it still checks for null itself.
		setRequiringProposalSelection(true);
	}

	@Override
	public void actionPerformedCode(ActionEvent e) {

		IProposal proposal = PIPTManager.getInstance().selectedProposal();
		changeSemester(proposal);
	}

	public static void changeSemester(
			IProposal proposal) {

		if (proposal == null) {
			ManagerOptionPane.showMessageDialog("No proposal has been selected.", "No proposal selected",
					JOptionPane.WARNING_MESSAGE, null);

			return;
		}

		Long selectedYear = null;
		Long selectedSemester = null;

		// The dialog's return value is ignored, so closing it does not cancel: the loop repeats
		// until the panel yields both a year and a semester.
		while (selectedYear == null || selectedSemester == null) {
			ChangeSemesterPanel changeSemesterPanel = new ChangeSemesterPanel(
					proposal);

			String dialogTitle = "Select year and semester";

			ManagerOptionPane.showMessageDialog(changeSemesterPanel.getComponent(), dialogTitle,
					JOptionPane.PLAIN_MESSAGE, null);

			selectedYear = changeSemesterPanel.getYear();
			// Year and semester are written to the proposal on every pass, before the null check,
			// so a partial choice is already stored while the loop goes on.
			proposal._setYear(selectedYear);

			selectedSemester = changeSemesterPanel.getSemester();
			proposal._setSemester(selectedSemester);

			if (selectedYear == null || selectedSemester == null) {

				ManagerOptionPane.showMessageDialog("A valid year and semester must be selected.", "Year and semester required",
						JOptionPane.PLAIN_MESSAGE, null);
			}
		}

		if (proposal.getPhase() == 1) {

			final P1Proposal phase1Proposal = (P1Proposal) proposal;

			// The time request for the chosen semester is ensured before older ones are removed,
			// so it is never among those dropped.
			phase1Proposal.ensureTimeRequest(selectedYear, selectedSemester);

			// remove all entries that are before the current year/semester
			if (proposal.getPhase() == 1) {

				// Obsolete requests are collected first and removed in a second loop, so the list
				// from getTimeRequest is not changed while it is being iterated.
				List<P1TimeRequest> obsoleteTimeRequests = new ArrayList<P1TimeRequest>();

				final List<P1TimeRequest> timeRequests = phase1Proposal
						.getTimeRequest();

				for (P1TimeRequest timeRequest : timeRequests) {
					// With the proposal at year Y semester 2, a request for year Y-1 (any
					// semester) or Y semester 1 counts as obsolete, while Y semester 2 and
					// anything later stays.
					if (timeRequest.getYear() < proposal.getYear()
							|| (timeRequest.getYear().equals(
									proposal.getYear()) && timeRequest
									.getSemester() < proposal.getSemester())) {

						obsoleteTimeRequests.add(timeRequest);
					}
				}

				for (P1TimeRequest obsoleteTimeRequest : obsoleteTimeRequests) {
					phase1Proposal.removeTimeRequest(
							obsoleteTimeRequest.getYear(),
							obsoleteTimeRequest.getSemester());
				}
			}

			// ensure that there's time requests for every intermediate year and
			// semester
			{
				final ProposalYearAndSemester selectedYearAndSemester = new ProposalYearAndSemester(
						proposal.getYear(), proposal.getSemester());

				final ProposalYearAndSemester currentFirstYearAndSemester = proposal
						.yearsAndSemesters().get(0);

				ProposalYearAndSemester c = selectedYearAndSemester;

				// Starting at the chosen semester and stepping with next(), a time request is
				// ensured for each semester strictly before the first listed one, filling any gap
				// between them.
				while (c.compareTo(currentFirstYearAndSemester) < 0) {

					phase1Proposal.ensureTimeRequest(c.year, c.semester);

					c = c.next();
				}
			}
		}

		// phase 2 proposals have to be updated for the semester change
		if (proposal.getPhase() == 2) {
			((Proposal) proposal).updateForSemesterChange();
		}

        // Reloaded for both phases, since the year, semester and time requests shown in the form
        // may all have changed.
        PIPTManager.getInstance().reloadForm();
	}
}
