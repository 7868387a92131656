package com.example.data.account

/** Enkripsi rahasia kecil (token sesi) sebelum disimpan; [decrypt] null bila gagal. */
interface SecretCipher {
    fun encrypt(plain: String): String
    fun decrypt(stored: String): String?
}
