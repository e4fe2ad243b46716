// Stand-in for a Google Mobile Ads internal (short name ar): the ad client factory.
package ad.loading;

public class ar {
}
