package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import org.slf4j.helpers.r

/**
 * 含义：FlightSettingRowContent 类型，用捕获的参数重新组合飞行设置行组件。
 */
internal class FlightSettingRowContent(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val dataMap: Map<OptionKey, String>,
    private val width: Float,
    private val onClick: (Any?) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Any?, Any?) -> Unit {
    /**
     * 重新组合飞行设置行。
     */
    override fun invoke(composer: Any?, changedFlags: Any?) {
        // Bridges the untyped call to the typed one; changedFlags must be a Number or the cast
        // throws.
        invoke(composer as Composer?, (changedFlags as Number).toInt())
    }

    fun invoke(composer: Composer?, changedFlags: Int) {
        // The captured changed flags get their lowest bit set before being passed on. The
        // changedFlags argument of this call is ignored.
        r(modifier, title, value, dataMap, width, onClick, composer, y_2.r(changed or 1), default)
    }
}
