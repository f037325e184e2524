package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Starts the stand-in server (stubs/standin-server, run from its source by the JDK's java
 * launcher) for the app in this JVM, and gives the app its setting: standin.url points the app's
 * HTTP client at the server; standin.aes.iv / standin.aes.secret (kept when this machine gives
 * them with -D, else made up for this run) are read by the secrets stand-in library and used by
 * the server to encrypt the backend's answers.
 */
public final class StandinLauncher {
    private static Process server;

    private StandinLauncher() {
    }

    /**
     * A live server is reused and its URL returned, so repeated starts in one JVM share one
     * process.
     */
    public static synchronized String start() throws IOException {
        if (server != null && server.isAlive()) {
            return System.getProperty("standin.url");
        }
        // Both values are replaced if either is missing, so the IV and secret always come from the
        // same source.
        if (System.getProperty("standin.aes.iv", "").isEmpty() || System.getProperty("standin.aes.secret", "").isEmpty()) {
            System.setProperty("standin.aes.iv", randomText(16));
            System.setProperty("standin.aes.secret", randomText(32));
        }
        // Port 0 lets the OS pick a free port; the server prints the URL it got.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder builder = new ProcessBuilder(java,
                "-Dstandin.aes.iv=" + System.getProperty("standin.aes.iv"),
                "-Dstandin.aes.secret=" + System.getProperty("standin.aes.secret"),
                "stubs/standin-server/standin/StandinServer.java", "0", "stubs/standin-server/data.json");
        // Errors are merged into stdout, so a server that fails to start ends the stream and start
        // throws.
        builder.redirectErrorStream(true);
        server = builder.start();
        // Stops the process if the JVM exits without stop being called.
        Runtime.getRuntime().addShutdownHook(new Thread(StandinLauncher::stop));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // Blocks until the standin.url= line; earlier lines are skipped.
        while ((line = out.readLine()) != null) {
            if (line.startsWith("standin.url=")) {
                String url = line.substring("standin.url=".length());
                System.setProperty("standin.url", url);
                return url;
            }
        }
        throw new IOException("the stand-in server did not start");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.destroy();
            // Clearing the field lets the next start launch a new process.
            server = null;
        }
        System.clearProperty("standin.url");
    }

    private static String randomText(int length) {
        String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(letters.charAt(random.nextInt(letters.length())));
        }
        return b.toString();
    }
}
