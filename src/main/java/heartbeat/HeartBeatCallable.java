/*
 * Runs heartbeat storage work as a task on the controller's executor, and switching_field chooses
 * the job. Value 0 removes every stored heartbeat and returns it as gzip-compressed,
 * Base64-encoded JSON. Any other value stores one heartbeat for the current user agent at the
 * current time. Both jobs hold the controller's monitor, so a write cannot interleave with a
 * drain.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.UserAgentSource;

public final class HeartBeatCallable implements Callable {

    public final HeartBeatController controller;
    public final int switching_field;

    public HeartBeatCallable(HeartBeatController heartBeatController, int i) {
        this.switching_field = i;
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (switching_field) {
            case 0:
                // Reading and deleting under one lock means a heartbeat stored by the other branch
                // lands either before the read or after the delete. Without the lock, a heartbeat
                // stored between those two steps could be deleted without ever being read.
                synchronized (this.controller) {
                    AdDiffCallback store = (AdDiffCallback) this.controller.storage.get();
                    ArrayList storedHeartBeats = store.getAllHeartBeats();
                    store.deleteAllHeartBeats();
                    JSONArray heartBeatsJson = new JSONArray();
                    for (int i = 0; i < storedHeartBeats.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) storedHeartBeats.get(i);
                        JSONObject singleHeartBeatJson = new JSONObject();
                        singleHeartBeatJson.put("agent", heartBeatResult.userAgent);
                        // Each entry becomes {"agent": userAgent, "dates": [...]}, and the whole
                        // payload is {"heartbeats": [...], "version": "2"}. An empty store still
                        // produces that object, with an empty array.
                        singleHeartBeatJson.put("dates", new JSONArray(heartBeatResult.usedDates));
                        heartBeatsJson.put(singleHeartBeatJson);
                    }
                    JSONObject heartBeatsPayload = new JSONObject();
                    heartBeatsPayload.put("heartbeats", heartBeatsJson);
                    heartBeatsPayload.put("version", "2");
                    ByteArrayOutputStream bytesOutStream = new ByteArrayOutputStream();
                    // Flags 11: URL-safe, no padding, no line wrapping
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(bytesOutStream, 11)) {
                        // The gzip stream writes into the Base64 stream, so bytes are compressed
                        // first and then encoded. The try-with-resources blocks close gzip first,
                        // which writes its trailer, and then Base64, which flushes the last
                        // characters, before toString reads the buffer.
                        try (OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(heartBeatsPayload.toString().getBytes("UTF-8"));
                        }
                    }
                    return bytesOutStream.toString("UTF-8");
                }
            default:
                synchronized (this.controller) {
                    AdDiffCallback store = (AdDiffCallback) this.controller.storage.get();
                    // The timestamp is taken inside the lock, so it is read at the moment the
                    // heartbeat is written.
                    long currentTimeMillis = System.currentTimeMillis();
                    store.storeHeartBeat(((UserAgentSource) this.controller.userAgentProvider.get()).getUserAgent(), currentTimeMillis);
                }
                return null;
        }
    }
}
