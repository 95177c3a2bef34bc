/*
 * Shows a titled grid of cell options, four per row, with one square card per CellData entry
 * showing its name. The card whose cell equals currentCellCount gets the primaryContainer color.
 * Tapping any card passes that entry's cell to onConfirm. The highlight moves only when the caller
 * supplies a new currentCellCount, because this class keeps no state of its own.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

// 选择内容
class CellSelectionContent(
    private val items: List<CellData>,
    private val currentCellCount: Int,
    private val onConfirm: (Int) -> Unit,
) {


    @Composable
    operator fun invoke() {
        Column(modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth()) {
            Text(
                text = stringResource(R.string.flight_volt_cell_select),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
            // Fixed(4) columns with aspectRatio(1f) cards make each card a square about a quarter
            // of the row width, less spacing. For example, 10 entries fill rows of 4, 4 and 2. An
            // empty list leaves only the title.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                contentPadding = PaddingValues(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Matching is by cell value, so two entries that share a cell equal to
                // currentCellCount are both highlighted. Unselected cards use the default card
                // container color.
                items(items) { item ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        shape = MaterialTheme.shapes.small,
                        colors = CardDefaults.cardColors(
                            containerColor = if (currentCellCount == item.cell) MaterialTheme.colorScheme.primaryContainer else CardDefaults.cardColors().containerColor
                        ),
                    ) {
                        // clickable is applied before padding, so the whole card face, including
                        // its 6dp inner padding, responds to a tap.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable { onConfirm.invoke(item.cell) }
                                .padding(6.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = item.name,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }
        }
    }
}
