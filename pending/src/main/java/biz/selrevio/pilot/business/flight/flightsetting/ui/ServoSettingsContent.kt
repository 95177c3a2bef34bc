/*
 * Composable content lambda, in the Function2 form that takes a Composer, which forwards the servo
 * channel, the function names and five edit callbacks to ServoSettingsPanel along with the
 * caller's composer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import messages.ServoChannel
import servo.ServoSettingsPanel

class ServoSettingsContent(
    private val servoData: ServoChannel?,
    private val functionArray: Array<String>,
    private val selectFunctionCallback: (String) -> Unit,
    private val reversedCallback: (Boolean) -> Unit,
    private val inputMinCallback: (Float) -> Unit,
    private val inputTrimCallback: (Float) -> Unit,
    private val inputMaxCallback: (Float) -> Unit,
    private val changed: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, i2: Int?) {
        // The stored changed flags are ORed with 1 and passed through updateChangedFlags before
        // reaching the panel.
        ServoSettingsPanel(
            servoData,
            functionArray,
            selectFunctionCallback,
            reversedCallback,
            inputMinCallback,
            inputTrimCallback,
            inputMaxCallback,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
