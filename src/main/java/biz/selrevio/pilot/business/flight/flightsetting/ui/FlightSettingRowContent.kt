package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.slf4j.helpers.r

/**
 * 含义：FlightSettingRowContent 类型，用捕获的参数重新组合飞行设置行组件。
 */
internal fun FlightSettingRowContent(
    modifier: Modifier,
    title: String,
    value: String,
    dataMap: Map<BatteryMonitorMode, String>,
    width: Float,
    onClick: (Any?) -> Unit,
    changed: Int,
    default: Int
): @Composable () -> Unit = {
        r(modifier, title, value, dataMap, width, onClick)
}
