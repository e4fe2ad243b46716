// Stand-in for Google Mobile Ads' AdLoader: the request mapper, the context and the loader.
package com.google.android.gms.ads;

import android.content.Context;

import ad.loading.NativeAdLoaderClient;
import ad.loading.RequestMapper;

/**
 * Has no loadAd, unlike the Google Mobile Ads AdLoader.
 */
public class AdLoader {
    public final RequestMapper requestMapper;
    public final Context context;
    public final NativeAdLoaderClient loader;

    public AdLoader(Context context, NativeAdLoaderClient loader, RequestMapper requestMapper) {
        this.requestMapper = requestMapper;
        this.context = context;
        this.loader = loader;
    }
}
