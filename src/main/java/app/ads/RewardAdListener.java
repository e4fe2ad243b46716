package app.ads;

import android.view.ViewGroup;

public class RewardAdListener extends i3.c_2 {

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
    public void c(i3.m_2 adError) {
        String error = adError.b;
        // Ad load failed, show next ad
        owner.tryNextNative(container, unitId, tag);
    }

    @Override
    public void f() {
    }
}
