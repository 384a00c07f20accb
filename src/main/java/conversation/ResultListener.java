package conversation;

/** Receives the winning result of a group of tasks. */
public interface ResultListener {
    /**
     * The result may come from either the preferred or the fallback tasks.
     */
    void onResult(TaskResult result);
}
