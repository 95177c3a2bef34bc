/*
 * Lays out the body of a connecting dialog: a countdown message, a spinner, and a text button that
 * calls the supplied dismiss callback. ConnectingDialogSurface builds an instance when its block
 * runs and invokes it inside its Surface. The countdown comes from a shared MutableIntState, so
 * the caller can change it from outside.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

class ConnectingDialogContent(
    private val dismissCallback: () -> Unit,
    private val dirty: Int,
    private val connectCountDown: MutableIntState
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            // Takes half the available width and 80% of the height, with 20 dp of side padding.
            // Its children are centered horizontally.
            Column(
                Modifier
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight(0.8f)
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reading intValue here subscribes this composition to the countdown, so each
                // change re-renders the message. The current value fills the string resource's
                // format argument.
                Text(text = stringResource(R.string.flight_connecting, connectCountDown.intValue))
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 10.dp
                )
                // The click handler is recreated only when the dismiss callback changes
                val onClick = remember(dismissCallback) { DismissForwarderB(dismissCallback) }
                TextButton(
                    onClick = onClick,
                    content = ChildPageComposableSingletons.connectingButtonContent
                )
            }
        } else composer.skipToGroupEnd()
    }
}
