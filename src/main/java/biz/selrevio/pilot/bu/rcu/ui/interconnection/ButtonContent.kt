package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Button's content.
 * */
fun buttonContent(btnText: MutableState<String>): @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_rcu_bind),
        contentDescription = null,
        modifier = Modifier
            .padding(8.dp)
            .size(20.dp),
    )
    Text(
        text = btnText.value,
        modifier = Modifier
            .padding(end = 8.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}
