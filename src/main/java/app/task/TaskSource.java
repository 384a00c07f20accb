package app.task;

import java.util.concurrent.CompletableFuture;

/**
 * The pending result of a remote task, completed once the answer arrives.
 */
public class TaskSource extends CompletableFuture<Object> {
}
