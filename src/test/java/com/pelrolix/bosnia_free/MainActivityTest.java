/*
 * Robolectric tests that start MainActivity and check its ad results in the "alwp_flag3d" log. Ad
 * load answers are posted to the main looper, so each test idles that looper before it looks for a
 * log line. The no-network test clears the active network before setup, so the banner reports
 * loaded=false, and the back test checks that no interstitial exists before or after the back
 * press.
 */
package com.pelrolix.bosnia_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000001";

    /**
     * True only when some "alwp_flag3d" entry equals message exactly; a prefix or substring does
     * not count.
     */
    private static boolean logged(String message)
    {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("alwp_flag3d"))
        {
            if (item.msg.equals(message))
                return true;
        }
        return false;
    }

    @Test
    public void startLoadsBannerAndReportsIt()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("com.pelrolix.bosnia_free", activity.getPackageName());
        ViewGroup container = activity.findViewById(android.R.id.content);
        // The content view's only child is MainActivity's FrameLayout, and the banner sits inside
        // it.
        container = (ViewGroup) container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertEquals(BANNER_ID, ((AdView) container.getChildAt(0)).getAdUnitId());
        assertTrue(container.getMinimumHeight() > 0);

        // The load answer is a posted Runnable, so nothing is logged until the looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("AD_RESULT type=1 ID: " + BANNER_ID + " loaded=true"));
    }

    @Test
    public void withoutNetworkBannerReportsNotLoaded()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the posted answer calls onAdFailedToLoad, so the log shows
        // loaded=false.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = controller.setup().get();
        assertFalse(activity.adManager.isNetworkAvailable());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("AD_RESULT type=1 ID: " + BANNER_ID + " loaded=false"));
    }

    @Test
    public void backShowsNoInterstitialWhileLoadingIsClosed()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.adManager.getInterstitialAd());

        activity.onBackPressed();
        // This is the exact text the back path logs when there is no interstitial yet.
        assertTrue(logged("INTERSTITAL_AD not init, init and return!"));
        assertNull(activity.adManager.getInterstitialAd());
        // super.onBackPressed still runs after the show attempt, so the activity finishes.
        assertTrue(activity.isFinishing());
    }
}
