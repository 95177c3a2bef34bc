/*
 * Lambda wrapper that passes the captured offset list, thermal gear mode and size, plus p1, to
 * g_2.O on every invocation.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.runtime.p
import androidx.compose.runtime.x1
import androidx.compose.runtime.y_2
import app.camera.CameraStatus
import kotlin.jvm.internal.Lambda
import org.slf4j.helpers.g_2

class CalibraOffsetPanel(
    private val calibraOffsetList: List<Float>,
    private val thermalGearMode: CameraStatus,
    private val size: x1<*>,
    private val changed: Int
) : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(
        p1: p,
        i: Int
    ) {
        // The i argument is unused; changed goes to y_2.r with bit 0 set, so 0 becomes 1.
        g_2.O(
            calibraOffsetList,
            thermalGearMode,
            size,
            p1,
            y_2.r(changed or 1)
        )
    }
}
