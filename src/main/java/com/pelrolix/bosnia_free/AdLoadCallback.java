package com.pelrolix.bosnia_free;

/**
 * Notify caller about ad loading event.
 */
public interface AdLoadCallback {
    /**
     * Ad loading result, when/if callback is registered, true if ad is loaded
     * correctly and false otherwise.
     * @param adType Ad type: 1 for banner ad and 2 for interstitial.
     * @param unitId Unit ID of the item when callback is called.
     * @param loadResult True if ad is loaded correctly and false otherwise.
     */
    public void onAdResult(int adType, String unitId, boolean loadResult);
}
