/*
 * Receives a configuration update as a string and JSON, and supplies an Executor.
 */
package app.inject;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonConfigHandler {
    public Executor getExecutor();

    public boolean onConfigUpdate(String prefs, JSONObject json);
}
