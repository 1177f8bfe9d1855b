/*
 * Starts moving the selected phase 2 proposal's content to another semester, running
 * MigrationProcess on a separate thread.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.MigrationProcess;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

public class MigrateContentAction extends AbstractManagerAction
{

    public MigrateContentAction()
    {
        super("Migrate Content to Semester...", null, "Migrate content to another semester");
        // The phase 2 requirement and the required selection back the cast to Proposal in migrate.
        setRequiredPhase(2);
        setRequiringProposalSelection(true);
    }

    @Override
    public void actionPerformedCode(ActionEvent e)
    {
        migrate();
    }

    public static void migrate()
    {
        final Proposal proposal = (Proposal) PIPTManager.getInstance().selectedProposal();
        // The migration runs on its own thread, so the caller returns at once; proposal is final
        // so the lambda can capture it.
        new Thread(() -> { new MigrationProcess(proposal).start(); }).start();
    }
}
