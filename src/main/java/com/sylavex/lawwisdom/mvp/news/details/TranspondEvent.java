/*
 * Carries one flag telling whether a transpond action succeeded; the constructor sets it and the
 * setter can change it later.
 */
package com.sylavex.lawwisdom.mvp.news.details;

public class TranspondEvent {
    private boolean isTranspondSucess;

    public TranspondEvent(boolean transpondSucess) {
        isTranspondSucess = transpondSucess;
    }

    public boolean isTranspondSucess() {
        return isTranspondSucess;
    }

    public void setTranspondSucess(boolean transpondSucess) {
        isTranspondSucess = transpondSucess;
    }
}
