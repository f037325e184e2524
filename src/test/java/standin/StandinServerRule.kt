package standin

import org.junit.rules.ExternalResource
import java.nio.file.Paths

/**
 * The stand-in server (stubs/standin-server) in this JVM for one test, with the app's settings
 * pointing at it; [stop] lets a test take it away to see a failed load.
 */
class StandinServerRule : ExternalResource() {
    private lateinit var server: StandinServer

    override fun before() {
        // Fixed values, so the rule does not depend on what the machine gives. after clears them
        // along with the URL.
        System.setProperty("standin.aes.iv", "0123456789abcdef")
        System.setProperty("standin.aes.secret", "fedcba9876543210fedcba9876543210")
        server = StandinServer(StandinServer.load(Paths.get("stubs/standin-server/data.json")), 0).start()
        System.setProperty("standin.url", server.url())
    }

    override fun after() {
        // runCatching, because a test may already have stopped the server through stop.
        runCatching { server.stop() }
        listOf("standin.url", "standin.aes.iv", "standin.aes.secret").forEach { System.clearProperty(it) }
    }

    fun stop() = server.stop()
}
