/*
 * Composable content lambda that draws one input setting row by forwarding the captured tip,
 * title, current value, min/max input bounds and click callback to
 * FlightSettingUtils.InputSettingItem, together with the Composer it receives.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.Composer
import g9.TwoArgCallback
import g9.ValueCallback
import kotlin.jvm.internal.Lambda
import r7.FlightSettingUtils

class ChannelInputDialogContent(
    private val tip: String,
    private val title: String,
    private val value: String,
    private val minInput: Int,
    private val maxInput: Int,
    private val onClick: ValueCallback,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used; the flags passed on are changedFlags with bit 0x1 set,
        // run through y_2.r, plus defaultFlags as given.
        FlightSettingUtils.InputSettingItem(
            tip,
            title,
            value,
            minInput,
            maxInput,
            onClick,
            composer,
            androidx.compose.runtime.y_2.r(changedFlags or 0x1),
            defaultFlags
        )
    }
}
