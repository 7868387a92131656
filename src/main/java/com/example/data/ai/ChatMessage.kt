package com.example.data.ai

/** Satu gelembung chat. [sender] = "USER" / "AI". Menyimpan id, cap waktu,
 *  dan ringkasan perubahan. */
data class ChatMessage(
    val id: String,
    val sender: String,
    val text: String,
    val timestamp: Long = System.currentTimeMillis(),
    val changes: List<String> = emptyList()
)
