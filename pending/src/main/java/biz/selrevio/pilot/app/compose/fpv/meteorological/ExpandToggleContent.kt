/*
 * Draws MeteorologicalPanels.ExpandToggle for the captured config and onExpand. It passes the
 * negation of config.isExpanded along with fixed values: true, 3 and three 0.0f arguments.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.w_2

import kotlin.jvm.internal.Lambda

class ExpandToggleContent(
    private val config: MeteorologicalState,
    private val onExpand: Function0<Unit>,
    private val dirty: Int
) : Lambda<Unit>(2), Function2<p?, Int, Unit> {
    override fun invoke(composer: p?, i: Int) {
        // When i masked with 0xb equals 2 and H() returns true, V() is called and the toggle is
        // not drawn on this call.
        if ((i and 0xb) == 2) {
            if ((composer as w_2).H()) {
                composer.V()
                return
            }
        }
        // The flags argument shifts dirty left six bits, keeps only the 0x1c00 bits and adds
        // 0x1b8, so dirty 16 gives 1024 or 440 = 1464.
        MeteorologicalPanels.ExpandToggle(
            config,
            true,
            3,
            onExpand,
            config.isExpanded.not(),
            0.0f,
            0.0f,
            0.0f,
            composer,
            dirty shl 6 and 0x1c00 or 0x1b8,
            224
        )
    }
}
