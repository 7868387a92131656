package com.example.data.model

/**
 * Fase dalam Guided Flow.
 */
enum class FlowPhase {
    /**
     * Entry order sets ordinal and values() order, so reordering shifts both.
     */
    PERSIAPAN,
    PELAKSANAAN,
    PENUTUP,
    JEMBATAN
}
