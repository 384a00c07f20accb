package zendesk.core;

/**
 * Receives the result of an asynchronous action.
 */
public abstract class Callback {
    public abstract void onSuccess(Object result);

    /**
     * Calls onSuccess on the current thread; a null callback throws NullPointerException.
     */
    public static void dispatch(Callback callback, Object result) {
        callback.onSuccess(result);
    }
}
