/*
 * Ad load listener that passes a failed load to AdManager.tryNextNative with the same container,
 * unit id and tag, so the owner can try another ad.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class RewardAdListener extends AdListener {

    public final AdManager owner;
    public final ViewGroup container;
    public final String unitId;
    public final String tag;

    public RewardAdListener(AdManager owner, ViewGroup container, String unitId, String tag) {
        this.owner = owner;
        this.container = container;
        this.unitId = unitId;
        this.tag = tag;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Ad load failed, show next ad
        owner.tryNextNative(container, unitId, tag);
    }

    @Override
    public void onAdLoaded() {
    }
}
