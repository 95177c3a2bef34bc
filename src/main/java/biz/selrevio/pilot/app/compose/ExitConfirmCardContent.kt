/*
 * Lays out the exit card as a full-size column with a title, a row pairing the reminder label with
 * a checkbox, and a row of cancel and confirm buttons. The checkbox shows checkState.value and
 * gets its change handler from CheckboxStateHandler built on the same state object.
 * ConfirmCheckedAction reads that state only when the button is pressed, so onConfirmation
 * receives whatever the box shows at that moment. Handlers are remembered against their inputs, so
 * new wrappers are made only when a callback or the state object changes.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 退出 APP 确认对话框卡片内容：提示文案、不再提醒复选框、取消/确认按钮。
 */
fun ExitConfirmCardContent(
    checkState: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    onConfirmation: (Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
            val modifier = Modifier
            val fillElement = Modifier.fillMaxSize()
            val columnArrangement = Arrangement.SpaceEvenly
            val columnAlignment = Alignment.CenterHorizontally

            // 外层列布局
            Column(fillElement, columnArrangement, columnAlignment) {
            Text(
                stringResource(R.string.exit_app_confirm),
                style = MaterialTheme.typography.titleMedium,
            )

            // 不再提醒行：文案 + 复选框
            val rowAlignment = Alignment.CenterVertically
            val rowArrangement = Arrangement.End
            val widthFraction = 0.6f
            // The row takes 60% of the column width, and Arrangement.End pushes the label and
            // checkbox to its right edge.
            val rowModifier = modifier.fillMaxWidth(widthFraction)
            Row(rowModifier, rowArrangement, rowAlignment) {
            Text(
                stringResource(R.string.exit_app_not_remind),
                style = MaterialTheme.typography.labelSmall,
            )
            val checked: Boolean = checkState.value
            // Keyed on checkState, so the handler is rebuilt only when a different state object is
            // passed in.
            val checkedChangeHandler = remember(checkState) { CheckboxStateHandler(checkState) }
            Checkbox(checked, checkedChangeHandler)
            }

            // 按钮行：取消 / 确认
            val buttonRowModifier = modifier.fillMaxWidth(1.0f)
            val buttonRowArrangement = Arrangement.SpaceAround
            Row(buttonRowModifier, buttonRowArrangement, Alignment.Top) {
            val dismissHandler = remember(onDismissRequest) { DismissRequestCallback(onDismissRequest) }
            Button(dismissHandler) { CancelButton() }
            // Keyed on both inputs because the action holds both; without either key, a replaced
            // callback or state would keep the old reference.
            val confirmHandler = remember(onConfirmation, checkState) { ConfirmCheckedAction(onConfirmation, checkState) }
            Button(confirmHandler) { ConfirmButton() }
            }
            }
}
