/*
 * Private composable that lays out a text field's decoration: the field goes in a box that fills
 * the remaining width, with a clickable search icon after it. On a click the icon passes inputText
 * to searchClick, so the caller owns both the text and what a search does.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun SearchBarContent(
    modifier: Modifier,
    searchClick: (String) -> Unit,
    inputText: String,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is applied to both the Row and this Box, so any size or padding it
        // carries affects both; weight(1f) gives the field the width left after the 30 dp icon.
        Box(
            modifier = modifier
                .weight(1f)
        ) {
            innerTextField()
        }
        // A click reports inputText as it was at the latest composition, not text read from the
        // field.
        Icon(
            Icons.Outlined.Search,
            "",
            Modifier
                .size(30.dp)
                .clickable(
                    onClick = { searchClick(inputText) }
                ),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
