package com.example.ui.components

import androidx.compose.foundation.lazy.LazyListState

/**
 * Suspends until the scroll animation ends, so callers need a coroutine scope; index is passed
 * unchecked.
 */
suspend fun scrollChipToItem(chipListState: LazyListState, index: Int) {
    chipListState.animateScrollToItem(index)
}
