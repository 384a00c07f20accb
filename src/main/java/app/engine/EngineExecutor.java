/*
 * Adapts the app's EngineMessenger to the platform.Messenger interface. The constructor wraps the
 * messenger once in a kind-0 TaskDispatcher. Each of the five methods passes its arguments
 * unchanged to the dispatcher method of the same name, and returns that method's result.
 */
package app.engine;

import app.dispatch.TaskDispatcher;
import app.messaging.MessageHandler;
import app.messaging.ReplyCallback;
import app.tasks.TaskHandle;

import java.nio.ByteBuffer;

/**
 * The messenger the app's channels are made on: it hands everything to a messenger facade over
 * the app's EngineMessenger.
 */
public class EngineExecutor implements platform.Messenger {
    private final TaskDispatcher messenger;

    public EngineExecutor(EngineMessenger engineMessenger) {
        // The dispatcher is made once per executor, so all five methods go through the same
        // instance.
        this.messenger = new TaskDispatcher(engineMessenger, 0);
    }

    @Override
    public void sendBuffer(String channel, ByteBuffer message) {
        messenger.sendBuffer(channel, message);
    }

    @Override
    public void sendEvent(String channel, MessageHandler handler) {
        messenger.sendEvent(channel, handler);
    }

    @Override
    public void sendMessage(String channel, ByteBuffer message, ReplyCallback callback) {
        messenger.sendMessage(channel, message, callback);
    }

    @Override
    public void sendMessageWithReply(String channel, MessageHandler handler, TaskHandle queue) {
        messenger.sendMessageWithReply(channel, handler, queue);
    }

    @Override
    public TaskHandle createCallback() {
        return messenger.createCallback();
    }
}
