/*
 * Builds the content lambda for one parameter card: a clickable box that fills the card, a centred
 * label, and a check icon at the top end when the key is selected. Clicks go to ParamItemClick,
 * which receives the bit-mask flag, the shared selection list, the key, the scope and the confirm
 * callback. This lambda only reads selectedItems. Because that is a SnapshotStateList, the read
 * makes the card recompose whenever the selection changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * 参数项卡片内容组合函数
 *
 * @param isBitMask 是否为位掩码类型
 * @param selectedItems 已选中的参数Key列表
 * @param key 参数Key
 * @param scope 点击处理所用的协程作用域
 * @param onConfirm 确认选择的回调函数
 * @param value 参数值
 */
fun ParamItemCardContent(
    isBitMask: Boolean,
    selectedItems: SnapshotStateList<Int>,
    key: String,
    scope: CoroutineScope,
    onConfirm: (List<Int>) -> Unit,
    value: String,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(2.dp)
            .clickable(onClick = ParamItemClick(isBitMask, selectedItems, key, scope, onConfirm))
    ) {
        // Plain parameters show key and value joined by a colon, for example key "3" and value
        // "On" give "3:On"; bit-mask entries show only the value. The paddings add up to 2 dp all
        // round plus 4 dp more at the start and end.
        Text(
            text = if (!isBitMask) "$key:$value" else value,
            modifier = Modifier
                .padding(2.dp)
                .align(Alignment.Center)
                .padding(start = 4.dp, end = 4.dp),
            style = MaterialTheme.typography.labelSmall
        )
        // 已选中的参数在右上角显示勾选图标
        if (selectedItems.contains(key.toIntOrNull())) {
            // Shown only when the key parses as an Int that is in selectedItems; key "5" with
            // selection [1, 5] shows it, and a non-numeric key never does.
            Icon(
                imageVector = Icons.Filled.Done,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(18.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
