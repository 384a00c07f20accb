package app.list;

/**
 * A list part that forwards padding and offset changes to its delegate.
 */
public class RangeTarget {
    public final Delegate delegate;

    public RangeTarget(Delegate delegate) {
        // Every forwarded change goes to this one delegate, fixed at construction.
        this.delegate = delegate;
    }

    /** Receives the forwarded padding and offset. */
    public interface Delegate {
        void applyPadding(int left, int top);

        void applyOffset(int left, int top);
    }
}
