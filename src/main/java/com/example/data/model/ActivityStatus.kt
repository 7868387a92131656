/*
 * Four activity status values with no attached data; their declaration order fixes each ordinal.
 */
package com.example.data.model

enum class ActivityStatus {
    BELUM, SEDANG, SELESAI, DILEWATI
}
