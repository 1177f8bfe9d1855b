/*
 * Runs a step-by-step dialog that saves, checks and submits a proposal, or only some of its
 * blocks, to the server. start opens a ProcessDialog and executes the first state. Each inner
 * state either does work and returns CONTINUE, or shows a panel through showView and returns the
 * user's step choice; it also names the state that comes next and the one before it. The chain
 * runs from welcome, saving and validation through login, the contact and target checks, the
 * final-status check and submission, and any failure leads to an ErrorState. All states share the
 * enclosing dialog, proposal, blocks and chosen-email set, and two checks run on worker threads.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfo;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfoDifference;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetNameResolver;
import za.ac.jaldelio.pipt.common.contact.ContactDetails;
import za.ac.jaldelio.pipt.common.contact.ContactDetailsDifference;
import za.ac.jaldelio.pipt.common.contact.EmailResolver;
import za.ac.jaldelio.pipt.common.contact.SdbEmailResolver;
import za.ac.jaldelio.pipt.manager.action.UpdateProposalConstraintsAction;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.CatalogQueryFailedPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.ContactDetailsCheckingProgressPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.ContactDetailsConflictsPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.CreatingZipFilePanel;
import za.ac.jaldelio.pipt.manager.gui.forms.DefaultStatePanel;
import za.ac.jaldelio.pipt.manager.gui.forms.FeasibilityStatePanel;
import za.ac.jaldelio.pipt.manager.gui.forms.FinalDecisionPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.LoginStatePanel;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase2ConfigurationCheckPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.ProcessDialog;
import za.ac.jaldelio.pipt.manager.gui.forms.ReadyToSubmitPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.SendingToServerPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.SignificantTargetInfoDifferencesPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.SubmissionSuccessfulPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.TargetCheckingProgressPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.WarningsStatePanel;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * <code>SubmissionProcess</code> presents the user with a series of dialogs, at the end of which is a submitted proposal.
 */
public class SubmissionProcess {

	/**
	 * Created in start, so every state (each touches it in its constructor) must be built after
	 * start has run.
	 */
	private ProcessDialog dialog;

	private IProposal proposal;

	/**
	 * Null when the whole proposal is submitted; otherwise only these blocks are sent.
	 */
	private List<Block> blocks;

	/**
	 * Emails whose database contact details the user chose to adopt; it is held by the process
	 * rather than a state, so choices survive when the conflicts state is rebuilt.
	 */
	private Set<String> emailsFromDatabase = new HashSet<String>();

	/**
	 * Creates an instance. To start the process, call {@link #start()}.
	 *
	 * @param proposal the proposal to submit
	 */
	public SubmissionProcess(IProposal proposal) {
		this.proposal = proposal;
	}

	/**
	 * Creates an instance for submitting blocks of a proposal. To start the process, call {@link #start()}.
	 *
	 * @param blocks the blocks to submit
	 * @param proposal the proposal containing the blocks
	 */
	public SubmissionProcess(List<Block> blocks, IProposal proposal) {
		this(proposal);
		this.blocks = blocks;
	}

	/**
	 * Starts the submission process by showing a dialog for getting user input.
	 */
	public void start() {
		// The dialog must exist before the first state is constructed, because
		// SubmissionProcessState's constructor sets its buttons.
		dialog = new ProcessDialog();
		dialog.start();
		new WelcomeState(ProcessState.ProcessStateStep.FORWARD).execute();
	}

