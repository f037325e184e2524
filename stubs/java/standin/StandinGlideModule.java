// Stand-in wiring: with this machine's setting "standin.url", Glide's picture loads go to the local
// stand-in server (stubs/standin-server) the same way as the app's HTTP client's (StandinRedirect).
// Registered in the manifest as a Glide module; without the setting it changes nothing.
package standin;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.Map;

import okhttp3.HttpUrl;

/** Sends each picture {@code https://HOST/PATH?Q} to {@code <standin.url>/HOST/PATH?Q}. */
public final class StandinGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        String url = System.getProperty(StandinRedirect.SETTING);
        HttpUrl target = url == null || url.isEmpty() ? null : HttpUrl.parse(url);
        if (target == null) {
            return;
        }
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
                return new Loader(target);
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static final class Loader implements ModelLoader<GlideUrl, InputStream> {
        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
        private final HttpUrl target;

        Loader(HttpUrl target) {
            this.target = target;
        }

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
            HttpUrl url = HttpUrl.parse(model.toStringUrl());
            // pictures the server itself named (its own address) are loaded as they are
            if (url != null && !(url.host().equals(target.host()) && url.port() == target.port())) {
                Map<String, String> headers = model.getHeaders();
                model = new GlideUrl(StandinRedirect.redirect(target, url).toString(), () -> headers);
            }
            return http.buildLoadData(model, width, height, options);
        }

        @Override
        public boolean handles(GlideUrl model) {
            return true;
        }
    }
}
