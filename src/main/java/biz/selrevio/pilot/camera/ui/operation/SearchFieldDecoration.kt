/*
 * Returns a composable that wraps a text field's inner field in a rounded row with a 40%-opaque
 * background. It reads searchQuery only to decide whether the hint shows and never writes it.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

// Decoration box of the search field: search icon, placeholder hint and the text field itself.
fun SearchFieldDecoration(
    searchQuery: MutableState<String>,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.4f),
                    shape = MaterialTheme.shapes.small
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicks go to NoOpAction, so the icon is decorative and tapping it changes nothing.
            IconButton(
                onClick = NoOpAction
            ) { SearchIcon() }
            // weight(1f) gives this box the row width left after the icon, so the hint and the
            // field stretch to the row's end.
            Box(
                modifier = Modifier.weight(1.0f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint shows only while the query has no characters; typing "7" hides it.
                // Reading the state here makes each edit recompose this check.
                if (searchQuery.value.length == 0) {
                    Text(
                        text = stringResource(id = R.string.came_input_group_number),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The hint and this box share the outer Box at the same start position, so the
                // typed text draws over the hint's place.
                Box(
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The inner field must be placed exactly once, or the text field has nothing
                    // to edit in.
                    innerTextField()
                }
            }
        }
}
