/*
 * Three flow duration options, each carrying a display label and a time estimate shown as text.
 */
package com.example.data.model

enum class FlowDuration(val label: String, val estimate: String) {
    RINGKAS("Ringkas", "1–2 menit"),
    STANDAR("Standar", "3–7 menit"),
    MENDALAM("Mendalam", "10+ menit")
}
