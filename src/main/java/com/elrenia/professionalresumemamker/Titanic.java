/*
 * Drives TitanicTextView.setWaveOffset from 0 to 1 every 1.5 seconds, repeating forever. The
 * animator starts when the view is attached and is cancelled when it is detached.
 */
package com.elrenia.professionalresumemamker;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Runs the wave of a TitanicTextView across its text over and over while the view is on screen.
 */
public class Titanic {

    private static final long WAVE_MILLIS = 1500;

    /**
     * Each call builds its own animator and listener.
     */
    public void start(final TitanicTextView textView) {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(WAVE_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setWaveOffset((Float) animation.getAnimatedValue());
            }
        });
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        // The attach callback fires only on later attaches, so a view that is already on screen is
        // started here.
        if (ViewCompat.isAttachedToWindow(textView)) {
            animator.start();
        }
    }
}
