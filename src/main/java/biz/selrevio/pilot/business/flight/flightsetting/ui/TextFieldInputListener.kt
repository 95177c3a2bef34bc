package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Keyboard action handler that invokes the input callback.
 */
fun TextFieldInputListener(
    inputCallback: () -> Unit,
): KeyboardActionScope.() -> Unit = { inputCallback() }
