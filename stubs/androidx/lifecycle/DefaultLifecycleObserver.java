package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.DefaultLifecycleObserver: the owner's lifecycle callbacks; g is on create.
 */
public interface DefaultLifecycleObserver {
    void B(LifecycleOwner owner);

    void e(LifecycleOwner owner);

    void f(LifecycleOwner owner);

    void g(LifecycleOwner owner);

    void o(LifecycleOwner owner);

    void q(LifecycleOwner owner);
}
