/*
 * Supplies the row content of a motor button as a lambda that calls the Composer directly. invoke
 * reads the vehicle type and, for non-rovers, the frame class. It then chooses one of three text
 * labels. Each label is emitted inside its own replaceable group, so the branches keep separate
 * slots across recompositions. When the changed mask and the composer's skipping flag allow, the
 * whole body is skipped instead.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassType
import biz.selrevio.pilot.app.viewmodels.appendResourceString
import com.reebot.unigcs.R
import mavlink.VehicleType

/**
 * 电机按钮的内容 lambda。
 *
 * 根据当前飞行器类型与机架构型决定按钮文本：
 *  - 地面车辆（GROUND_ROVER）→「左电机」；
 *  - 三旋翼（FrameClass.TRI）→ `R.string.flight_motor` 后接字符 '4'；
 *  - 其它 → `R.string.flight_motor` 后接字符 '3'。
 *
 * 若 `changed and 0x51 == 16` 且 Composer 可跳过，则直接跳到组末尾。
 *
 * @property mavType    飞行器类型。
 * @property frameClass 当前机架构型。
 */
class MotorButtonContent(
    private val mavType: State<VehicleType>,
    private val frameClass: MutableState<FrameClassType>,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        // The body runs unless both conditions hold: the masked changed value equals 16 and the
        // composer reports skipping. Only in that case does control fall through to
        // skipToGroupEnd.
        if ((changed and 0x51) != 16 || !composerImpl.skipping) {
            // The rover check comes first, so a GROUND_ROVER shows the left-motor string whatever
            // frameClass holds. For example, a rover whose frame class is TRI still gets the
            // left-motor label.
            if (mavType.value == VehicleType.GROUND_ROVER) {
                composerImpl.startReplaceableGroup(-2094633573)
                androidx.compose.material3.el.b(
                    androidx.work.impl.model.f_2.v0(
                        R.string.flight_motor_left_motor, composerImpl
                    ), null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 0, 0, 131070
                )
                composerImpl.endReplaceableGroup()
            } else {
                // For non-rovers, only FrameClass.TRI passes '4' to appendResourceString with the
                // flight_motor string. Every other frame class passes '3'.
                if (frameClass.value == FrameClass.TRI) {
                    composerImpl.startReplaceableGroup(-2094633408)
                    androidx.compose.material3.el.b(
                        appendResourceString(
                            R.string.flight_motor,
                            composerImpl,
                            StringBuilder(),
                            '4'
                        ), null, 0L, 0L,
                        null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 131070
                    )
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(-2094633289)
                    androidx.compose.material3.el.b(
                        appendResourceString(
                            R.string.flight_motor,
                            composerImpl,
                            StringBuilder(),
                            '3'
                        ), null, 0L, 0L,
                        null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 131070
                    )
                    composerImpl.endReplaceableGroup()
                }
            }
            // The early return keeps a body that was just composed from also reaching
            // skipToGroupEnd below.
            return
        }
        composerImpl.skipToGroupEnd()
    }
}
