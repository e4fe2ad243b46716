// Stand-in for a Google Mobile Ads internal: the access token a builder's constructor takes.
package ad.loading;

public class BuilderAccess {
}
