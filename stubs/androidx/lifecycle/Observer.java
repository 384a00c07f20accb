// Stand-in for androidx.lifecycle.Observer (AndroidX Lifecycle), which is not on Maven Central.
package androidx.lifecycle;

/** Receives each new value of an observed event. */
public interface Observer<T> {
    void onChanged(T value);
}
