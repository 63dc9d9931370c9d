/*
 * An AsyncTask that keeps the Context given at construction; its background step does no work and
 * returns null.
 */
package com.sylavex.topline.api;

import android.content.Context;
import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask<Void, Void, Void> {

    Context mContext;

    public BackgroundTask(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
