// Stands in for the relay's public TLS certificate: a self-signed certificate for 127.0.0.1,
// made once per JVM with the JDK's keytool, and the test-side trust of it (the app's checks stay).
package com.example.stubs

import java.io.File
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object RelayTls {
    private const val PASSWORD = "liyaumi-local"

    private val dir: File by lazy { Files.createTempDirectory("liyaumi-relay-tls").toFile().apply { deleteOnExit() } }

    /** Key pair + certificate (SAN IP:127.0.0.1), valid for a few days. */
    private val serverStore: KeyStore by lazy {
        val file = File(dir, "relay.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "relay", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "3",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
        ).redirectErrorStream(true).start()
        val out = process.inputStream.readBytes().toString(Charsets.UTF_8)
        check(process.waitFor() == 0) { "keytool failed: $out" }
        file.deleteOnExit()
        KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
    }

    /**
     * The server side, from the first TLS provider: under Robolectric that is Conscrypt, and the
     * JDK's SunJSSE then fails to start (its EC group table cannot be built through Conscrypt).
     */
    fun serverContext(): SSLContext {
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(serverStore, PASSWORD.toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    /**
     * Test harness: makes this JVM trust the relay certificate (and only it) through the standard
     * javax.net.ssl.trustStore properties and the default SSLContext, so the app's default OkHttp
     * clients reach the local relay over https without any change in the app.
     */
    fun trustInThisJvm() {
        val trustFile = File(dir, "trust.p12")
        if (!trustFile.exists()) {
            val trust = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("relay", serverStore.getCertificate("relay"))
            }
            trustFile.outputStream().use { trust.store(it, PASSWORD.toCharArray()) }
            trustFile.deleteOnExit()
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) })
    }
}
