package com.sylevo.caibo.activity;

import android.os.AsyncTask;

/**
 * Pings two hosts off the UI thread and shows the joined output in networkText.
 */
final class ServerAddressTask extends AsyncTask {

    ServerAddressTask(MoreItemsActivity base) {
        activity = base;
    }

    final MoreItemsActivity activity;

    @Override
    protected final Object doInBackground(Object... params) {
        String host = "203.0.113.2";
        String out = activity.ping(host);
        host = "cpapi.example";
        // The second result is appended straight after the first, with no separator.
        out += activity.ping(host);
        return out;
    }

    @Override
    protected final void onPostExecute(Object param) {
        String paramString = (String) param;
        activity.networkText.setText(paramString);
    }

}
