package base;

import conversation.ResultListener;
import conversation.TaskResult;
import java.util.ArrayList;

/** Collects the results of a group of tasks, preferred and fallback, for the listener of the winner. */
public class ResultCollector {
    /**
     * Both lists are plain ArrayLists and are not synchronized.
     */
    public final ArrayList<TaskResult> primary = new ArrayList<>();
    public final ArrayList<TaskResult> fallback = new ArrayList<>();
    public final ResultListener listener;

    public ResultCollector(ResultListener listener) {
        this.listener = listener;
    }
}
