/*
 * Robolectric tests of AdManager on a 360x640 dp xhdpi screen. They cover the adaptive banner
 * width, a banner replacing the earlier one and the height reserved for it, and the one-argument
 * constructor never showing an interstitial. Each test gets a fresh Activity and a FrameLayout
 * from setUp that has not been laid out.
 */
package com.pelrolix.bosnia_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdManagerTest
{
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp()
    {
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
    }

    @Test
    public void adaptiveWidthIsContainerOrDisplayWidthInDp()
    {
        AdManager adManager = new AdManager(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The container has not been laid out yet, so it is 0 wide and the width comes from the
        // 360 dp display.
        assertEquals(360, adManager.createAdaptiveSize(container, display, activity).getWidth());
        container.layout(0, 0, 601, 100);
        // A container 601 px wide at xhdpi density 2 is 300.5 dp, which is cut to 300.
        assertEquals(300, adManager.createAdaptiveSize(container, display, activity).getWidth());
    }

    @Test
    public void bannerReplacesEarlierOneAndNeedsAnActivity()
    {
        AdManager adManager = new AdManager(activity);
        // A physical dpi apart from the xhdpi bucket must not change the reserved height.
        activity.getResources().getDisplayMetrics().xdpi = 400f;
        adManager.loadBannerAd(container, activity);
        AdView second = adManager.loadBannerAd(container, activity);
        assertEquals(1, container.getChildCount());
        assertSame(second, container.getChildAt(0));
        // 100 px is the 50 dp banner height times density 2, so the xdpi of 400 set above has no
        // effect.
        assertEquals(100, container.getMinimumHeight());

        // An application context is not an Activity, so no banner is made and null comes back.
        assertNull(adManager.loadBannerAd(container, activity.getApplicationContext()));
    }

    @Test
    public void oneArgumentManagerNeverShowsInterstitial()
    {
        assertFalse(new AdManager(activity).showInterstitial(true));
    }
}
