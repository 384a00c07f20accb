package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle's Observer: M receives each new value.
 */
public interface A_2 {
    void M(Object data);
}
