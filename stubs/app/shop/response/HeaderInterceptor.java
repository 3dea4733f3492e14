// Stand-in for the buy SDK's request-header interceptor: storefront access token, app name and locale on every call.
package app.shop.response;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    private final String applicationName;
    private final String accessToken;
    private final String locale;

    public HeaderInterceptor(String applicationName, String accessToken, String locale) {
        this.applicationName = applicationName;
        this.accessToken = accessToken;
        this.locale = locale;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Bare app name, without the SDK's version prefix.
        Request.Builder request = chain.request().newBuilder()
                .header("User-Agent", applicationName)
                .header("X-Shopify-Storefront-Access-Token", accessToken);
        if (locale != null) request.header("Accept-Language", locale);
        return chain.proceed(request.build());
    }
}
