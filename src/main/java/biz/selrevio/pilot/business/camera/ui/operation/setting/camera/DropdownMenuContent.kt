/*
 * Returns a column-scoped composable that emits one v for each string in array, each popWidth
 * wide. Its click reports that string's position to onClick and then collapses expanded.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.slf4j.helpers.v

/**
 * 下拉菜单显示
 * @param array 下拉菜单项的字符列表
 * @param popWidth 下拉框宽度
 * @param onClick 上面传入的点击回调，传值=位置index
 * @param expanded 下拉框是否展开
 */
fun DropdownMenuContent(
    array: Array<String>,
    popWidth: Dp,
    onClick: (Int) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    array.forEachIndexed { index, text ->
        v(
            modifier = Modifier.width(popWidth),
            text = text,
            onClick = remember(onClick, index, expanded) {
                // remember is keyed on all three inputs, so the handler is rebuilt only when one
                // of them changes. For example, tapping the third string calls onClick(2) and then
                // sets expanded to false.
                DropdownItemClickAction(
                    onClick,
                    index,
                    expanded
                )
            }
        )
    }
}
