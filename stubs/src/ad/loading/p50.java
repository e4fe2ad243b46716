// Stand-in for a Google Mobile Ads internal (short name p50): the mediation adapter creator.
package ad.loading;

public class p50 {
}
