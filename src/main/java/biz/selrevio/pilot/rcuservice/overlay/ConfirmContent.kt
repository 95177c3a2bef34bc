package biz.selrevio.pilot.rcuservice.overlay

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// Confirm label shown in the overlay.
val ConfirmContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.rcu_confirm),
        modifier = Modifier.padding(
            horizontal = OverlayDimens.buttonHorizontalPadding,
            vertical = OverlayDimens.buttonVerticalPadding
        ),
        color = Color.White,
        style = MaterialTheme.typography.labelLarge
    )
}
