package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the RCU pages' title bar, worked out from
 * its callers and its compiled pieces (TitleBarLambda: title and onBack; BackActionWrapper: the back
 * action; BackIconLambda: the 8x13 left-arrow icon). The back button sits at the start, the title in
 * the middle.
 */
@Composable
fun TitleBar(title: String, onBack: () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        IconButton(onClick = remember(onBack) { BackActionWrapper(onBack) }, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(painterResource(R.drawable.ic_rcu_left_arrow), null, Modifier.size(8.dp, 13.dp))
        }
        Text(title, style = MaterialTheme.typography.titleMedium)
    }
}
