package conversation;

/** The result of one task of a group. */
public class TaskResult {
}
