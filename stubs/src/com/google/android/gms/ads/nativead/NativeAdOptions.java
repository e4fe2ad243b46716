// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder: carries the video options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;


public class NativeAdOptions {
    public final VideoOptions videoOptions;

    public NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public static class Builder {
        public VideoOptions videoOptions;
    }
}
