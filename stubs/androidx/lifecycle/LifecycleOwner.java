package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleOwner: something with a lifecycle whose observers it calls.
 */
public interface LifecycleOwner {
}
