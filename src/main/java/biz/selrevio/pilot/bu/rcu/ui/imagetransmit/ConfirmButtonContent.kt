package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// This object captures no state, only the confirm string.
val ConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.rcu_sure_to_use))
}
