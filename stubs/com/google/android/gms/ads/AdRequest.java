// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is asked; a
// request loads when the context has a connected network and fails with the network error otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest
{
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest()
    {
    }

    /**
     * Answers later on the main looper, as the service does: runs onLoaded, then tells the listener.
     */
    void answer(final Context context, final AdListener listener, final Runnable onLoaded)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected())
            {
                onLoaded.run();
                listener.onAdLoaded();
            }else
            {
                // This stub only ever reports this code; the SDK can also report an internal
                // error, an invalid request or no fill.
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
