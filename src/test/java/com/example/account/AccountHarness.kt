package com.example.account

import androidx.test.core.app.ApplicationProvider
import com.example.stubs.AndroidKeyStoreStandIn
import com.example.stubs.LocalGoogleCredentialProvider
import com.example.stubs.LocalRelay
import com.example.stubs.RelayTls

/** The values the stubs profile in pom.xml sets as liyaumi.relayKey / liyaumi.googleWebClientId. */
const val RELAY_KEY = "liyaumi-local-relay-key"
const val CLIENT_ID = "liyaumi-local-test.apps.googleusercontent.com"

/** Device stand-ins (keystore, Google account service, trust of the relay) plus a fresh relay. */
fun startHarness(): LocalRelay {
    RelayTls.trustInThisJvm()
    AndroidKeyStoreStandIn.install()
    LocalGoogleCredentialProvider.install(ApplicationProvider.getApplicationContext())
    return LocalRelay(RELAY_KEY, CLIENT_ID)
}
