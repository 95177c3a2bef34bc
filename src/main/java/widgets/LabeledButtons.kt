package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.ActionButton

/**
 * Written for the rebuild (missing from the first commit): the holder its callers name for the
 * labelled icon button of the camera action column (fusion, AI, fly-follow).
 */
object LabeledButtons {

    /**
     * The tool bar's icon button ([icon] over [text], see ActionButton); a null [onClick] (the
     * fusion button) makes a tap do nothing.
     */
    @Composable
    fun LabeledIconButton(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)?,
        text: String,
        icon: @Composable () -> Unit,
    ) {
        ActionButton(modifier = modifier, onClick = onClick ?: {}, text = text, content = icon)
    }
}
