/*
 * Carries one public String, etSearchview, with no accessors or checks.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.event;

public class GetNoticeSearchEvent {

    public String etSearchview;
}
