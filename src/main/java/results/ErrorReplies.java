package results;

import android.util.Log;

import java.util.ArrayList;

/**
 * Builds the error reply of a request: the error's class, its message and its stack trace.
 */
public final class ErrorReplies {
    /**
     * Fixed order of entries: class name, message (null if none), stack trace.
     */
    public static ArrayList wrap(Throwable error) {
        ArrayList reply = new ArrayList();
        reply.add(error.getClass().getName());
        reply.add(error.getMessage());
        reply.add(Log.getStackTraceString(error));
        return reply;
    }
}
