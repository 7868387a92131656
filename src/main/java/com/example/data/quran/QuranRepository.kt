package com.example.data.quran

import android.content.Context
import android.content.res.AssetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repositori Quran — memuat dataset sekali lalu menyimpannya di cache. Dataset dibaca
 * dari berkas di `assets/quran/` pada dispatcher IO.
 */
object QuranRepository {

    /**
     * Volatile so a value written on an IO thread is seen by readers on any thread.
     */
    @Volatile
    private var cached: QuranData? = null

    /** Sudah dimuat. */
    val isLoaded: Boolean get() = cached != null

    /**
     * Muat seluruh Quran. Pemanggilan berikutnya mengembalikan hasil cache segera.
     */
    suspend fun load(context: Context): QuranData {
        cached?.let { return it }
        return withContext(Dispatchers.IO) {
            // Checked again on IO, since another caller may have filled the cache in the meantime.
            cached ?: run {
                val am = context.applicationContext.assets
                val data = QuranData.fromSources(
                    metaJson = am.read("quran_meta.json"),
                    arabicText = am.read("quran-uthmani.txt"),
                    translationText = am.read("id.indonesian.txt"),
                )
                // Set only after all three files are read and parsed; an exception leaves the
                // cache empty, so the next call retries.
                cached = data
                data
            }
        }
    }

    private fun AssetManager.read(name: String): String =
        open("quran/$name").bufferedReader(Charsets.UTF_8).use { it.readText() }

    // ---- Bismillah dari data yang dimuat, atau teks bawaan bila belum ---------
    val bismillah: String
        get() = cached?.ayah(1, 1)?.arabic
            ?: QuranData.BISMILLAH_FALLBACK
}
