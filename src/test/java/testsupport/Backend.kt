/*
 * The lazy property builds and starts the server on first read; start only reads it, so every call
 * after the first returns the running one.
 */
package testsupport

import backend.BackendStandIn
import java.nio.file.Paths

/** Starts the backend stand-in once per test JVM on the port the manifest's FREEDOM_BASE_URL names. */
object Backend {
    val server: BackendStandIn by lazy {
        BackendStandIn(Paths.get("stubs/server/data")).also { it.start(18080) }
    }

    fun start(): BackendStandIn = server
}
