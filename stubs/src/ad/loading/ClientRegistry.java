// Stand-in for a Google Mobile Ads internal: the shared instance holding the client factory.
package ad.loading;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final AdClientFactory clientFactory = new AdClientFactory();
}
