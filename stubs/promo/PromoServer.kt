// Stand-in for the maker's promo server (promo-host.example), which can't be had here: an HTTPS
// server on 127.0.0.1:443 that answers GET /apps/promo_apps_puzzles.php with the page it is given,
// and 404 while it has none. Its key pair is made by src/build/resources.sh (system property
// promo.keystore); the test JVM maps promo-host.example to 127.0.0.1 and trusts that key (pom.xml).
// It runs inside Robolectric and takes its default TLS provider (Conscrypt): SunJSSE fails there.
package promo

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object PromoServer {
    /** The page served; null answers 404. */
    @Volatile var page: String? = null

    private var server: HttpsServer? = null

    /** The page kept beside this file, served by the start command. */
    val samplePage: String get() = File("stubs/promo/page.html").readText()

    fun start() {
        if (server != null) return
        val password = "promopass".toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("promo.keystore")).use { keys.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        val ssl = SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/apps/promo_apps_puzzles.php") { exchange ->
                val body = page?.toByteArray()
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.write(it) }
                exchange.close()
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
