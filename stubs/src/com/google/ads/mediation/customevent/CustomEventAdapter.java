// Stand-in for the Google Mobile Ads custom-event adapter that the ad.mediation adapters are given
// (no members are called).
package com.google.ads.mediation.customevent;

public class CustomEventAdapter {
}
