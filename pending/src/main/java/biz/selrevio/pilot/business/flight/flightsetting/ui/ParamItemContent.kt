/*
 * Holds every argument for one ParamItem call and replays them when Compose invokes it, so that
 * item can be recomposed on its own.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode

/**
 * 参数项内容
 */
class ParamItemContent(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val dataMap: Map<ThrottleFailSafeMode, String>,
    private val width: Float,
    private val onClick: (String) -> Unit,
    private val changed: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the stored changed value, with its lowest bit forced on, through
        // updateChangedFlags, and passes the stored defaultBits unchanged.
        ParamItem(
            modifier,
            title,
            value,
            dataMap,
            width,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
