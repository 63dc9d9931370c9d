/*
 * No-op base class for transition listeners, so that a subclass overrides only the callbacks it
 * needs.
 */
package com.sylavex.topline.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Empty Transition.TransitionListener: subclasses override only the callbacks they need
 * (PlayActivity starts playback in onTransitionEnd).
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class OnTransitionListener implements Transition.TransitionListener {
    /**
     * Each callback is empty, so an unoverridden event is simply ignored.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
