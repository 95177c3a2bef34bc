/*
 * Lists the array's strings in a fixed-height scrolling column. A click reports the item's index
 * and then closes the dropdown by clearing the shared expand flag.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.v

@Composable
private fun ArrayDropdownContent(
    height: Float,
    array : Array<String>,
    onChange : (Int) -> Unit,
    expand: MutableState<Boolean>
) {
    Column(modifier = Modifier
        .height(height.dp)
        .verticalScroll(rememberScrollState())) {
        // Each click lambda is remembered under onChange, index and expand, so recompositions
        // reuse it. Clicking the third item calls onChange(2).
        array.forEachIndexed { index, item ->
            v(
                modifier = Modifier.width(60.dp),
                style = MaterialTheme.typography.bodySmall,
                text = item,
                color = MaterialTheme.colorScheme.onSurface,
                onClick = remember(onChange, index, expand) {
                    {
                        onChange(index)
                        // Runs after onChange, so the selection is reported before the list
                        // closes.
                        expand.value = false
                    }
                }
            )
        }
    }
}
