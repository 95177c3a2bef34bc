package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import biz.selrevio.pilot.app.viewmodels.unmatchedBranchError
import biz.selrevio.pilot.business.camera.viewmodels.CalibrationAction
import com.reebot.unigcs.R

/**
 * Draws the gimbal accelerometer calibration button's label from the current CalibrationAction,
 * re-read on every call.
 */
class AccCalibrationButtonLabel(
    private val gimbalAccCaliBtnStatus: State<CalibrationAction>
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?) {
        // The untyped arguments must be a RowScope, a Composer and a Number, or the casts throw.
        invoke(scope as RowScope, composer as Composer, (flags as Number).toInt())
    }


    fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // The mask 0x51 keeps bits 0, 4 and 6. The value 16 means only bit 4 is set among them,
        // e.g. flags 0x12 passes and 0x11 does not.
        if ((flags and 0x51) == 16 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // Each listed action picks its own string. Any other value throws from
        // unmatchedBranchError, so a new CalibrationAction needs a branch here.
        val text = when (gimbalAccCaliBtnStatus.value) {
            CalibrationAction.CALIBRATION -> {
                (composer as ComposerImpl).resolveStringResource(
                    -1455458287,
                    R.string.gimbal_calibration,
                    composer,
                    false
                )
            }

            CalibrationAction.CANCEL -> {
                (composer as ComposerImpl).resolveStringResource(
                    -1455458181,
                    R.string.gimbal_cancel_calibration,
                    composer,
                    false
                )
            }

            CalibrationAction.START -> {
                (composer as ComposerImpl).resolveStringResource(
                    -1455458074,
                    R.string.gimbal_start,
                    composer,
                    false
                )
            }

            else -> throw (composer as ComposerImpl).unmatchedBranchError(-1455487967, false)
        }
        el.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z_2.L(composer).o, composer, 0, 0, 65534
        )
    }
}
