package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Written for the rebuild (missing from the first commit; its one caller is LetterScrollHandler): scrolls the
 * list to the first item that starts with the letter; a letter no item starts with leaves the list where it is.
 */
internal suspend fun ScrollToLetterAction(scrollState: LazyListState, items: State<List<String>>, letter: Char) {
    val index = items.value.indexOfFirst { it.startsWith(letter, ignoreCase = true) }
    if (index >= 0) {
        scrollState.scrollToItem(index)
    }
}
