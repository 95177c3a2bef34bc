/*
 * Renders the text label for one obstacle-avoidance BrakeMode. The string resource is chosen by
 * mode, and the font weight and color are chosen by the selection and enabled flags. Each color
 * branch runs inside its own replaceable group, so switching between selected and unselected does
 * not disturb the other branch's composition slots.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import biz.selrevio.pilot.app.viewmodels.noWhenBranchMatched
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import biz.selrevio.pilot.bu.flight.flycontrol.model.BrakeMode
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * 避障模式标签组件
 * 
 * 显示单个避障模式的标签文本
 * 根据选中状态和启用状态动态调整样式
 * 
 * @param mode 避障模式类型
 * @param isSelected 是否选中
 * @param isEnabled 是否启用
 */
class ObstacleModeLabelComposable(
    private val mode: BrakeMode,
    private val isSelected: Boolean,
    private val isEnabled: Boolean
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each of BRAKE, OFF and BYPASS maps to its own string resource; any other value throws
        // the exception built by noWhenBranchMatched.
        val label = when (mode) {
            BrakeMode.BRAKE -> resolveStringResource(
                composer, -1241286606, R.string.obstacle_avoidance_mode_brake, composer, false
            )
            BrakeMode.OFF -> resolveStringResource(
                composer, -1241286494, R.string.obstacle_avoidance_mode_off, composer, false
            )
            BrakeMode.BYPASS -> resolveStringResource(
                composer, -1241286381, R.string.obstacle_avoidance_mode_bypass, composer, false
            )
            else -> throw noWhenBranchMatched(composer, -1241295240, false)
        }
        val labelModifier = androidx.compose.foundation.layout.a_2.u(Modifier, 16f, 10f)
        val labelStyle = androidx.compose.material3.z_2.L(composer).k
        // Only the weight depends on isSelected; isEnabled has no effect on it.
        val fontWeight = if (isSelected) {
            androidx.compose.ui.text.font.n_2.e
        } else {
            androidx.compose.ui.text.font.n_2.c
        }
        val l: Long
        // A selected label takes its color directly and ignores isEnabled. Only an unselected
        // label is dimmed when disabled, to 0.38 of full alpha against 1.0 when enabled.
        if (isSelected) {
            composer.startReplaceableGroup(-1241285939)
            l = androidx.compose.material3.z_2.G(composer).b
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1241285842)
            // 未启用时降低透明度
            l = androidx.compose.ui.graphics.u_2.b(
                androidx.compose.material3.z_2.G(composer).s,
                if (isEnabled) 1.0f else 0.38f
            )
            composer.endReplaceableGroup()
        }
        // The label is centered and uses the computed color l and fontWeight on top of labelStyle.
        Text(
            label, labelModifier, l, 0L, null, fontWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
            null, labelStyle, composer, 0, 0, 64984
        )
    }
}
