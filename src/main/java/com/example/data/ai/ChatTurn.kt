package com.example.data.ai

/** One turn of the conversation we send to the API (text only, no UI fields). */
internal data class ChatTurn(
    val role: String,
    val content: String
)
