package com.example.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.example.data.quran.TajweedSegment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SegmentClickAction(
  val index: Int,
  val scope: CoroutineScope,
  val onSegmentClick: (TajweedSegment) -> Unit,
  val segment: TajweedSegment,
  val activeSegmentIndex: MutableState<Int>,
  val chipListState: LazyListState
) : () -> Unit {
  override
  fun invoke() {
    // Selection is set before the scroll starts, so the highlight changes at once rather than
    // after the animation.
    activeSegmentIndex.value = index
    // The scroll runs in its own coroutine, so onSegmentClick fires without waiting for it to
    // finish.
    scope.launch {
      chipListState.animateScrollToItem(index)
    }
    onSegmentClick(segment)
  }
}
