/*
 * Animation listener that slideDown attaches to its slide-out animation. All three callbacks are
 * empty, so nothing runs when the animation starts, repeats or ends.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.view.animation.Animation;

public final class SlideDownAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
