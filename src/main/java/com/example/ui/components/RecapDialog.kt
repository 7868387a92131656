package com.example.ui.components

/** Jenis dialog recap. */
internal enum class RecapDialog {
    /**
     * Each value names one recap dialog: Consent, Withdraw or Preview.
     */
    Consent,
    Withdraw,
    Preview
}
