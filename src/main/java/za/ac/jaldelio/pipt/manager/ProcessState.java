package za.ac.jaldelio.pipt.manager;

/**
 * A state of a process (such as a submission) which leads the user through a series of views. A
 * state performs its task, and depending on the step the task results in, the process moves on to
 * the next state, goes back to the previous one, or is cancelled.
 */
public abstract class ProcessState {

    /**
     * The steps a state can result in.
     */
    public enum ProcessStateStep {
        /** Go to the next state. */
        FORWARD,
        /** Go to the previous state. */
        BACK,
        /** Cancel the process. */
        CANCEL,
        /** Continue in the direction in which this state was reached. */
        CONTINUE
    }

    /** The direction in which this state was reached. */
    protected final ProcessStateStep direction;

    /**
     * @param direction the direction in which this state is reached
     */
    public ProcessState(ProcessStateStep direction) {
        this.direction = direction;
    }

    /**
     * Performs the state's task and moves on to the state which the resulting step asks for. The
     * process ends (and its dialog is closed) if there is no such state.
     */
    public void execute() {
        ProcessStateStep step = executeTask();
        if (step == ProcessStateStep.CONTINUE) {
            step = direction == ProcessStateStep.BACK ? ProcessStateStep.BACK : ProcessStateStep.FORWARD;
        }
        ProcessState following;
        switch (step) {
        case FORWARD:
            following = getNextState();
            break;
        case BACK:
            following = getPreviousState();
            break;
        default:
            cancel();
            return;
        }
        if (following != null) {
            following.execute();
        } else {
            cancel();
        }
    }

    /**
     * @return the step which the task results in
     */
    public abstract ProcessStateStep executeTask();

    /**
     * @return the state following this one, or null if the process ends here
     */
    public abstract ProcessState getNextState();

    /**
     * @return the state preceding this one, or null if the process ends here
     */
    public abstract ProcessState getPreviousState();

    /**
     * Cancels the process.
     */
    public abstract void cancel();
}
