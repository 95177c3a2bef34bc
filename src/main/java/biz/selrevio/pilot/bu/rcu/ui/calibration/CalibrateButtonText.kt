package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState

/**
 * 校准按钮文字显示组件 (CalibrateButtonText)
 * 以主题文字样式显示 [btnText] 的当前值。
 */
fun CalibrateButtonText(
    btnText: MutableState<String>
): @Composable RowScope.() -> Unit = {
    // btnText.value is read on each invocation, so the current state is shown.
    Text(btnText.value, style = MaterialTheme.typography.titleSmall)
}
