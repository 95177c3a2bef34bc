package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 下拉数值行的重组回调：以捕获的参数再次调用该行组件，
 * 并在 changed 标志位上置 1 以强制重组。
 */
fun ValueDropdownField(
    modifier: Modifier,
    title: String,
    value: String,
    dataMap: Map<out Any, String>,
    width: Float,
    onClick: (Any?) -> Unit,
): @Composable () -> Unit = {
        org.slf4j.helpers.C(
            modifier, title, value, dataMap,
            width, onClick,
        )
}
