// Stand-in for a Google Mobile Ads internal: the mediation adapter creator.
package ad.loading;

public class AdapterCreator {
}
