// Stand-in for a Google Mobile Ads internal: the outcome of a started stage.
package ad.loading;

public interface ResultFuture {
    /** The result once done, or null. */
    StageResult result();

    /** The failure once done, or null. */
    Throwable error();
}
