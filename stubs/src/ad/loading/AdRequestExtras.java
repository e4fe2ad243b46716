// Stand-in for a Google Mobile Ads internal: the extras handed with an ad request.
package ad.loading;

public class AdRequestExtras {
}
