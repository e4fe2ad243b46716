// Stand-in for a Google Mobile Ads internal: a request message; one shared default instance.
package ad.loading;

public class RequestMessage {
    public static final RequestMessage DEFAULT = new RequestMessage();

    public static RequestMessage defaultInstance() {
        return DEFAULT;
    }
}
