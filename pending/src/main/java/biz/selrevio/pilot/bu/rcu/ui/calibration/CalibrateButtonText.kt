package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2

/**
 * 校准按钮文字显示组件 (CalibrateButtonText)
 * 以主题文字样式显示 [btnText] 的当前值。
 */
class CalibrateButtonText(
    private val btnText: MutableState<String>
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(
       buttonScope: RowScope,
       p1: Composer?,
       p2: Int
   ) {
        // p1 must be a w_2 when this test passes, because a null would throw on the cast.
        if ((p2 and 0x51) == 16) {
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
                // Returning here skips the text call for this invocation.
                return
            }
        }
        // btnText.value is read on each invocation, so the current state is shown.
        el.b(btnText.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, z_2.L(p1).i, p1, 0, 0, 65534)
    }
}
