/*
 * Adds an Accept: application/json header to requests bound for two specific hosts and forwards
 * every other request with only its URL rebuilt.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonAcceptInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl newUrl = request.url().newBuilder().build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(newUrl);
        String host = newUrl.host();
        // Only exact host matches count; subdomains and other hosts get no header.
        if ("api.backend.example".equals(host) || "metrics.backend.example".equals(host)) {
            requestBuilder.addHeader("Accept", "application/json");
        }
        return chain.proceed(requestBuilder.build());
    }
}
