/*
 * Supplies the label of a motor button. On each run it reads mavType and picks the tail-motor
 * string for FIXED_WING. For any other type it takes the motor string, with the character '5' and
 * a fresh StringBuilder also passed to appendResourceString. The chosen text then goes as the
 * first argument to el.b.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.app.viewmodels.appendResourceString
import com.reebot.unigcs.R
import vehicle.VehicleType

/**
 * 电机按钮内容。
 *
 * 根据 mavType 判断按钮文本：
 * - 固定翼显示尾翼电机文本
 * - 其它类型显示电机文本并附加字符 '5'
 */
internal class MotorTypeButtonContent(
    private val mavType: State<VehicleType>,
) : (o3_2, Composer, Int) -> Unit {

    override fun invoke(rowScope: o3_2, composer: Composer, changed: Int) {
        // Masking changed with 0x51 keeps bits 0, 4 and 6. The body is skipped in favour of V only
        // when the result is exactly 16 and H returns true. For example, changed = 16 skips if H
        // is true, while changed = 17 gives 17 and always draws.
        if ((changed and 0x51) == 16 && (composer as w_2).H()) {
            composer.V()
        } else {
            // mavType.value is read here, so a change of vehicle type shows the next time this
            // lambda runs.
            val text = when (mavType.value) {
                VehicleType.FIXED_WING -> {
                    (composer as w_2).b0(-2094630284)
                    f_2.v0(R.string.flight_motor_tail, composer)
                }
                else -> {
                    (composer as w_2).b0(-2094630166)
                    appendResourceString(R.string.flight_motor, composer, StringBuilder(), '5')
                }
            }
            el.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
            (composer as w_2).u(false)
        }
    }
}
