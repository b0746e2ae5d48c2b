// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
    private final int width, height;

    private AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * Adaptive banner size for the given width in dp; the banner is 50 dp high.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp)
    {
        // Unlike this stub, the SDK works out the height from the device and the width.
        return new AdSize(widthDp, 50);
    }
    public int getWidth()
    {
        return width;
    }
    public int getHeight()
    {
        return height;
    }
}
