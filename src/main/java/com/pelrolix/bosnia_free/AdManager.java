/*
 * Wraps Google Mobile Ads. The constructor initializes the SDK once per process through a static
 * flag and can start an interstitial load; loadBannerAd builds an adaptive banner inside a given
 * container; showInterstitial displays a loaded interstitial and then drops it. Both ad kinds
 * report load success or failure to the optional loadListener, with type 1 for banner and 2 for
 * interstitial. The interstitial lives in a single field: loadInterstitial fills it, a load
 * failure or a show clears it, and a later showInterstitial call on an empty field starts a fresh
 * load instead of showing.
 */
package com.pelrolix.bosnia_free;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdManager
{
    /**
     * Set directly by the caller; when null, load results are only logged.
     */
    AdLoadCallback loadListener;
    private InterstitialAd interstitialAd;

    /**
     * interstitialEnabled is fixed in the constructor; interstitialShown becomes true after the
     * first successful show and blocks later non-repeat calls.
     */
    private boolean interstitialEnabled, interstitialShown;
    /** flag if ads service is being initialized so it will be done once */
    static private boolean adsInitialized = false;
    private Context context;
    /** google AdMob APP_ID */
    String appId = "ca-app-pub-0000000000000000~0000000000";
    public AdManager(Context context)
    {
        this(context, false);
    }
    public AdManager(Context context, boolean loadInterstitial)
    {
        this.context = context;
        // The flag is static, so only the first AdManager created in the process initializes the
        // SDK; it is set right after the initialize call, not when the completion callback fires.
        if (!adsInitialized)
        {
            // The completion listener only logs, so nothing here waits for initialization before
            // ads are requested.
            MobileAds.initialize(context, new OnInitializationCompleteListener()
            {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus)
                {
                    Log.i("alwp_flag3d", "GOOGLE_AD Init completed!");
                }
            });
            adsInitialized = true;
            Log.i("alwp_flag3d", ">>>>>>> GOOGLE_AD Init APP_ID: " + appId + "<<<<<<<<");

            Log.i("alwp_flag3d", ">>>>>>> BANNER: ca-app-pub-0000000000000000/0000000001<<<<<<<<");
            Log.i("alwp_flag3d", ">>>>>>> FULLPAGE: ca-app-pub-0000000000000000/0000000002<<<<<<<<");
        }
        // Without loadInterstitial the manager never shows interstitials, since showInterstitial
        // returns false while interstitialEnabled is false.
        if (loadInterstitial)
        {
            loadInterstitial();
            interstitialEnabled = true;
        }else
        {
            interstitialEnabled = false;
        }
        interstitialShown = false;
    }

    /**
     * Calculate adaptive ad size from the container width (or the display width) and screen density.
     */
    public AdSize createAdaptiveSize(ViewGroup adContainer, Display display, Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density   = displayMetrics.density;
        // getWidth returns pixels and is 0 before the container has been laid out.
        float adWidthPixels = adContainer.getWidth();
        // If the container hasn't been laid out, use display width
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        Log.i("alwp_flag3d", "ADAPTIVE_AD width: " + adWidthPixels);
        // The SDK expects the width in dp, so pixels are divided by density; e.g. 1080 px at
        // density 2.75 gives 392.7, truncated to 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) (adWidthPixels / density));
    }
    /**
     * Returns null before a load starts, after a failed load and after a show.
     */
    public InterstitialAd getInterstitialAd()
    {
        return interstitialAd;
    }
    public boolean isNetworkAvailable()
    {
        // Returns true only when an active network exists and is connected or connecting; no
        // active network yields false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Load interstitial ad so it can be shown later.
     */
    public void loadInterstitial()
    {
        // Loading goes ahead only when the resolved value equals this literal or Settings.forceAds
        // is set; even then, a missing INTERNET permission stops it unless forceAds is on.
        if ("-1289550136".equals(SECRET.resolve("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000001")) || Settings.forceAds)
        {
            if (!Settings.hasPermission(context, "INTERNET") && !Settings.forceAds)  // no permission, no ads
                return;
        }else
        {
            return;
        }

        // A non-null field means a load is pending or an ad is waiting, so no second request is
        // made.
        if (interstitialAd != null)
        {
            Log.i("alwp_flag3d", "INTERSTITAL_AD iAd==null return");
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdClosed()");
            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdFailedToLoad() code=" + errorCode);
                // The listener is called before the field is cleared because it reads the unit ID
                // from interstitialAd.
                if (loadListener != null)
                    loadListener.onAdResult(2, interstitialAd.getAdUnitId(), false);
                // Clearing the field lets the next showInterstitial or loadInterstitial call start
                // a new request instead of being stopped by the non-null check.
                interstitialAd = null;
            }
            @Override
            public void onAdImpression()
            {
                super.onAdImpression();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdImpression()");
            }
            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdLeftApplication()");
            }
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdLoaded()");
                if (loadListener != null)
                    loadListener.onAdResult(2, interstitialAd.getAdUnitId(), true);
            }
            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdOpened()");
            }
            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdClicked()");
            }
        });
        // The load is asynchronous; results arrive through the listener set above.
        interstitialAd.loadAd(adRequest);
        Log.i("alwp_flag3d", "INTERSTITAL_AD loading ID: " + interstitialAd.getAdUnitId());
    }

    /**
     * Create adaptive ad for bottom of the screen with of current display size.
     */
    public AdView loadBannerAd(final ViewGroup adContainer, final Context context)
    {
        try
        {
            final AdView adView = new AdView(context);

            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            // Any previous banner is removed so the container holds only this AdView.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            // The context must be an Activity; otherwise the cast throws, the catch below swallows
            // it and the method returns null.
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();

            // Sizing runs after the view is added, but the container width may still be 0 before
            // layout, in which case the display width is used.
            AdSize adSize = createAdaptiveSize(adContainer, display, context);
            adView.setAdSize(adSize);

            // reserve the ad height in pixels for the container
            float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            // Converts the ad height to pixels, e.g. height 50 at densityDpi 320 gives 50 * 320
            // / 160 = 100 px.
            adContainer.setMinimumHeight(Math.round(adSize.getHeight() * (densityDpi / DisplayMetrics.DENSITY_DEFAULT)));  // dp-pixel

            Log.i("alwp_flag3d", "ADAPTIVE_AD set Ad size=" + adSize.getWidth() + "x" + adSize.getHeight());

            // Banner events mirror the interstitial ones but report type 1 and never clear a
            // field, so nothing here triggers a reload.
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClosed()");
                }
                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    super.onAdFailedToLoad(errorCode);
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdFailedToLoad() code=" + errorCode);
                    if (loadListener != null)
                        loadListener.onAdResult(1, adView.getAdUnitId(), false);
                }
                @Override
                public void onAdImpression()
                {
                    super.onAdImpression();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdImpression()");
                }
                @Override
                public void onAdLeftApplication()
                {
                    super.onAdLeftApplication();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLeftApplication()");
                }
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLoaded() ID: " + adView.getAdUnitId());
                    if (loadListener != null)
                        loadListener.onAdResult(1, adView.getAdUnitId(), true);
                }
                @Override
                public void onAdOpened()
                {
                    super.onAdOpened();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdOpened()");
                }
                @Override
                public void onAdClicked()
                {
                    super.onAdClicked();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClicked()");
                }
            });

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            Log.i("alwp_flag3d", "ADAPTIVE_AD load ID: " + adView.getAdUnitId());
            return adView;
        }catch(Exception e)
        {
        }
        // Reached only when a step above throws; callers get null and no listener call.
        return null;
    }

    /**
     * Show interstitial ad if it's loaded. Once an ad has been shown, further calls
     * with shownBefore == false are ignored.
     * @param shownBefore allow showing again after an ad has already been shown
     * @return true if the ad was shown
     */
    public boolean showInterstitial(boolean shownBefore)
    {
        // Checks run in this order: disabled, already shown in non-repeat mode, nothing loaded,
        // still loading; each returns false without showing.
        if (!interstitialEnabled)
        {
            Log.i("alwp_flag3d", "INTERSTITAL_AD not enabled, return!");
            return false;
        }
        // E.g. after one show, showInterstitial(false) returns false here, while
        // showInterstitial(true) passes on to the null check, triggers a new load and returns
        // false; a later true call shows the ad once it has loaded.
        if (interstitialShown && !shownBefore)
        {
            Log.i("alwp_flag3d", "INTERSTITAL_AD shown before, non repeat mode call, return!");
            return false;
        }
        if (interstitialAd == null)
        {
            Log.i("alwp_flag3d", "INTERSTITAL_AD not init, init and return!");
            // The load is asynchronous, so this call can never show the ad it requests.
            loadInterstitial();
            return false;
        }
        if (!interstitialAd.isLoaded())
        {
            Log.i("alwp_flag3d", "INTERSTITAL_AD not yet loaded, skip!");
            return false;
        }
        Log.i("alwp_flag3d", "INTERSTITAL_AD show() called");
        interstitialAd.show();
        // Clearing the field makes the next call request a fresh ad rather than show the used one.
        interstitialAd = null;  // so later can't be show again!!!
        interstitialShown = true;
        return true;
    }
}
