package za.ac.jaldelio.pipt.manager.task;

/**
 * A task which can be executed once and cancelled. Its state tells whether it has finished
 * successfully.
 */
public abstract class Task {

    /**
     * The states of a task.
     */
    public enum TaskState {
        NOT_STARTED, RUNNING, FINISHED, FAILED, CANCELLED
    }

    private volatile TaskState state = TaskState.NOT_STARTED;

    /**
     * @return an identifier of the task
     */
    public abstract String getId();

    /**
     * Performs the work of the task.
     *
     * @throws Exception the work failed
     */
    protected abstract void performExecution() throws Exception;

    /**
     * Stops the work of the task.
     */
    protected abstract void performCancelling();

    /**
     * Executes the task.
     *
     * @throws Exception the task failed
     */
    public void execute() throws Exception {
        synchronized (this) {
            if (state == TaskState.CANCELLED) {
                return;
            }
            state = TaskState.RUNNING;
        }
        try {
            performExecution();
        } catch (Exception e) {
            synchronized (this) {
                if (state == TaskState.RUNNING) {
                    state = TaskState.FAILED;
                }
            }
            throw e;
        }
        synchronized (this) {
            if (state == TaskState.RUNNING) {
                state = TaskState.FINISHED;
            }
        }
    }

    /**
     * Cancels the task.
     */
    public void cancel() {
        synchronized (this) {
            state = TaskState.CANCELLED;
        }
        performCancelling();
    }

    public TaskState getState() {
        return state;
    }
}
