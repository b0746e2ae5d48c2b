// Stand-in for the Google Mobile Ads SDK, which no registry here serves: loads as AdRequest answers
// and shows nothing but tells the listener it opened.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context)
    {
        this.context = context;
    }
    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }
    public String getAdUnitId()
    {
        return adUnitId;
    }
    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }
    public void loadAd(AdRequest adRequest)
    {
        adRequest.answer(context, adListener, () -> loaded = true);
    }
    public boolean isLoaded()
    {
        return loaded;
    }
    public void show()
    {
        // No onAdClosed ever follows here; the SDK sends it when the shown ad is dismissed.
        adListener.onAdOpened();
    }
}
