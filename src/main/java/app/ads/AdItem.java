/*
 * Plain holder of one custom ad's text fields. Every field is public and mutable and starts as
 * null, and nothing here parses, checks or fills them.
 */
package app.ads;

/**
 * One custom ad from the config's Advertise_List. A packageName containing "http" is a web link.
 */
public class AdItem {
    public String appName;
    public String packageName;
    public String appLogo;
    public String appBanner;
    public String shortDescription;
    public String rating;
    public String download;
    /** Comma-separated formats: Native, Interstitial, AppOpen, Banner, NativeBanner. */
    public String adFormat;
}
