package com.example.data.remote

/**
 * Override base URL dan API key dari registry yang sudah divalidasi.
 *
 * Setelah dikarantina, override diabaikan dan nilai bawaan build dipakai lagi
 * sampai [set] dipanggil ulang.
 */
object AiEndpointOverride {

    @Volatile private var baseUrl: String? = null
    @Volatile private var apiKey: String? = null
    @Volatile private var quarantined = false

    /** Dipanggil sekali saat override pertama kali dikarantina. */
    @Volatile
    var onQuarantine: (() -> Unit)? = null

    /** Nilai yang tidak layak dibuang; memanggil ulang juga mencabut karantina. */
    fun set(baseUrl: String?, apiKey: String?) {
        this.baseUrl = baseUrl?.takeIf { it.startsWith("https://") }
        this.apiKey = apiKey?.takeIf { RemoteAiConfig.isValidApiKey(it) }
        quarantined = false
    }

    /** Ada perbedaan nyata dari bawaan build. */
    val isActive: Boolean
        get() = !quarantined && (baseUrl != null || apiKey != null)

    val isQuarantined: Boolean get() = quarantined

    /**
     * While quarantined, the stored value is ignored but kept. Calling set replaces it and lifts
     * the quarantine.
     */
    fun baseUrl(default: String): String =
        if (quarantined) default else baseUrl ?: default

    fun apiKey(default: String): String =
        if (quarantined) default else apiKey ?: default

    /**
     * Menonaktifkan override sampai [set] berikutnya; [onQuarantine] hanya
     * dipanggil pada karantina pertama.
     */
    fun quarantine() {
        // Repeated calls return early, so onQuarantine runs once per quarantine until set clears
        // the flag.
        if (quarantined) return
        quarantined = true
        onQuarantine?.invoke()
    }
}
