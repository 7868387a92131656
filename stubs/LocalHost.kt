// Stands in for the world outside the app when it runs on this host: starts the local relay, AI endpoint
// and audio host on the 127.0.0.1 ports that the -Pstubs build puts in BuildConfig, and installs the
// device stand-ins (AndroidKeyStore provider, Google account service, trust of the relay's certificate,
// a media-info provider for Robolectric's MediaPlayer). Used by the start command and the app tests.
package com.example.stubs

import android.content.Context
import com.example.BuildConfig
import java.net.URI
import org.robolectric.shadows.ShadowMediaPlayer

class LocalHost(context: Context) : AutoCloseable {
    val relay: LocalRelay
    val ai: AiEndpoint
    val audio: AudioHost

    init {
        RelayTls.trustInThisJvm()
        AndroidKeyStoreStandIn.install()
        LocalGoogleCredentialProvider.install(context)
        // Every media source reports a fixed 400 ms duration and prepares with no delay, unlike a
        // real MediaPlayer, which reads both from the media itself.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        relay = LocalRelay(BuildConfig.RELAY_KEY, BuildConfig.GOOGLE_WEB_CLIENT_ID, port(BuildConfig.RELAY_BASE_URL))
        ai = AiEndpoint(port(BuildConfig.AI_BASE_URL))
        audio = AudioHost(port(BuildConfig.AUDIO_BASE_URL))
    }

    override fun close() {
        relay.close()
        ai.close()
        audio.close()
    }

    private fun port(url: String): Int =
        URI(url).port.takeIf { it > 0 } ?: error("build without -Pstubs: $url has no local port")
}
