package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

// Button content: centered "cancel" label
val CancelButtonContent5: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        textAlign = TextAlign.Center,
        style = ComponentDefaults.getTitleStyle()
    )
}
