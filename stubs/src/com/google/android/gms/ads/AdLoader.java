// Stand-in for Google Mobile Ads' AdLoader: the request mapper, the context and the loader.
package com.google.android.gms.ads;

import android.content.Context;

import ad.loading.aq;
import ad.loading.au;

public class AdLoader {
    public final aq requestMapper;
    public final Context context;
    public final au loader;

    public AdLoader(Context context, au loader, aq requestMapper) {
        this.requestMapper = requestMapper;
        this.context = context;
        this.loader = loader;
    }
}
