/*
 * Calls v once for each string in array, passing the text, a 100 dp width and a click callback.
 * That callback passes the entry's index to onClick and then sets expanded to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.v

/**
 * 下拉列表内容
 */
@Composable
fun ColumnScope.DropdownItemsContent(
    array: Array<String>,
    onClick: ((Int) -> Unit),
    expanded: MutableState<Boolean>,
) {
    array.forEachIndexed { index, item ->
        v(
            text = item,
            modifier = Modifier.width(100.dp),
            onClick = remember(onClick, index, expanded) {
                // remember is keyed on onClick, index and expanded, so the same lambda is kept
                // across recompositions and is rebuilt only when one of the three changes.
                DropdownItemClickAction(onClick, index, expanded)
            }
        )
    }
}
