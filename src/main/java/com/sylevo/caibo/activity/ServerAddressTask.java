/*
 * Pings two hosts off the main thread, then shows their combined output in networkText on the main
 * thread.
 */
package com.sylevo.caibo.activity;

import android.os.AsyncTask;

final class ServerAddressTask extends AsyncTask {

    ServerAddressTask(MoreItemsActivity base) {
        activity = base;
    }

    final MoreItemsActivity activity;

    @Override
    protected final Object doInBackground(Object... params) {
        // The server address to ping comes from the system property network.check.host.
        String host = System.getProperty("network.check.host", "127.0.0.1");
        String out = activity.ping(host);
        host = "cpapi.example";
        // The second output is appended directly, with no separator.
        out += activity.ping(host);
        return out;
    }

    @Override
    protected final void onPostExecute(Object param) {
        String output = (String) param;
        activity.networkText.setText(output);
    }

}
