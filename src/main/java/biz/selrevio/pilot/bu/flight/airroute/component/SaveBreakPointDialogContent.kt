/*
 * Lays out a confirm dialog body: an optional icon, a title, an optional message and a row with
 * cancel and confirm buttons, spread evenly down a padded full-size column. Clicking confirm runs
 * onConfirm and then sets the caller-owned isConfirmClickedState to true. In one-click mode, that
 * state must be reset by the caller before confirm can be pressed again. Callbacks are wrapped in
 * remembered function objects that are reused until their inputs change.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

@Composable
internal fun ColumnScope.SaveBreakPointDialogContent(
    icon: (@Composable () -> Unit)?,
    title: String?,
    message: String?,
    onCancel: () -> Unit,
    confirmOneClick: Boolean,
    onConfirm: () -> Unit,
    isConfirmClickedState: MutableState<Boolean>,
) {
    // The 8dp padding sits inside the full size, and SpaceEvenly spreads only the slots present,
    // so a missing icon or message leaves fewer gaps.
    Column(
        // ↓↓↓ 【padding】整体外边距
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // icon
        if (icon != null) icon()

        // ↓↓↓ 【标题】
        Text(
            text = title ?: "",
            style = MaterialTheme.typography.titleMedium,
        )

        // ↓↓↓ 【内容】
        if (message != null) {
            // The message area is capped at 64dp tall, so longer text gets no more height; a null
            // message drops this slot entirely.
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .heightIn(max = 64.dp)
                    .padding(8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // ↓↓↓ 【按钮】
        Row(
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // 取消按钮
            Button(
                onClick = remember(onCancel) { SaveBreakPointDialogCancelLambda(onCancel) },
                modifier = Modifier.width(96.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.operate_cancel),
                )
            }

            // 确定按钮
            Button(
                onClick = remember(onConfirm, isConfirmClickedState) {
                    // Keyed on both inputs, so a new callback or state object gets a fresh
                    // wrapper. The enabled check below disables the button only when
                    // confirmOneClick is true and the state is already true; with confirmOneClick
                    // false it is never disabled.
                    ConfirmLambda(onConfirm, isConfirmClickedState)
                },
                modifier = Modifier.width(96.dp),
                // 开启 confirmOneClick 时，点击一次后禁用
                enabled = !confirmOneClick || !isConfirmClickedState.value,
            ) {
                Text(
                    text = stringResource(id = R.string.operate_confirm),
                )
            }
        }
    }
}
