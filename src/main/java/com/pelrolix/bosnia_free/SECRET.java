/*
 * resolve returns its first argument unchanged and never the fallback, so a null value stays null.
 */
package com.pelrolix.bosnia_free;

/**
 * Where the code keeps its hidden values. This build holds none: resolve hands back what it is
 * given, so the check that AdManager.loadInterstitial makes with it stays closed.
 */
public class SECRET
{
    static String resolve(String value, String fallback)
    {
        return value;
    }
}
