package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * 列表副作用。
 *
 * 列表中有项时，滚动到第一项。
 */
suspend fun ScrollToTopEffect(scrollState: LazyListState) {
    // If totalItemsCount is zero or negative, the list is left untouched.
    if (scrollState.layoutInfo.totalItemsCount > 0) {
        // This suspends until the scroll ends. A mutation of higher priority, such as user input,
        // can cancel it.
        scrollState.scrollToItem(0, 0)
    }
}
