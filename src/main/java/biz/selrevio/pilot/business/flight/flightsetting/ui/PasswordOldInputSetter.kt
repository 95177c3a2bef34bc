/*
 * Text callback that stores each received string in passwordOldInput, replacing the previous
 * value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class PasswordOldInputSetter(
    private val passwordOldInput: MutableState<String>,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        passwordOldInput.value = value
    }
}
