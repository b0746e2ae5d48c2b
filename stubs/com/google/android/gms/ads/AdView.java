// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an empty view that
// loads as AdRequest answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * This stub is a plain View, while the SDK's AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View
{
    private String adUnitId;
    private AdListener adListener = new AdListener();

    public AdView(Context context)
    {
        super(context);
    }
    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }
    public String getAdUnitId()
    {
        return adUnitId;
    }
    /** The stand-in shows no ad, so the size is not kept. */
    public void setAdSize(AdSize adSize)
    {
    }
    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }
    public void loadAd(AdRequest adRequest)
    {
        adRequest.answer(getContext(), adListener, () ->
        {
        });
    }
}
