/*
 * Runs a wizard that copies a proposal's chosen blocks, and optionally its pools, into another
 * semester. Each step is an inner state class whose executeTask shows a panel in one shared
 * ProcessDialog and waits until the user picks a step. Its getNextState and getPreviousState then
 * build the neighbouring state. The steps share the outer fields migrationSemester,
 * selectedBlocks, selectedBlockDetails and selectedPools, which are handed to the panels. The last
 * step calls migrate, and any exception from it is shown by ErrorState. start must run before any
 * state is built, because every state's constructor uses the dialog.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.Component;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.manager.gui.forms.MigratedBlockDetailsPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.MigratedBlockSelectionPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.MigratedPoolSelectionPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.MigrationErrorPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.MigrationSemesterPanel;
import za.ac.jaldelio.pipt.manager.gui.forms.ProcessDialog;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;

public class MigrationProcess {

    /**
     * The blocks and pools offered for migration come from this proposal, and the copies are added
     * to it.
     */
    private Proposal proposal;

    // Step 1: The semester to migrate blocks and pools to.
    private MigrationSemester migrationSemester;

    // Step 2: The blocks to migrate
    private Set<Block> allBlocks;
    /**
     * Starts empty and is only handed to MigratedBlockSelectionPanel, so any contents come from
     * that panel; migrate reads it.
     */
    private Set<Block> selectedBlocks;

    // Step 3: The block details
    private Map<String, BlockDetails> selectedBlockDetails;

    // Step 4: The pools to migrate
    private Set<Pool> allPools;
    /**
     * Starts empty and is only handed to MigratedPoolSelectionPanel; migrate reads it.
     */
    private Set<Pool> selectedPools;

    /**
     * Set in start. Until then, building any state would fail in the MigrationProcessState
     * constructor.
     */
    private ProcessDialog dialog;

    /**
     * Blocks and pools are copied into sets, so duplicates by equals collapse. Every selection
     * starts empty.
     */
    public MigrationProcess(Proposal proposal) {
        this.proposal = proposal;

        this.migrationSemester = new MigrationSemester();

        this.allBlocks = new HashSet<>();
        allBlocks.addAll(proposal.blocks());
        this.selectedBlocks = new HashSet<>();

        this.selectedBlockDetails = new HashMap<>();

        this.allPools = new HashSet<>(proposal.pools());
        this.selectedPools = new HashSet<>();
    }

    /**
     * The dialog is non-modal, and the first state is entered with a FORWARD step.
     */
    public void start() {
        boolean modal = false;
        dialog = new ProcessDialog(modal);
        dialog.start();

        new MigrationSemesterState(ProcessState.ProcessStateStep.FORWARD).execute();
    }

    /**
     * Blocks the calling thread, checking every 50 ms until the dialog reports a step choice.
     * Interrupts are swallowed and the polling goes on.
     */
    private ProcessState.ProcessStateStep showView(Component component) {
        dialog.setView(component);
        while(dialog.getStepChoice() == null) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        return dialog.getStepChoice();
    }

    private class MigrationSemesterState extends MigrationProcessState {

        public MigrationSemesterState(ProcessState.ProcessStateStep step) {
            super(step);
        }

        @Override
        public ProcessState.ProcessStateStep executeTask() {
            // Back is disabled because this first step has no previous state. The finally block
            // turns it on again even if building the panel throws.
            dialog.setBackEnabled(false);
            try {
                JComponent component = new MigrationSemesterPanel(proposal, migrationSemester).getComponent();
                return showView(component);
            } finally {
                dialog.setBackEnabled(true);
            }
        }

        @Override
        public ProcessState getNextState() {
            return new BlockSelectionState(ProcessState.ProcessStateStep.FORWARD);
        }

        @Override
        public ProcessState getPreviousState() {
            return null;
        }
    }

    private class BlockSelectionState extends MigrationProcessState {

        public BlockSelectionState(ProcessState.ProcessStateStep step) {
            super(step);
        }

        @Override
        public ProcessState.ProcessStateStep executeTask() {
            // Resets the label, because the details step may have set it to "Migrate" before the
            // user went back.
            dialog.setNextText("Next");

            // The same selectedBlocks set is passed on every visit. Only blocks outside the target
            // semester are offered.
            JComponent component = new MigratedBlockSelectionPanel(nonMigratedBlocks(), selectedBlocks).getComponent();
            return showView(component);
        }

        @Override
        public ProcessState getNextState() {
            return new BlockDetailsState(ProcessState.ProcessStateStep.FORWARD);
        }

        @Override
        public ProcessState getPreviousState() {
            return new MigrationSemesterState(ProcessState.ProcessStateStep.BACK);
        }

        /**
         * A block is kept unless both its year and semester equal the target's. For example, with
         * target year Y and semester 1, a block of year Y semester 2 is kept and one of year Y
         * semester 1 is dropped. Objects.equals lets a null target compare without error.
         */
        private Set<Block> nonMigratedBlocks() {
            return allBlocks.stream()
                    .filter(b -> !Objects.equals(b.year(), migrationSemester.year) || !Objects.equals(b.semester(), migrationSemester.semester))
                    .collect(Collectors.toSet());
        }
    }

    private class BlockDetailsState extends MigrationProcessState {
        public BlockDetailsState(ProcessState.ProcessStateStep step) {
            super(step);
        }

        @Override
        public ProcessState.ProcessStateStep executeTask() {
            // Clear out the block details for blocks that was removed and add
            // a new one for blocks that were added.
            HashMap<String, BlockDetails> updatedSelectedBlockDetails = new HashMap<>();
            // Keyed by block code, so details already edited survive a trip back and forward.
            // Newly selected blocks get fresh details built from the block.
            for(Block block : selectedBlocks) {
                String blockCode = block.getBlockCode();
                if (selectedBlockDetails.containsKey(blockCode)) {
                    updatedSelectedBlockDetails.put(blockCode, selectedBlockDetails.get(blockCode));
                } else {
                    updatedSelectedBlockDetails.put(blockCode, new BlockDetails(block));
                }
            }
            // Replacing the map drops the entries for blocks that were deselected.
            selectedBlockDetails = updatedSelectedBlockDetails;

            // "Migrate" appears when the proposal has no pools at all, because then getNextState
            // migrates here instead of showing the pool step.
            dialog.setNextText(allPools.size() > 0 ? "Next" : "Migrate");

            JComponent component = new MigratedBlockDetailsPanel(selectedBlockDetails.values(), 500, 200).getComponent();
            return showView(component);
        }

        @Override
        public ProcessState getNextState() {
            // Returns null after a successful migration, and an ErrorState holding the exception
            // message if migrate throws.
            if (allPools.size() > 0) {
                return new PoolSelectionState(ProcessState.ProcessStateStep.FORWARD);
            } else {
                try {
                    migrate();
                } catch (Exception e) {
                    return new ErrorState(e.getMessage());
                }
            }
            return null;
        }

        @Override
        public ProcessState getPreviousState() {
            return new BlockSelectionState(ProcessState.ProcessStateStep.BACK);
        }
    }

    private class PoolSelectionState extends MigrationProcessState {

        public PoolSelectionState(ProcessState.ProcessStateStep step) {
            super(step);
        }

        @Override
        public ProcessState.ProcessStateStep executeTask() {
            // This is the last step, so its Next button runs the migration.
            dialog.setNextText("Migrate");

            JComponent component = new MigratedPoolSelectionPanel(nonMigratedPools(), selectedPools, 500, 200).getComponent();
            return showView(component);
        }

        @Override
        public ProcessState getNextState() {
            try {
                migrate();
            } catch (Exception e) {
                return new ErrorState(e.getMessage());
            }
            return null;
        }

        @Override
        public ProcessState getPreviousState() {
            return new BlockDetailsState(ProcessState.ProcessStateStep.BACK);
        }

        /**
         * Returns, as a new set, the pools of the semester named by the proposal's own year and
         * semester.
         */
        private Set<Pool> nonMigratedPools() {
            ProposalSemester proposalSemester = proposal.proposalSemester(proposal.getYear(), proposal.getSemester());
            return new HashSet<>(proposalSemester.getPools(true).getPool());
        }
    }

    /**
     * Both Next and Back are disabled, so Cancel is the only way out. Both neighbouring states are
     * null.
     */
    private class ErrorState extends MigrationProcessState {
        private String error;

        public ErrorState(String error) {
            super(ProcessState.ProcessStateStep.FORWARD);
            this.error = error;
        }

        @Override
        public ProcessState.ProcessStateStep executeTask() {
            dialog.setNextEnabled(false);
            dialog.setBackEnabled(false);

            JComponent component = new MigrationErrorPanel(error).getComponent();
            showView(component);
            return dialog.getStepChoice();
        }

        @Override
        public ProcessState getNextState() {
            return null;
        }

        @Override
        public ProcessState getPreviousState() {
            return null;
        }
    }

    /**
     * The constructor enables all three buttons each time a state is built, which undoes any
     * disabling done in an earlier state. ErrorState disables its buttons only later, in
     * executeTask. Cancel disposes of the shared dialog.
     */
    private abstract class MigrationProcessState extends ProcessState {
        public MigrationProcessState(ProcessStateStep step) {
            super(step);

            dialog.setNextEnabled(true);
            dialog.setBackEnabled(true);
            dialog.setCancelEnabled(true);
        }

        @Override
        public void cancel() {
            dialog.dispose();
        }
    }

    /**
     * Failures for single items are collected so the remaining items still migrate. After that the
     * semester is saved and the collected errors are thrown as one HTML message. A pool whose code
     * already exists in the target semester is collected as an error and skipped.
     */
    private void migrate() throws Exception {
        // Errors for individual blocks and pools are collected in the errors
        // map, so that the migration can carry on with the other items.
        // The collected errors are displayed to the user in the end.
        Long year = migrationSemester.year;
        // The target year and semester are read once here and used for every block and pool below.
        Long semester = migrationSemester.semester;

        // Keyed by the block or pool object. A block that fails in both loops keeps only the later
        // message, because put replaces the earlier one.
        Map<Object, String> errors = new HashMap<>();

        // Collected the new copied and migrated blocks in order to migrate
        // the pools next.
        Map<Block, Block> blockCopies = new HashMap<>();

        // Create the blocks that need to be added to the semester to migrate to
        for(Block block : selectedBlocks) {
            // Blocks already in the target semester are skipped silently, with no error.
            if (Objects.equals(block.year(), year) && Objects.equals(block.semester(), semester)) {
                // Same semester
                continue;
            }
            try {
                // Looked up inside the try, so any failure is recorded against this block and the
                // loop goes on.
                ProposalSemester targetSemester = proposal.proposalSemester(year, semester, true);

                // If the block code exists in the target semester already, skip this block
                if (targetSemester.getBlocks(true).containsBlockCode(block.getBlockCode())) {
                    // Thrown only to reach the catch below, which records the message and skips
                    // the block.
                    throw new IllegalArgumentException("The block \"" + block.getName() + "\" exists in the semester " + year + "-" + semester + " already.");
                }

                // Every selected block has an entry here, because BlockDetailsState rebuilds the
                // map from selectedBlocks before either state that can call migrate.
                BlockDetails blockDetails = selectedBlockDetails.get(block.getBlockCode());

                Block blockCopy = (Block)block.copy(false, null, true, false);
                blockCopy._setPriority(blockDetails.getPriority());
                blockCopy._setRanking(blockDetails.getRanking());
                blockCopy._setVisits(blockDetails.getVisits());
                blockCopy._setComments(blockDetails.getComments());
                // The copy keeps the original block code, which is why the containsBlockCode check
                // above rejects a duplicate.
                blockCopy._setBlockCode(block.getBlockCode());
                targetSemester.getBlocks(true).getBlock().add(blockCopy);

                // Collect in order to add to pools further down
                blockCopies.put(block, blockCopy);

                // Set the maximum number of visits for the migrated block.
                blockCopy.setMaxVisits(blockDetails.getMaxVisits());
            } catch (Exception e) {
                errors.put(block, e.getMessage());
            }
        }

        // Create the pools that need to be added and assign the migrated
        // blocks to them.
        for(Pool pool : selectedPools) {
            // Pools already in the target semester are skipped silently.
            if (Objects.equals(pool.year(), year) && Objects.equals(pool.semester(), semester)) {
                // Same semester
                continue;
            }

            // This lookup sits outside any try. An exception here leaves migrate at once, skipping
            // the save and the error report, and getNextState turns it into an ErrorState.
            ProposalSemester proposalSemester = proposal.proposalSemester(year, semester, true);

            // Check for same pool code before creating a copy
            if (proposalSemester.getPools(true).exists(pool.getPoolCode())) {
                errors.put(pool, "A pool with the same pool code as that of " + pool.getName() + " exists for the semester " + year + "-" + semester + " already.");
                continue;
            }

            Pool poolCopy;

            try {
                poolCopy = (Pool)pool.copy(false, null, true, false);
                poolCopy._setPoolCode(pool.getPoolCode());
                // The copy starts with its priority moon time emptied.
                poolCopy.getPriorityMoonTime()._clear();
                proposalSemester.getPools(true).getPool().add(poolCopy);
            } catch (Exception e) {
                errors.put(pool, e.getMessage());
                // Skip adding blocks to a pool that's not there.
                continue;
            }

            // Add blocks to pools.
            for(Block block : pool.getBlock()) {
                try {
                    // If the block failed to migrate then we can't find it
                    // in blockCopies
                    if (selectedBlocks.contains(block)) {
                        Block blockCopy = blockCopies.get(block);
                        if (blockCopy != null) {
                            blockCopy.addToPool(poolCopy);
                        }
                    }
                } catch (Exception e) {
                    errors.put(block, e.getMessage());
                }
            }
        }

        // Save the newly added proposal details.
        try {
            // Saves even when some items failed. A ConcurrentModificationException is ignored so
            // that the error report below still runs.
            proposal.updateSemester(migrationSemester.year, migrationSemester.semester);
        } catch (ConcurrentModificationException e) {
            // ignored
        }

        // Report errors from the migration process.
        if (errors.size() > 0 ) {
            // Built as HTML. For two errors it reads "The following errors occurred…" followed by
            // lines such as "[Block name] message<br>". A single error drops the "s".
            StringBuilder message = new StringBuilder("<html>");
            message.append("The following error")
                    .append(errors.size() != 1 ? "s" : "")
                    .append(" occurred while migrating the content:<br><br>");
            // Entries follow HashMap iteration order, not the order in which the items were
            // migrated.
            for (Object key : errors.keySet()) {
                String error = "";
                if (key instanceof Block) {
                    error += "[Block " + ((Block)key).getName() + "] ";
                }
                if (key instanceof Pool) {
                    error += "[Pool " + ((Pool)key).getName() + "] ";
                }

                error = error + errors.get(key) + "<br>";
                message.append(error);
            }
            message.append("<br>Please check and adjust the migrated content.");
            message.append("</html>");
            // Thrown after the save, so the items that migrated successfully stay in the proposal.
            throw new Exception(message.toString());
        }
    }

    /**
     * Both fields are null until set. The same instance is given to MigrationSemesterPanel and is
     * read by the block filter and by migrate.
     */
    public class MigrationSemester {
        public Long year = null;
        public Long semester = null;
    }

    public class BlockDetails {
        private Block block;
        private Integer priority;
        private Ranking ranking;
        private Long visits;
        private Long maxVisits;
        private String comments;

        /**
         * Visits is set only when both maxVisits and the block's visits are non-null, as maxVisits
         * minus the visits accepted in any semester. For example, max 5 with 3 done gives 2, while
         * max 3 with 3 done gives 0, which becomes null. Ranking is not taken from the block and
         * stays null until updateRanking.
         */
        public BlockDetails(Block block) {
            this.block = block;
            priority = block.getPriority();
            maxVisits = block.getMaxVisits();
            if (maxVisits != null && block.getVisits() != null) {
                visits = maxVisits - BlockHelper.acceptedVisitsAnySemester(block);
                if (visits < 1) {
                    visits = null;
                }
            }
            comments = block.getComments();
        }

        /**
         * Only whole numbers from 0 to 4 are kept. Input such as "7" or "abc" sets priority to
         * null.
         */
        public void updatePriority(String value) {
            Integer priority = null;
            try {
                priority = Integer.parseInt(value);
            } catch (Exception e) {
                priority = null;
            }
            if (priority == null || priority < 0 || priority > 4) {
                this.priority = null;
            } else {
                this.priority = priority;
            }
         }

        public void updateRanking(Ranking ranking) {
            this.ranking = ranking;
        }

        /**
         * Any non-negative long is kept, including 0, which the constructor would turn into null.
         * Unparsable or negative input gives null.
         */
        public void updateVisits(String value) {
            Long visits = null;
            try {
                visits = Long.parseLong(value);
            } catch (Exception e) {
                visits = null;
            }
            if (visits == null || visits < 0) {
                this.visits = null;
            } else {
                this.visits = visits;
            }
        }

        /**
         * Same rule as updateVisits: a non-negative long is kept, anything else becomes null.
         */
        public void updateMaxVisits(String value) {
            Long maxVisits = null;
            try {
                maxVisits = Long.parseLong(value);
            } catch (Exception e) {
                maxVisits = null;
            }
            if (maxVisits == null || maxVisits < 0) {
                this.maxVisits = null;
            } else {
                this.maxVisits = maxVisits;
            }
        }

        public String getBlockCode() {
            return block.getBlockCode();
        }

        public String getName() {
            return block.getName();
        }

        /**
         * Visits accepted in any semester, the same figure the constructor subtracts from
         * maxVisits.
         */
        public long getDoneVisits() {
            return BlockHelper.acceptedVisitsAnySemester(block);
        }

        public Integer getPriority() {
            return priority;
        }

        public Ranking getRanking() {
            return ranking;
        }

        public Long getVisits() {
            return visits;
        }

        public Long getMaxVisits() {
            return maxVisits;
        }

        public String getComments() {
            return comments;
        }
    }
}
