package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * 下拉数值行的重组回调：以捕获的参数再次调用该行组件，
 * 并在 changed 标志位上置 1 以强制重组。
 */
class ValueDropdownField(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val dataMap: Map<out Any, String>,
    private val width: Float,
    private val onClick: (Any?) -> Unit,
    private val changedFlags: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        composerChangedBitMask: Int,
    ) {
        // Calls the row again with the captured arguments. OR-ing bit 0 into the changed flags
        // forces recomposition, so the row cannot be skipped.
        org.slf4j.helpers.g_2.C(
            modifier, title, value, dataMap,
            width, onClick,
            composer, androidx.compose.runtime.y_2.r(
                changedFlags or 0x1
            ),
            defaultMask,
        )
    }
}
