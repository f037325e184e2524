// Stand-in wiring: points the app's HTTP client at the local stand-in server (stubs/standin-server)
// instead of the real hosts, when this machine's setting "standin.url" is given.
package standin;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * With the system property {@code standin.url} set (e.g. {@code http://<host>:<port>}), every
 * request {@code https://HOST/PATH?Q} goes to {@code <standin.url>/HOST/PATH?Q}. Without it the
 * client is returned unchanged and the app calls the real hosts.
 */
public final class StandinRedirect implements Interceptor {
    public static final String SETTING = "standin.url";

    private final HttpUrl target;

    public StandinRedirect(HttpUrl target) {
        this.target = target;
    }

    /** The client itself, or a copy that ends with the redirect when the setting is present. */
    public static OkHttpClient client(OkHttpClient client) {
        String url = System.getProperty(SETTING);
        HttpUrl target = url == null || url.isEmpty() ? null : HttpUrl.parse(url);
        if (target == null) {
            return client;
        }
        return client.newBuilder().addInterceptor(new StandinRedirect(target)).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(target, request.url())).build());
    }

    /** {@code url} as the stand-in at {@code target} serves it. */
    static HttpUrl redirect(HttpUrl target, HttpUrl url) {
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .encodedPath("/" + url.host() + url.encodedPath())
                .build();
    }
}