	/**
	 * Shows the component and blocks the calling thread, polling every 50 ms, until the dialog
	 * reports a step choice, which is then returned; interruptions are swallowed and polling goes
	 * on.
	 */
	private ProcessState.ProcessStateStep showView(Component component) {
		dialog.setView(component);
		while (dialog.getStepChoice() == null) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException ie) {}
		}
		return dialog.getStepChoice();
	}

	/* ----------------------------------------------------------------------------------------------- */
	/* ---------------------------------------- Process states ------------------------------------- */
	/* ----------------------------------------------------------------------------------------------- */

	private class WelcomeState extends SubmissionProcessState {
		public WelcomeState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			String code = proposal.getCode();
			String headline = "Submitting proposal " + code;
			StringBuilder text = new StringBuilder();
			text.append("<html>")
			    .append("<p>You will need a SALT account for submitting. If you haven't got one already, you may obtain<br>")
			    .append("it at <tt>http://www.telescope.example/wm</tt>.</p><br>")
			    .append("<p>Note that your proposal will be saved if you continue with the submit process.</p><br>")
			    .append("<p><font size=\"18\" color=\"red\"><b>Check your proposal carefully<br>before submitting!</b></p></font>")
			    .append("</html>");
			
			// The welcome page is the first state, so Back is turned off while it shows; the
			// finally restores it whatever the outcome.
			dialog.setBackEnabled(false);
			try {
				return showView(new DefaultStatePanel(headline, text.toString()).getComponent());
			} finally {
				dialog.setBackEnabled(true);
			}
		}

		public ProcessState getNextState() {
			return new SavingState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			return null;
		}
	}

	private class SavingState extends SubmissionProcessState {
		private IOException savingException;

		public SavingState(ProcessStateStep direction) {
			super(direction);
		}

		/**
		 * No view is shown; a save failure is kept and turned into an ErrorState by getNextState
		 * instead of being thrown.
		 */
		public ProcessStateStep executeTask() {
			try {
				LocalDataStorage.getInstance().saveProposal(proposal);
			} catch (IOException ioe) {
				savingException = ioe;
			}
			return ProcessStateStep.CONTINUE;
		}

		public ProcessState getNextState() {
			if (savingException == null) {
				return new ValidationState(ProcessStateStep.FORWARD);
			} else {
				String headline = "Your proposal couldn't be saved";
				String error = "<p>Saving your proposal resulted in the following error.</p><br>" +
					       "<p><em>" + savingException.getMessage() + "</em></p>";
				return new ErrorState(headline, error);
			}
		}

		public ProcessState getPreviousState() {
			return new WelcomeState(ProcessStateStep.BACK);
		}
	}

	private class ValidationState extends SubmissionProcessState {
		private Exception validationException;

		public ValidationState(ProcessStateStep direction) {
			super(direction);
		}

		/**
		 * Strict schema validation runs first, then every descendant gets the non-schema and
		 * on-submission checks; the first failure stops the walk and is recorded.
		 */
		public ProcessStateStep executeTask() {
			try {
				proposal.validate(SchemaType.STRICT);
				
				Iterator<XmlElement> elements = proposal.descendants(true);
				while (elements.hasNext()) {
					XmlElement next = elements.next();
					next.performNonSchemaChecking();
					next.performOnSubmissionChecking();
				}
			} catch (InvalidValueException ive) {
				validationException = ive;
			} catch (NonSchemaValidationException nsve) {
				// Wrapping the non-schema failure lets one field and one error page serve both
				// kinds of failure.
				validationException = new InvalidValueException(nsve);
			}
			return ProcessStateStep.CONTINUE;
		}

		public ProcessState getNextState() {
			if (validationException == null) {
				return new WarningsState(ProcessStateStep.FORWARD);
			} else {
				String headline = "Your proposal isn't valid";
				StringBuilder error = new StringBuilder();
				error.append("<p>Validating your proposal resulted in the following errors.</p><br>")
				     .append("<em>")
				     .append(validationException.getMessage())
				     .append("<br><br></em>")
				     .append("<p>Please correct the proposal and try submiting it again.</p>");
				return new ErrorState(headline, error.toString());
			}
		}

		public ProcessState getPreviousState() {
			return new SavingState(ProcessStateStep.BACK);
		}
	}

	private class WarningsState extends SubmissionProcessState {
		public WarningsState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			// Warnings are only collected for elements that have a tree node.
			Warnings.WarningsAssignable warningsAssignable = new Warnings.WarningsAssignable() {
				public boolean areWarningsAssignable(XmlElement element) {
					return TreeNodeFactory.hasTreeNode(element);
				}
			};
			Map<XmlElement, List<String>> warnings =
				new Warnings(proposal, warningsAssignable)
				.warnings();
			// With no warnings the page is skipped entirely.
			if (warnings.size() == 0) {
				return ProcessStateStep.CONTINUE;
			} else {
				return showView(new WarningsStatePanel(warnings).getComponent());
			}
		}

		public ProcessState getNextState() {
			// Phase 2 proposals go through the feasibility page first, except the one proposal
			// with the code compared here, which goes straight to login like every phase 1
			// proposal.
			if (proposal.getPhase() == 2 && !"2013-1-RSA_POL-001".equals(proposal.getCode())) {
				return new FeasibilityState(ProcessStateStep.FORWARD);
			} else {
				return new AuthenticationState(ProcessStateStep.FORWARD);
			}
		}

		public ProcessState getPreviousState() {
			return new ValidationState(ProcessStateStep.BACK);
		}
	}

	private class FeasibilityState extends SubmissionProcessState {
		public FeasibilityState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			return showView(new FeasibilityStatePanel(proposal).getComponent());
		}

		public ProcessState getNextState() {
			return new AuthenticationState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			return new WarningsState(ProcessStateStep.BACK);
		}
	}

	private class AuthenticationState extends SubmissionProcessState {
		/**
		 * Outcome of this state's login attempt, while errorMessage is the message carried in from
		 * the previous failed attempt and shown on the login panel.
		 */
		private String error;
		private String errorMessage;

		public AuthenticationState(ProcessStateStep direction) {
			this(null, direction);
		}

		public AuthenticationState(String errorMessage, ProcessStateStep direction) {
			super(direction);
			this.errorMessage = errorMessage;
		}

		public ProcessStateStep executeTask() {
			UserAuthentication authentication = DefaultAuthentication.getInstance();
			// An already valid login skips the page.
			if (!authentication.isValid()) {
				StringBuilder infoMessage = new StringBuilder();
				infoMessage.append("<html>You have to be logged in for submitting your proposal. Please enter<br>");
				infoMessage.append("your username and password and click on the Next button.</html>");
				String username = authentication.getUsername();
				char[] password = authentication.getPassword();
				LoginStatePanel loginStatePanel = new LoginStatePanel(infoMessage.toString(), errorMessage, username, password);
				ProcessStateStep stepChoice = showView(loginStatePanel.getComponent());
				// Credentials are only tried when the user moves forward; a failure is stored, not
				// thrown.
				if (stepChoice == ProcessStateStep.FORWARD) {
					try {
						DefaultAuthentication.getInstance().authenticate(loginStatePanel.getUsername(),
						                                                 loginStatePanel.getPassword());
					} catch (FileNotFoundException fnfe) {
						// A missing service gets a fixed message; any other failure shows the
						// exception's own message.
						error = "The web service couldn't be found.";
					} catch (Exception exception) {
						error = exception.getMessage();
					}
				}
				return stepChoice;
			} else {
				return ProcessStateStep.CONTINUE;
			}
		}

		public ProcessState getNextState() {
			if (error == null) {
				return new ContactDetailsCheckState(ProcessStateStep.FORWARD);
			} else {
				// A failed login yields a fresh AuthenticationState that shows the error, so the
				// login page repeats until it succeeds or the user leaves.
				return new AuthenticationState(error, ProcessStateStep.FORWARD);
			}
		}

		public ProcessState getPreviousState() {
			return new WarningsState(ProcessStateStep.BACK);
		}
	}

	private class ContactDetailsCheckState extends SubmissionProcessState {
		/**
		 * Set by the waiting thread on Cancel and read by the worker, hence volatile.
		 */
		private volatile boolean cancelled = false;
		/**
		 * Written by the worker after its last map update; because it is volatile, seeing it true
		 * makes those HashMap writes visible to the waiting thread.
		 */
		private volatile boolean checkingFinished = false;
		/**
		 * Keyed by email and filled only for investigators whose database details differ; a
		 * repeated email keeps the later investigator's result.
		 */
		private Map<String, ContactDetails> contactDetailsMap = new HashMap<String, ContactDetails>();
		private Map<String, List<ContactDetailsDifference>> contactDetailsDifferences =
							new HashMap<String, List<ContactDetailsDifference>>();
		private Exception databaseQueryException;

		public ContactDetailsCheckState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			final List<Investigator> investigators = proposal.getInvestigators().getInvestigator();

			final ContactDetailsCheckingProgressPanel cdcpPanel =
				new ContactDetailsCheckingProgressPanel(investigators.size());
			// Resolves each investigator's email on a worker thread so the dialog can show
			// progress while the database is queried.
			Thread checkingThread = new Thread(new Runnable() {
				public void run() {
					EmailResolver emailResolver = SdbEmailResolver.getInstance();

					for (int i = 0; i < investigators.size(); i++) {
						// Checked once per investigator, so a cancellation stops the worker before
						// its next query.
						if (cancelled) {
							return;
						}

						cdcpPanel.setCurrentNumber(i + 1);

						Investigator investigator = investigators.get(i);
						String email = investigator.getEmail();;

						try {
							ContactDetails contactDetails = emailResolver.resolveEmail(investigator.getEmail(), null);
							if (contactDetails != null) {
								List<ContactDetailsDifference> differences = contactDetails.differences(investigator);
								if (differences.size() > 0) {
									contactDetailsMap.put(email, contactDetails);
									contactDetailsDifferences.put(email, differences);
								}
							}
						} catch (Exception e) {
							databaseQueryException = e;
							checkingFinished = true;
							return;
						}
					}

					checkingFinished = true;
				}
			});
			checkingThread.start();

			// Next and Back are off during the check, so the wait below ends when the worker
			// finishes or the user cancels.
			dialog.setNextEnabled(false);
			dialog.setBackEnabled(false);
			dialog.setView(cdcpPanel.getComponent());
			while (!cancelled && !checkingFinished && dialog.getStepChoice() == null) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException ie) {}
			}
			// Setting the flag lets the worker stop at its next investigator.
			if (dialog.getStepChoice() == ProcessStateStep.CANCEL) {
				cancelled = true;
				return ProcessStateStep.CANCEL;
			}
			dialog.setNextEnabled(true);
			dialog.setBackEnabled(true);

			return ProcessStateStep.CONTINUE;
		}

		public ProcessState getNextState() {
			if (databaseQueryException != null) {
				String headline = "Database query failed";
				StringBuilder _error = new StringBuilder();
				_error.append("<p>Unfortunately the database query failed. This may mean that the database currently<br>")
				     .append("is unavailable.</p>")
				     .append("<p>Please try again later. If the problem persists, please notify the SALT helpdesk.</p>")
				     .append("<p>The failure was caused by the following error: <em>")
				     .append(databaseQueryException.getMessage())
				     .append("</em></p>");
				return new ErrorState(headline, _error.toString());
			} else {
				return new ContactDetailsConflictsState(contactDetailsMap, contactDetailsDifferences,
				                                        ProcessStateStep.FORWARD);
			}
		}

		public ProcessState getPreviousState() {
			return new WarningsState(ProcessStateStep.BACK);
		}
	}

	private class ContactDetailsConflictsState extends SubmissionProcessState {
		private Map<String, ContactDetails> contactDetailsMap;

		private Map<String, List<ContactDetailsDifference>> contactDetailsDifferences;

		public ContactDetailsConflictsState(Map<String, ContactDetails> contactDetailsMap,
		                                    Map<String, List<ContactDetailsDifference>> contactDetailsDifferences,
		                                    ProcessStateStep direction) {
			super(direction);
			this.contactDetailsMap = contactDetailsMap;
			this.contactDetailsDifferences = contactDetailsDifferences;
		}

		/**
		 * Builds the conflicts page only when at least one investigator differs; otherwise nothing
		 * is shown.
		 */
		public ProcessStateStep executeTask() {
			if (contactDetailsDifferences.size() > 0) {
				// The panel is given the process-wide email set and the dialog.
				ContactDetailsConflictsPanel cdcp =
					new ContactDetailsConflictsPanel(contactDetailsDifferences, emailsFromDatabase, dialog);
				ProcessStateStep step = showView(cdcp.getComponent());
				if (step == ProcessStateStep.FORWARD) {
					// Emails in emailsFromDatabase that are not keys of contactDetailsMap are
					// skipped. Only the first investigator with a matching email receives the
					// database details. The set belongs to the process, so choices made earlier
					// still apply if this state is shown again.
					for (String email : emailsFromDatabase) {
						for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {
							if (investigator.getEmail().equals(email) && contactDetailsMap.containsKey(email)) {
								contactDetailsMap.get(email).applyTo(investigator);
								break;
							}
						}
					}
				}
				return step;
			} else {
				return ProcessStateStep.CONTINUE;
			}
		}

		public ProcessState getNextState() {
			// Passes on its own direction instead of a fixed FORWARD.
			return new TargetConsistencyCheckState(direction);
		}

		public ProcessState getPreviousState() {
			return new WarningsState(direction);
		}
	}

	private class TargetConsistencyCheckState extends SubmissionProcessState {
		/**
		 * Set from the Skip button and on Cancel; the Skip handler writes it under the state's
		 * lock, which the worker also holds while storing results.
		 */
		private volatile boolean cancelled = false;
		private volatile boolean checkingFinished = false;
		/**
		 * Every target the catalog resolved, keyed by the Target object, while targetDifferences
		 * holds only targets with at least one difference.
		 */
		private Map<Target, CatalogTargetInfo> targetCatalogInfo = new HashMap<Target, CatalogTargetInfo>();
		private Map<Target, List<CatalogTargetInfoDifference>> targetDifferences =
						new HashMap<Target, List<CatalogTargetInfoDifference>>();
		private Exception catalogQueryException;

		public TargetConsistencyCheckState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			final List<Target> targets;
			// Phase 1 proposals are cast to the phase 1 type and all others to the phase 2 type,
			// so the proposal must be of the matching class or the cast throws.
			if (proposal.getPhase() == 1) {
				za.ac.jaldelio.proposal.datamodel.xml.P1Proposal p1prop =
					(za.ac.jaldelio.proposal.datamodel.xml.P1Proposal)proposal;
				targets = p1prop.getTargets().getTarget();
			} else {
				za.ac.jaldelio.proposal.datamodel.xml.Proposal p2Prop =
					(za.ac.jaldelio.proposal.datamodel.xml.Proposal)proposal;
				targets = p2Prop.getTargets().getTarget();
			}

			final TargetCheckingProgressPanel tcpPanel = new TargetCheckingProgressPanel(targets.size());
			tcpPanel.getSkipButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					synchronized (TargetConsistencyCheckState.this) {
						cancelled = true;
					}
				}
			});
			// Resolves each target name against the catalog on a worker thread, updating the
			// progress panel with a one-based count.
			Thread checkingThread = new Thread(new Runnable() {
				public void run() {
					CatalogTargetNameResolver nameResolver = TargetNameResolverFactory.getInstance(proposal);

					for (int i = 0; i < targets.size(); i++) {
						if (cancelled) {
							return;
						}

						tcpPanel.setCurrentNumber(i + 1);

						Target target = targets.get(i);
						try {
							CatalogTargetInfo catalogInfo = nameResolver.resolveName(target.getName());
							// After Skip nothing is added, so the maps handed on stay unchanged.
							synchronized (TargetConsistencyCheckState.this) {
								if (cancelled) {
									return;
								}
								if (catalogInfo != null) {
									targetCatalogInfo.put(target, catalogInfo);
									List<CatalogTargetInfoDifference> differences = catalogInfo.differences(target);
									if (differences.size() > 0) {
										targetDifferences.put(target, differences);
									}
								}
							}
						} catch (Exception e) {
							catalogQueryException = e;
							checkingFinished = true;
							return;
						}
					}

					checkingFinished = true;
				}
			});
			checkingThread.start();

			dialog.setNextEnabled(false);
			dialog.setBackEnabled(false);
			dialog.setView(tcpPanel.getComponent());
			// Unlike the contact check, Skip also ends this wait; the state then continues with
			// whatever targets were resolved before the skip.
			while (!cancelled && !checkingFinished && dialog.getStepChoice() == null) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException ie) {}
			}
			if (dialog.getStepChoice() == ProcessStateStep.CANCEL) {
				cancelled = true;
				return ProcessStateStep.CANCEL;
			}
			dialog.setNextEnabled(true);
			dialog.setBackEnabled(true);

			return ProcessStateStep.CONTINUE;
		}

		public ProcessState getNextState() {
			if (catalogQueryException != null) {
				return new CatalogQueryFailedState(catalogQueryException.getMessage(),
				                                   ProcessStateStep.FORWARD);
			} else {
				// The results maps are handed over; after a Skip they may cover only some of the
				// targets.
				return new TargetDifferencesState(targetCatalogInfo, targetDifferences, ProcessStateStep.FORWARD);
			}
		}

		public ProcessState getPreviousState() {
			return new WarningsState(ProcessStateStep.BACK);
		}
	}

	private class TargetDifferencesState extends SubmissionProcessState {
		private Map<Target, CatalogTargetInfo> targetCatalogInfo;

		private Map<Target, List<CatalogTargetInfoDifference>> targetDifferences;

		public TargetDifferencesState(Map<Target, CatalogTargetInfo> targetCatalogInfo,
		                              Map<Target, List<CatalogTargetInfoDifference>> targetDifferences,
		                              ProcessStateStep direction) {
			super(direction);
			this.targetCatalogInfo = targetCatalogInfo;
			this.targetDifferences = targetDifferences;
		}

		/**
		 * The differences page appears only if at least one target's position difference is
		 * significant; other differences alone do not stop the flow.
		 */
		public ProcessStateStep executeTask() {
			boolean significantDifferences = false;
			for (List<CatalogTargetInfoDifference> td : targetDifferences.values()) {
				if (isSignificantTargetDifference(td)) {
					significantDifferences = true;
					break;
				}
			}
			if (significantDifferences) {
				SignificantTargetInfoDifferencesPanel significantTargetInfoDifferencesPanel =
						new SignificantTargetInfoDifferencesPanel(targetCatalogInfo, targetDifferences);
				return showView(significantTargetInfoDifferencesPanel.getComponent());
			} else {
				return ProcessStateStep.CONTINUE;
			}
		}

		public ProcessState getNextState() {
			return new ProposalSetupSummaryState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			return new WarningsState(ProcessStateStep.BACK);
		}
	}

	private class CatalogQueryFailedState extends SubmissionProcessState {
		private String error;

		public CatalogQueryFailedState(String error, ProcessStateStep direction) {
			super(direction);
			this.error = error;
		}

		public ProcessStateStep executeTask() {
			return showView(new CatalogQueryFailedPanel(error).getComponent());
		}

		/**
		 * A failed catalog query does not block submission: after the message the flow goes on to
		 * the summary.
		 */
		public ProcessState getNextState() {
			return new ProposalSetupSummaryState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			return new WarningsState(ProcessStateStep.BACK);
		}
	}

	private class ProposalSetupSummaryState extends SubmissionProcessState {
		public ProposalSetupSummaryState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			// Only phase 2 proposals get the configuration check page, and the proposal is cast to
			// the phase 2 type for it.
			if (proposal.getPhase() == 2) {
				za.ac.jaldelio.proposal.datamodel.xml.Proposal phase2Proposal =
					(za.ac.jaldelio.proposal.datamodel.xml.Proposal)proposal;
				JComponent summaryPanel = new Phase2ConfigurationCheckPanel(phase2Proposal).getComponent();
				return showView(summaryPanel);
			} else {
				return ProcessStateStep.CONTINUE;
			}
		}

		public ProcessState getNextState() {
			return new FinalCheckState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			// Going back reruns the catalog check from scratch.
			return new TargetConsistencyCheckState(ProcessStateStep.BACK);
		}
	}

	private class FinalCheckState extends SubmissionProcessState {
		private boolean isFinal;

		public FinalCheckState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			// Asks the server once, when the state runs; getNextState then branches on the stored
			// answer.
			isFinal = isProposalFinal();
			return ProcessStateStep.CONTINUE;
		}

		public ProcessState getNextState() {
			if (!isFinal) {
				return new FinalDecisionState(ProcessStateStep.FORWARD);
			} else {
				String headline = "The proposal is final";
				String error = "This proposal has been marked as final and hence cannot be resubmitted.<br>"
					     + "Please go to the Web Manager at https://www.telescope.example/wm and unfinalise it.<br>"
					     + "<br>"
					     + "Contact help@telescope.example if you have any questions about this.<br>"
					     + "<br>"
					     + "Thank you!";
				return new ErrorState(headline, error);
			}
		}

		public ProcessState getPreviousState() {
			return new ProposalSetupSummaryState(ProcessStateStep.BACK);
		}

		public boolean isProposalFinal() {
			boolean proposalFinal = false;
			// Codes starting with this prefix are not asked about at the server and count as not
			// final.
			if (proposal.getCode().startsWith("Unsubmitted")) {
				return false;
			}
			try {
				ServerRequest request = new ManagerServerRequest("FinalCheck",
				                                              "isProposalFinal");
				request.setAuthentication(DefaultAuthentication.getInstance());
				Element response = request.request(new RequestParameter("proposalCode", proposal.getCode()));
				// parseBoolean accepts only "true" in any case, so a trimmed response of "TRUE"
				// means final and any other text means not final.
				proposalFinal = Boolean.parseBoolean(response.getTextTrim());
			} catch (Exception exception) {
				String errorText = "<html>It couldn't be established whether the proposal is final already,<br>" +
						   "as the following error occured:<br>" +
						   "<br>" +
						   "<i>" +
						   exception.getMessage() +
						   "</i>" +
						   "</html>";
				ManagerOptionPane.showMessageDialog(errorText, "Error", 2, null);
			}
			return proposalFinal;
		}
	}

	private class FinalDecisionState extends SubmissionProcessState {
		public FinalDecisionState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			return showView(new FinalDecisionPanel(proposal).getComponent());
		}

		public ProcessState getNextState() {
			return new ReadyToSubmitState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			return new ProposalSetupSummaryState(ProcessStateStep.BACK);
		}
	}

	private class ReadyToSubmitState extends SubmissionProcessState {
		public ReadyToSubmitState(ProcessStateStep direction) {
			super(direction);
		}

		public ProcessStateStep executeTask() {
			return showView(new ReadyToSubmitPanel().getComponent());
		}

		public ProcessState getNextState() {
			return new SubmissionState(ProcessStateStep.FORWARD);
		}

		public ProcessState getPreviousState() {
			return new FinalDecisionState(ProcessStateStep.BACK);
		}
	}

	private class SubmissionState extends SubmissionProcessState {
		private Exception submissionException;
		private File submittedZipFile;
		private String originalCode;
		private String submittedCode;

		public SubmissionState(ProcessStateStep direction) {
			super(direction);
		}

		/**
		 * Next, Back and Cancel are all off while submitting and are turned back on in the
		 * finally, even when submit throws.
		 */
		public ProcessStateStep executeTask() {
			try {
				dialog.setNextEnabled(false);
				dialog.setBackEnabled(false);
				dialog.setCancelEnabled(false);

				submit();
			} catch (Exception e) {
				submissionException = e;
			} finally {
				dialog.setNextEnabled(true);
				dialog.setBackEnabled(true);
				dialog.setCancelEnabled(true);
			}
			return ProcessStateStep.CONTINUE;
		}

		public ProcessState getNextState() {
			if (submissionException == null) {
				return new SubmissionSuccessState(submittedCode, ProcessStateStep.FORWARD);
			} else {
				String headline = "Submission failed";
				StringBuilder error = new StringBuilder();
				error.append("Your proposal couldn't be submitted because of the following error.<br><br>")
				     .append("<i>")
				     .append(submissionException.getMessage())
				     .append("</i><br><br>")
				     .append("Please correct your proposal and try to submit again. You may contact<br>")
				     .append("help@telescope.example if you have any questions about this.");
				return new ErrorState(headline, error.toString());
			}
		}

		/**
		 * No previous state: once submission has run, the user can't step back into it.
		 */
		public ProcessState getPreviousState() {
			return null;
		}

		/**
		 * The order matters: the original code is recorded first, the zip is written before
		 * sending, and the post-submission step re-imports that zip under the code the server
		 * returned.
		 */
		private void submit() throws Exception {
			preSubmissionWork();

			CreatingZipFilePanel creatingZipFilePanel = new CreatingZipFilePanel();
			dialog.setView(creatingZipFilePanel.getComponent());
			createZipFile();

			SendingToServerPanel sendingToServerPanel = new SendingToServerPanel();
			dialog.setView(sendingToServerPanel.getComponent());
			performSubmission();

			postSubmissionWork();
		}

		private void preSubmissionWork() throws IOException {
			originalCode = proposal.getCode();
		}

		private void createZipFile() throws Exception {
			LocalDataStorage localDataStorage = LocalDataStorage.getInstance();

			File tmpSubmissionContentDirectory =
				LocalDataStorage.getTemporaryDirectory("SubmissionContent");
			// The zip keeps a fixed name in the temporary submission directory; postSubmissionWork
			// reads it back after the server has replied.
			submittedZipFile = new File(tmpSubmissionContentDirectory, "Proposal.zip");

			localDataStorage.exportProposalZip(proposal, submittedZipFile);
		}

		private void performSubmission() throws Exception {
			Submission submission = new Submission();
			// Blocks are sent as a list of elements under the proposal's code; without blocks the
			// whole proposal is sent.
			if (blocks != null) {
				submission.submit(new java.util.ArrayList<XmlElement>(blocks), proposal.getCode());
			} else {
				submission.submit(proposal, proposal.getCode());
			}
			// Waits for the submission to finish with a listener that ignores progress, then keeps
			// the code the server assigned.
			submittedCode = submission.watchSubmissionProgress(progress -> { }).getProposalCode();
		}

		private void postSubmissionWork() throws Exception {
			LocalDataStorage localDataStorage = LocalDataStorage.getInstance();

			// The exported zip is imported under the submitted code, replacing any local proposal
			// that already has that code.
			IProposal submittedProposal =
				localDataStorage.importProposalZip(new FileInputStream(submittedZipFile),
								   submittedCode,
								   LocalDataStorage.OverwriteMode.ALWAYS_OVERWRITE);
			UpdateProposalConstraintsAction.updateProposalConstraints(submittedProposal);

			// When the server gave a new code, the old proposal directory is moved into a
			// temporary directory and the old proposal is removed from its parent, which must be a
			// Proposals list, so only the re-imported copy remains.
			if (!originalCode.equals(submittedCode)) {
				File originalProposalDirectory = LocalDataStorage.getProposalDirectory(originalCode);
				boolean renamingSuccessful =
					originalProposalDirectory.renameTo(
					LocalDataStorage.getTemporaryDirectory(originalCode));
				if (!renamingSuccessful) {
					PIPTManager.getInstance().error("The original proposal couldn't be removed.");
				}
				((Proposals)proposal.getParent()).getProposal().remove(proposal);
			}
			// The re-imported proposal is selected, not the object that was submitted.
			PIPTManager.getInstance().select((XmlElement)submittedProposal);
		}
	}

	private class SubmissionSuccessState extends SubmissionProcessState {
		private String proposalCode;

		public SubmissionSuccessState(String proposalCode, ProcessStateStep direction) {
			super(direction);
			this.proposalCode = proposalCode;
		}

		public ProcessStateStep executeTask() {
			// On the last page Next is relabelled Finish and the other buttons are off, and there
			// is no next or previous state.
			dialog.setNextText("Finish");
			dialog.setBackEnabled(false);
			dialog.setCancelEnabled(false);

			return showView(new SubmissionSuccessfulPanel(proposalCode).getComponent());
		}

		public ProcessState getNextState() {
			return null;
		}

		public ProcessState getPreviousState() {
			return null;
		}
	}

	private class ErrorState extends SubmissionProcessState {
		private String headline;
		private String error;

		public ErrorState(String headline, String error) {
			super(ProcessStateStep.FORWARD);
			this.headline = headline;
			// The message is wrapped in html tags unless it already has them, checked without
			// regard to case; "<p>x</p>" becomes "<html><p>x</p></html>".
			if (!error.toLowerCase().startsWith("<html>")) {
				error = "<html>" + error;
			}
			if (!error.toLowerCase().endsWith("</html>")) {
				error = error + "</html>";
			}
			this.error = error;
		}

		public ProcessStateStep executeTask() {
			// Next and Back are turned off so the error page can't be passed; the step chosen on
			// it is returned.
			dialog.setNextEnabled(false);
			dialog.setBackEnabled(false);
			showView(new DefaultStatePanel(headline, error).getComponent());
			return dialog.getStepChoice();
		}

		public ProcessState getNextState() {
			return null;
		}

		public ProcessState getPreviousState() {
			return null;
		}
	}

	/* ----------------------------------------------------------------------------------------------- */
	/* ----------------------------------------- Abstract state -----------------------------------------*/
	/* ----------------------------------------------------------------------------------------------- */

	private abstract class SubmissionProcessState extends ProcessState {
		/**
		 * Every new state re-enables all three buttons, so a state that disables some only affects
		 * its own page; states are therefore built after the previous state has finished with the
		 * dialog.
		 */
		public SubmissionProcessState(ProcessStateStep direction) {
			super(direction);
			dialog.setNextEnabled(true);
			dialog.setBackEnabled(true);
			dialog.setCancelEnabled(true);
		}

		/**
		 * Cancelling any state closes the whole dialog.
		 */
		public void cancel() {
			dialog.dispose();
		}
	}

	/* ----------------------------------------------------------------------------------------------- */
	/* ---------------------------------------- Static methods ------------------------------------- */
	/* ----------------------------------------------------------------------------------------------- */

	public static boolean isSignificantTargetDifference(List<CatalogTargetInfoDifference> differences) {
		// A coordinate with no difference entry keeps its zero; if a name appears twice, the last
		// entry wins.
		double dRA = 0.0;
		double dDec = 0.0;

		for (CatalogTargetInfoDifference d : differences) {
			if (d.getName().equals("right ascension")) {
				// Both values must be Doubles, or the cast throws ClassCastException.
				dRA = (Double)d.getCatalogValue() - (Double)d.getOtherValue();
			} else if (d.getName().equals("declination")) {
				dDec = (Double)d.getCatalogValue() - (Double)d.getOtherValue();
			}
		}

		// The offsets are combined into one distance, scaled by 3600 and compared with 120: for
		// example dRA 0.03 and dDec 0.02 give sqrt(0.0013) ≈ 0.0361, times 3600 ≈ 129.8, which is
		// more than 120, so the difference is significant.
		double dPosition = Math.sqrt(dRA * dRA + dDec * dDec);
		return dPosition * 3600.0 > 120.0;
	}

}
