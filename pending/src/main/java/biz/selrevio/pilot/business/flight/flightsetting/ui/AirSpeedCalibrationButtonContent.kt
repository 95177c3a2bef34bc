/*
 * Compose content lambda for a button row that reads airSpeedCalibrationStatus each time it runs
 * and emits one text element chosen by the CalibrationState it holds. The label comes from
 * resolveStringResource, given the composer and one of three string ids, and is then passed to
 * el.b along with z_2.L(composer).i.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.CalibrationState
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * 空速校准按钮内容块
 *
 * 根据 airSpeedCalibrationStatus 显示按钮文字：
 * - IN_PROGRESS: "校准中"
 * - COMPLETE: "校准完成"
 * - 其他: "开始校准"
 *
 * @param airSpeedCalibrationStatus 空速校准状态
 */
class AirSpeedCalibrationButtonContent(
    private val airSpeedCalibrationStatus: State<*>,
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // When changed masked with 0x51 equals 16 and the composer's H() returns true, only V() is
        // called and no text is emitted.
        if ((changed and 0x51) == 16 && (composer as w_2).H()) {
            composer.V()
        } else {
            // The cast expects a CalibrationState; a value of any other type, or null, makes it
            // throw.
            val status = airSpeedCalibrationStatus.value as CalibrationState
            val text = when (status) {
                // Each branch passes resolveStringResource its own integer constant alongside its
                // string id.
                CalibrationState.IN_PROGRESS -> resolveStringResource(composer as w_2, -1088622335, R.string.flight_calibration_in_progress, composer, false)
                CalibrationState.COMPLETE -> resolveStringResource(composer as w_2, -1088622221, R.string.flight_correct_complete, composer, false)
                else -> resolveStringResource(composer as w_2, -1088622096, R.string.flight_start_calibration, composer, false)
            }
            el.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).i, composer, 0, 0, 65534)
        }
    }
}
