/*
 * Lays out the progress dialog body as a full-size column with four evenly spaced slots: title,
 * indicator, message and a cancel button. isCircular picks a ring or a bar, and a null progress
 * picks the indeterminate variant of either. Progress values and the cancel callback are wrapped
 * in remembered function objects keyed on their input, so the same instance is reused across
 * recompositions until that input changes. A null title or message still renders as an empty Text,
 * so the slot is kept.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Material Design 进度对话框
 * @param title 标题
 * @param isCircular 是环形菊花还是线性进度条
 * @param progress 进度（null为无明确进度）
 * @param message 进度文本
 * @param onCancel 取消按钮事件
 */
@Composable
internal fun ColumnScope.ProgressDialogContent(
    title: String?,
    isCircular: Boolean,
    progress: Float?,
    message: String?,
    onCancel: () -> Unit,
) {
    // SpaceEvenly splits the leftover height into equal gaps around the title, indicator, message
    // and button.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //标题
        Text(
            text = title ?: "",
            style = MaterialTheme.typography.titleMedium,
        )

        // A non-null progress is drawn as a determinate fraction, e.g. 0.25f fills a quarter of
        // the ring or bar; null gives the continuous indeterminate animation instead.
        when (isCircular) {
            // 【样式一、环形菊花】
            true -> if (progress != null) {
                // 关联指定进度
                CircularProgressIndicator(
                    progress = remember(progress) { CircularProgressLambda(progress) },
                    modifier = Modifier.width(64.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            } else {
                // 不关联固定进度
                CircularProgressIndicator(
                    modifier = Modifier.width(64.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            }

            // 【样式二、线性进度条】
            else -> if (progress != null) {
                // The bar spans 0.8 of the available width, e.g. 320dp in a 400dp wide dialog.
                LinearProgressIndicator(
                    progress = remember(progress) { LinearProgressLambda(progress) },
                    modifier = Modifier.fillMaxWidth(0.8f),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            } else {
                // Same size and colours as the determinate bar, so switching progress between null
                // and a value does not shift the layout.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            }
        }

        //文本
        Text(
            text = message ?: "",
            style = MaterialTheme.typography.bodyMedium,
        )

        // 【按钮】
        Button(
            onClick = remember(onCancel) { ProgressDialogCancelLambda(onCancel) },
            modifier = Modifier.width(96.dp),
        ) {
            Text(
                text = stringResource(id = R.string.operate_cancel),
            )
        }
    }
}
