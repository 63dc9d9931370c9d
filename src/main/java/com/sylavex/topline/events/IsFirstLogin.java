/*
 * Carries one boolean, set by the constructor and exposed through isFirstlogin and setFirstlogin.
 */
package com.sylavex.topline.events;

public class IsFirstLogin {

    private boolean isFirstlogin;

    public IsFirstLogin(boolean isFirstlogin) {
        this.isFirstlogin = isFirstlogin;
    }

    public boolean isFirstlogin() {
        return isFirstlogin;
    }

    public void setFirstlogin(boolean firstlogin) {
        isFirstlogin = firstlogin;
    }
}
