// Stand-in for the Google Mobile Ads SDK, which no registry here serves: nothing on it is read.
package com.google.android.gms.ads.initialization;

/**
 * This stub has no getAdapterStatusMap, which the SDK's interface declares.
 */
public interface InitializationStatus
{
}
