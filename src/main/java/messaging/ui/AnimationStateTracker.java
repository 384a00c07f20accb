/*
 * Tracks whether an AnimatorSet is playing by registering itself as a listener on the set in the
 * constructor. Start and repeat set running and clear ended; cancel and end do the reverse. Both
 * flags start false, so before the first start neither is set.
 */
package messaging.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimationStateTracker extends AnimatorListenerAdapter {
    public boolean ended = false;
    public boolean running = false;
    public final AnimatorSet animatorSet;

    public AnimationStateTracker(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
        // Because the listener is added here, a set that started before construction reports no
        // start, and running stays false until a repeat or the end arrives.
        animatorSet.addListener(this);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        this.running = true;
        this.ended = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Android's cancel also triggers onAnimationEnd; both callbacks leave the same flags, so
        // getting both does no harm.
        this.running = false;
        this.ended = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.running = false;
        this.ended = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.running = true;
        this.ended = false;
    }
}
