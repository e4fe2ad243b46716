// Stand-in for a Google Mobile Ads internal: the ad client factory.
package ad.loading;

public class AdClientFactory {
}
