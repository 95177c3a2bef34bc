/*
 * Builds the body of a card that asks the user to enable the overlay permission. A large title
 * sits centred in a full-size column, and below it a full-width row holds a single confirm button.
 * The button's handler wraps onConfirmation in ConfirmActionCallback and is remembered per
 * callback, so a new wrapper is made only when a different callback is passed in.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

fun OverlayPermissionCardContent(
    onConfirmation: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
            val modifier = Modifier
            val columnArrangement = Arrangement.SpaceEvenly
            val columnAlignment = Alignment.CenterHorizontally

            // 外层列布局
            Column(Modifier.fillMaxSize(), columnArrangement, columnAlignment) {
            Text(
                stringResource(R.string.enable_app_overlay_permission),
                style = MaterialTheme.typography.titleLarge,
            )

            // 按钮行：确认
            val buttonRowModifier = modifier.fillMaxWidth(1.0f)
            val buttonRowArrangement = Arrangement.SpaceAround
            Row(buttonRowModifier, buttonRowArrangement, Alignment.Top) {
            // Without remember, each recomposition would hand Button a new wrapper object.
            val confirmHandler = remember(onConfirmation) { ConfirmActionCallback(onConfirmation) }
            Button(confirmHandler) { ConfirmButtonVariant() }
            }
            }
}
