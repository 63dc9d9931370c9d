/*
 * An AsyncTask that keeps the context it is built with, but whose background step does no work and
 * returns null.
 */
package com.sylavex.lawwisdom.api;

import android.content.Context;
import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask<Void, Void, Void> {

    Context mContext;

    public BackgroundTask(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    protected Void doInBackground(Void... voids) {

        return null;
    }
}
