/*
 * Holds the arguments of one DetailRowVariant call that offers YawBehavior choices and replays
 * them whenever the composer invokes it. The flags argument of invoke is ignored. The stored
 * changed value is forwarded with its lowest bit set, after passing through updateChangedFlags,
 * together with the stored default.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior

class ParamItemComposable(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val dataMap: Map<YawBehavior, String>,
    private val width: Float,
    private val onClick: (String) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        DetailRowVariant(
            modifier = modifier,
            title = title,
            value = value,
            dataMap = dataMap,
            width = width,
            onClick = onClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
