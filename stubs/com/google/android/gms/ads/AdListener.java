// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

public class AdListener
{
    public void onAdClosed()
    {
    }
    public void onAdFailedToLoad(int errorCode)
    {
    }
    public void onAdImpression()
    {
    }
    public void onAdLeftApplication()
    {
    }
    public void onAdLoaded()
    {
    }
    public void onAdOpened()
    {
    }
    public void onAdClicked()
    {
    }
}
