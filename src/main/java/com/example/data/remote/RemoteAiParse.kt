/*
 * The result of parsing a registry body: either validated settings or a rejection.
 */
package com.example.data.remote

sealed interface RemoteAiParse {
    data class Settings(val value: RemoteAiSettings) : RemoteAiParse
    data object Invalid : RemoteAiParse
}
