package com.example.data.remote

/**
 * Nama model dari registry: data, bukan URL atau host.
 */
object AiModelOverride {

    @Volatile private var model: String? = null

    /** `null` atau nama tidak layak menghapus override agar default build dipakai. */
    fun set(name: String?) {
        // A name that fails validation clears the override instead of keeping the previous one.
        model = name?.takeIf { RemoteAiConfig.isValidModel(it) }
    }

    fun current(default: String): String = model ?: default
}
