/*
 * Builds the body of the dead-zone input card: a title, a numeric text field bound to inputText,
 * and a row with cancel and confirm buttons. Typing goes through a remembered
 * InputTextChangeAction. Cancel goes through a remembered DismissZoneInputAction that clears
 * showZoneInputDialog. Confirm goes through ZoneInputConfirmAction, which checks the text against
 * minInput..maxInput before handing the number to onClick. The placeholder shows the allowed range
 * via ZoneHintTextLambda. Both MutableState holders are shared with the caller, so this content
 * and the actions only write the state that the caller reads.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ZoneInputCardContent(
    private val inputText: MutableState<String>,
    private val minInput: Int,
    private val maxInput: Int,
    private val showZoneInputDialog: MutableState<Boolean>,
    private val onClick: (Int) -> Unit,
    private val context: Context,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip rule as other generated content: the content is skipped only when the masked
        // flags equal 0b10000 and the composer is skipping.
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping) {
            val modifier = Modifier.padding(20.dp)
            val alignedTextEdit = Alignment.CenterHorizontally
            val inputTxt = inputText
            val min = minInput
            val max = maxInput
            val showDialog = showZoneInputDialog
            val onEnter = onClick
            val ctx = context

            Column(
                modifier = modifier,
                horizontalAlignment = alignedTextEdit,
            ) {
                Text(
                    text = stringResource(R.string.rcu_input_joy_dead_zone_title),
                    modifier = Modifier.padding(bottom = 10.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
                // remember(inputText) for the text change callback
                composer.startReplaceableGroup(1157296644)
                // The callback is rebuilt only when composer.changed reports a different inputText
                // holder than last time; edits to the holder's value keep the same callback.
                val textChanged = composer.changed(inputTxt)
                var onValueChange = composer.rememberedValue()
                // Composer.Empty marks the first composition, when no callback is stored yet.
                if (textChanged || onValueChange === Composer.Empty) {
                    onValueChange = InputTextChangeAction(inputTxt)
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceableGroup()
                // Reading inputTxt.value here makes each edit recompose the field.
                // KeyboardType.Number only picks the soft keyboard layout, so the text can still
                // be non-numeric; parsing happens at confirm time. All container and indicator
                // colors are transparent, so the visible background is the primaryContainer fill
                // clipped to the large shape.
                TextField(
                    value = inputTxt.value,
                    onValueChange = (onValueChange as (String) -> Unit),
                    modifier = Modifier.padding(vertical = 10.dp)
                        .width(300.dp)
                        .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.large),
                    placeholder = composableLambda(composer, -2122105757, true, ZoneHintTextLambda(min, max)),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                )
                // The row matches the text field's 300dp width, so the buttons line up with its
                // edges.
                Row(
                    modifier = Modifier.width(300.dp).padding(top = 20.dp),
                ) {
                    // remember(showZoneInputDialog) for the cancel action
                    composer.startReplaceableGroup(1157296644)
                    // Cancel callback is cached the same way, keyed on the showZoneInputDialog
                    // holder.
                    val changed = composer.changed(showDialog)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = DismissZoneInputAction(showDialog)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceableGroup()
                    Button(
                        onClick = (rememberedValue as () -> Unit),
                        modifier = Modifier.widthIn(min = 100.dp),
                        content = ZoneInputDialogContents.cancelButtonContent,
                    )
                    // A weighted spacer takes all leftover width, pushing cancel to the left edge
                    // and confirm to the right.
                    Spacer(modifier = Modifier.weight(1f))
                    // The confirm action is created anew on each recomposition. It reads
                    // inputTxt.value when clicked, not when created, so the latest typed text is
                    // validated.
                    Button(
                        onClick = ZoneInputConfirmAction(min, max, onEnter, ctx, inputTxt, showDialog),
                        modifier = Modifier.widthIn(min = 100.dp),
                        content = ZoneInputDialogContents.confirmButtonContent,
                    )
                }
            }
        } else {
            // Skipped pass: the composer reuses the previously emitted card.
            composer.skipToGroupEnd()
        }
    }
}
