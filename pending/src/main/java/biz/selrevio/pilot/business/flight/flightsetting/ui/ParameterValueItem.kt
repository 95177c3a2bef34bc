/*
 * Keeps every argument of one g_2.s call, including a FailsafeAction-to-string map and an Int
 * click callback, so the call can be replayed through invoke with a fresh Composer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import org.slf4j.helpers.g_2

class ParameterValueItem(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val dataMap: Map<FailsafeAction, String>,
    private val width: Float,
    private val onClick: (Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        dirty: Int,
    ) {
        // dirty is ignored here; the stored changed gets its lowest bit set before
        // updateChangedFlags, while default goes through as stored.
        g_2.s(
            modifier,
            title,
            value,
            dataMap,
            width,
            onClick,
            composer,
            updateChangedFlags(changed or 0x1),
            default,
        )
    }
}
