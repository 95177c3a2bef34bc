package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import components.ButtonComponents
import kotlin.jvm.internal.Lambda

/**
 * 输入框项内容块
 *
 * @param modifier 布局修饰符
 * @param title 标题
 * @param value 当前输入值
 * @param inputCallback 输入回调
 * @param changed 脏位掩码
 * @param defaultFlags 默认参数标志
 */
class InputItemContent(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val inputCallback: (String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed mask captured at construction is used with bit 0 set; the changed argument
        // of invoke is ignored.
        ButtonComponents.InputItem(modifier, title, value, inputCallback, composer, y_2.r(this.changed or 1), defaultFlags)
    }
}
