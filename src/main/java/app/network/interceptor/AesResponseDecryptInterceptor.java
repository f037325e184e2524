/*
 * Decrypts successful HTTP response bodies with an AES decryptor before they reach the caller. The
 * whole body is buffered, decoded as text and passed to the decryptor. On success the plaintext
 * replaces the body; if decryption throws, the original text is kept. Unsuccessful responses and
 * responses with no body pass through untouched.
 */
package app.network.interceptor;

import app.security.AesDecryptor;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class AesResponseDecryptInterceptor implements Interceptor {
    public final AesDecryptor aesDecrypt;

    public AesResponseDecryptInterceptor(AesDecryptor aesDecrypt) {
        this.aesDecrypt = aesDecrypt;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                MediaType contentType = body.contentType();
                Charset currentCharset;
                if (contentType != null) {
                    // Uses the charset from the Content-Type header, else the platform default;
                    // for example, "application/json" with no charset parameter is read with the
                    // default.
                    currentCharset = contentType.charset(null);
                    if (currentCharset == null) {
                        currentCharset = Charset.defaultCharset();
                    }
                } else {
                    currentCharset = Charset.defaultCharset();
                }
                BufferedSource source = body.source();
                // Loads the entire body into the source buffer; the clone is read so the original
                // buffer stays intact.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer().clone();
                String bodyContent = buffer.readString(currentCharset);
                Response.Builder rBuilder = response.newBuilder();
                try {
                    byte[] decrypted = aesDecrypt.decrypt(bodyContent);
                    // Decrypted bytes are always read as UTF-8, whatever charset was used to read
                    // the encrypted text.
                    bodyContent = new String(decrypted, Charsets.UTF_8);
                } catch (Exception e) {
                    // Not encrypted: the body is passed on unchanged
                }
                // The new body keeps the original content type, which may be null.
                rBuilder.body(ResponseBody.create(bodyContent, contentType));
                response = rBuilder.build();
            }
        }
        return response;
    }
}
