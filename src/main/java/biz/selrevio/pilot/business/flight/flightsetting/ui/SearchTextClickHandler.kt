/*
 * Used as a keyboard action: ignores the KeyboardActionScope and passes the text held in
 * inputTextDelegate to searchClick at the moment the action fires.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class SearchTextClickHandler(
    private val searchClick: (String) -> Unit,
    private val inputTextDelegate: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardScope: KeyboardActionScope) {
        searchClick.invoke(inputTextDelegate.value)
    }
}
