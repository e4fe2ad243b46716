// Stand-in for a Google Mobile Ads internal: read access to a message (no members are called).
package ad.loading;

public interface MessageView {
}
