/*
 * Event object that carries whether a transpond succeeded; the flag is set at construction and can
 * be changed through the setter.
 */
package com.sylavex.topline.mvp.news.details;

public class TranspondEvent {
    private boolean isTranspondSucess;

    public TranspondEvent(boolean isTranspondSucess) {
        this.isTranspondSucess = isTranspondSucess;
    }

    public boolean isTranspondSucess() {
        return isTranspondSucess;
    }

    public void setTranspondSucess(boolean transpondSucess) {
        isTranspondSucess = transpondSucess;
    }
}
