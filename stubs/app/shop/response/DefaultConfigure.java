// Stand-in for the buy SDK's default GraphClient configuration step, which leaves the config as built.
package app.shop.response;

public final class DefaultConfigure {
    public static final DefaultConfigure INSTANCE = new DefaultConfigure();

    public void invoke(GraphClient.GraphClientConfig config) {
    }
}
