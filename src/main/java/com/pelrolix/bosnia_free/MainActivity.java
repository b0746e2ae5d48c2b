/*
 * Fills the screen with an empty FrameLayout, has AdManager load a banner into it, and logs every
 * load result AdManager passes back through onAdResult. The manager stays in a field so the back
 * key can reach it.
 */
package com.pelrolix.bosnia_free;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Launcher activity: shows the banner and reports every ad load result to the log.
 */
public class MainActivity extends Activity implements AdLoadCallback
{
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout adContainer = new FrameLayout(this);
        setContentView(adContainer);
        adManager = new AdManager(this, true);
        adManager.loadListener = this;
        adManager.loadBannerAd(adContainer, this);
    }

    @Override
    public void onAdResult(int adType, String unitId, boolean loadResult)
    {
        // Tests match this text exactly, for example "AD_RESULT type=1 ID: <banner id>
        // loaded=false" for a banner loaded with no network.
        Log.i("alwp_flag3d", "AD_RESULT type=" + adType + " ID: " + unitId + " loaded=" + loadResult);
    }

    @Override
    public void onBackPressed()
    {
        // This runs before super.onBackPressed, so the activity still finishes when no
        // interstitial is shown.
        adManager.showInterstitial(false);
        super.onBackPressed();
    }
}
