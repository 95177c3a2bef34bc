/*
 * Produces the column-scoped body of a flight mode card, made of a box that fills the available
 * space. Because the box fills the space, the whole card area responds to clicks, with the item's
 * name centred in it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

/** Card body with centered name. */
fun ItemCardContent(
    itemClick: () -> Unit,
    item: FlightModeItem,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { itemClick() },
        contentAlignment = Alignment.Center,
    ) {
        // No colour is set here, so the text takes the content colour provided by the enclosing
        // card.
        Text(
            text = item.name,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
