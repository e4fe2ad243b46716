// Stand-in for a Google Mobile Ads internal: the request an ad is loaded for.
package ad.loading;

public class AdRequest {
    /** An ad response to use in place of a load, or null. */
    public String adOverride;
    public boolean isTest;
}
