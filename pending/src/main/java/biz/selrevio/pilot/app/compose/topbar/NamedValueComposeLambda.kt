/*
 * Calls progressLabel with the captured values in a different order from the constructor, modifier
 * first and then value and name. It passes the given composer, changed with bit 0 set through
 * y_2.r, and default unchanged.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import composables.progressLabel
import kotlin.jvm.internal.Lambda

class NamedValueComposeLambda(
    private val value: Float,
    private val name: String,
    private val modifier: androidx.compose.ui.s_2,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        progressLabel(
            modifier,
            value,
            name,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
