/*
 * Builds, but does not draw, the body of a confirmation dialog: the returned composable lambda
 * renders a small card with title, content and a button row, so the caller must invoke it inside a
 * composition. Clicks go through wrapper objects that pair onDismiss with onCancel or onConfirm.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 确认对话框
 *
 * @param title 标题
 * @param content 内容
 * @param cancelText 取消按钮文字，如果为空则不显示取消按钮
 * @param onDismiss 关闭对话框的回调
 * @param onCancel 取消回调
 * @param onConfirm 确认回调
 * @param confirmText 确认按钮文字
 */
fun ConfirmDialog(
    title: String,
    content: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
): @Composable () -> Unit = {
    run {
        // Read once and reused for the column padding and the vertical gap around the content
        // text, so the inner margins match.
        val spacing = CommonComponent.defaultSpacing
        Card(
            modifier = CommonComponent.sizeModifier(ComponentSize.SMALL),
            shape = CommonComponent.cardShape(),
        ) {
            Column(
                modifier = Modifier.padding(spacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CommonComponent.TitleText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                )
                CommonComponent.ContentText(
                    text = content,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacing),
                )
                // With only the confirm button the row centres it; when the cancel button is
                // present, SpaceEvenly splits the free width so both buttons sit symmetrically.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (cancelText.isNotEmpty()) Arrangement.SpaceEvenly else Arrangement.Center,
                ) {
                    if (cancelText.isNotEmpty()) {
                        // remember keyed on both callbacks keeps one wrapper instance across
                        // recompositions, so TextButton gets a stable onClick until either
                        // callback changes.
                        TextButton(
                            onClick = remember(onDismiss, onCancel) { DismissAndCancelInvoker(onDismiss, onCancel) },
                            modifier = CommonComponent.defaultWidthModifier(),
                        ) {
                            Text(
                                text = cancelText,
                                style = CommonComponent.primaryTextStyle(),
                            )
                        }
                    }
                    // Confirm is shown whatever cancelText holds; its wrapper is likewise
                    // remembered against onDismiss and onConfirm.
                    TextButton(
                        onClick = remember(onDismiss, onConfirm) { DismissAndConfirm(onDismiss, onConfirm) },
                        modifier = CommonComponent.defaultWidthModifier(),
                    ) {
                        Text(
                            text = confirmText,
                            style = CommonComponent.primaryTextStyle(),
                        )
                    }
                }
            }
        }
    }
}
