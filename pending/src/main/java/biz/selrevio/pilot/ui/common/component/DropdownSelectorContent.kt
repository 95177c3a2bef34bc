package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import ub.b_2

/**
 * 下拉选择器的重组委托
 * 
 * @param modifier 修饰符
 * @param title 标题
 * @param value 当前值
 * @param array 选项数组
 * @param selectCallback 选择改变回调
 * @param changed 变化标志
 */
class DropdownSelectorContent(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val array: Array<String>,
    private val selectCallback: (Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    
    /**
     * The incoming i is ignored. The flags come from changed, captured at construction, with bit 0
     * forced on.
     */
    override fun invoke(composer: Composer, i: Int) {
        b_2.s(
            modifier,
            title,
            value,
            array,
            selectCallback,
            composer,
            y_2.r(changed or 1)
        )
    }
}
