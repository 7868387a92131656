// Stands in for the recitation audio host (https://everyayah.com, BuildConfig.AUDIO_BASE_URL) that
// QuranAudioPlayer streams and caches per-ayah MP3s from: GET /data/<folder>/<SSSAAA>.mp3.
package com.example.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Serves a small valid MP3 for every ayah path and 404 for anything else. Port 0 picks a free
 * port; [url] is the base to put in AUDIO_BASE_URL.
 */
class AudioHost(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
    }

    private fun handle(ex: HttpExchange) {
        if (ex.requestMethod != "GET" || !PATH.matches(ex.requestURI.path)) {
            ex.sendResponseHeaders(404, -1)
            return
        }
        ex.responseHeaders.add("Content-Type", "audio/mpeg")
        // Every ayah path gets the same silent MP3, not that ayah's recitation.
        ex.sendResponseHeaders(200, MP3.size.toLong())
        ex.responseBody.write(MP3)
    }

    override fun close() = server.stop(0)

    companion object {
        private val PATH = Regex("/data/[A-Za-z0-9_.-]+/\\d{6}\\.mp3")
        private const val FRAME = 417 // 144 * 128000 / 44100, no padding

        /**
         * About one second of silence: 40 MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono, no
         * CRC); header FF FB 90 C0, then zeroed side info and main data, which decode as silence.
         */
        val MP3: ByteArray = ByteArray(40 * FRAME).also { b ->
            for (f in 0 until 40) {
                b[f * FRAME] = 0xFF.toByte()
                b[f * FRAME + 1] = 0xFB.toByte()
                b[f * FRAME + 2] = 0x90.toByte()
                b[f * FRAME + 3] = 0xC0.toByte()
            }
        }
    }
}
