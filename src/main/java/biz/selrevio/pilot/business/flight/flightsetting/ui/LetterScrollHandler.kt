/*
 * Returns a per-letter callback that launches ScrollToLetterAction in the given scope, so each
 * letter starts its own coroutine with the list state and current items.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LetterScrollHandler(coroutineScope: CoroutineScope, scrollState: LazyListState, items: State<List<String>>): (Char) -> Unit = { letter: Char -> coroutineScope.launch { ScrollToLetterAction(scrollState, items, letter) } }
