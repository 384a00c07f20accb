package app.messaging;

/**
 * The options of a task queue made by the messenger.
 */
public class QueueOptions {
}
