/*
 * Composable content lambda for a channel selector: it passes the current value, the auto label,
 * the auto flag, the option array, the selection callback and the start action to g_2.G, along
 * with the Composer.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.Composer
import g9.NoArgAction
import g9.TwoArgCallback
import g9.ValueCallback
import kotlin.jvm.internal.Lambda

class ChannelSelectorContent(
    value: String,
    private val autoText: String,
    private val isAuto: Boolean,
    array: Array<String>,
    onClick: ValueCallback,
    startClick: NoArgAction,
    private val changedFlags: Int
) : Lambda<Any?>(2), TwoArgCallback {

    private val value = value
    private val array = array
    private val onClick = onClick
    private val startClick = startClick

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * The changed argument is ignored; changedFlags with bit 0x1 set, run through y_2.r, is what
     * reaches g_2.G.
     */
    fun invoke(composer: Composer, changed: Int) {
        org.slf4j.helpers.g_2.G(
            value,
            autoText,
            isAuto,
            array,
            onClick,
            startClick,
            composer,
            androidx.compose.runtime.y_2.r(changedFlags or 0x1)
        )

    }
}
