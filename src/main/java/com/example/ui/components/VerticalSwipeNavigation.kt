package com.example.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A [NestedScrollConnection] that switches tabs when the user swipes *strongly*
 * on a vertically-scrolling feed.
 *
 * This connection watches how much UNCONSUMED vertical scroll was left over while the user was
 * dragging (source == UserInput): a swipe-up at the bottom of the feed has nowhere left to go,
 * so it accumulates negative leftover; once it passes the threshold the next tab is chosen,
 * and a positive leftover past the threshold chooses the previous tab.
 *
 * It returns Velocity.Zero from onPostFling.
 */
class VerticalSwipeNavigation(
    private val thresholdPx: Float,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit
) : NestedScrollConnection {

    /**
     * Running total of unconsumed vertical drag for the current gesture; it is cleared only in
     * onPostFling.
     */
    private var leftover = 0f

    /**
     * Negative y means finger moved up. With thresholdPx 200, leftovers of -120 and -90 reach -210
     * and choose the next tab.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only direct finger drags count, not momentum scrolls, and never mutate Compose state
        // here — just remember the leftover overscroll for the gesture decision.
        if (source == NestedScrollSource.UserInput) leftover += available.y
        return Offset.Zero // consume nothing, change nothing
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Both checks are inclusive, so a leftover exactly equal to the threshold counts; a
        // leftover between them triggers nothing.
        when {
            // swipe UP (finger moves up): overscrolled past the bottom -> next tab
            leftover <= -thresholdPx -> onNext()
            // swipe DOWN: overscrolled past the top -> previous tab
            leftover >= thresholdPx -> onPrevious()
        }
        // Cleared after every fling so the next gesture starts again from zero.
        leftover = 0f
        return Velocity.Zero
    }
}
