/*
 * Keeps a static forceAds flag and a permission check: hasPermission(ctx, "INTERNET") checks
 * "android.permission.INTERNET" for the caller or this app, and is true only when it is granted.
 */
package com.pelrolix.bosnia_free;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App-wide ad settings.
 */
public class Settings
{
    /** load ads without the checks; nothing in this build sets it */
    static boolean forceAds = false;

    /**
     * True when the app holds android.permission.name.
     */
    static boolean hasPermission(Context context, String name)
    {
        return context.checkCallingOrSelfPermission("android.permission." + name) == PackageManager.PERMISSION_GRANTED;
    }
}
