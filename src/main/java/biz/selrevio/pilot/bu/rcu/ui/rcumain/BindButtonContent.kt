package biz.selrevio.pilot.bu.rcu.ui.rcumain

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
 * 绑定按钮内容
 */
/**
 * btnText.value is read during composition, so changing that state recomposes the label.
 */
fun BindButtonContent(
    btnText: MutableState<String>
): @Composable RowScope.() -> Unit = {
            // Decorative icon: a null contentDescription leaves it out of accessibility, and the
            // text beside it carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_rcu_bind),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp)
            )
            Text(text = btnText.value, modifier = Modifier.padding(end = 8.dp), style = MaterialTheme.typography.titleSmall)
}
