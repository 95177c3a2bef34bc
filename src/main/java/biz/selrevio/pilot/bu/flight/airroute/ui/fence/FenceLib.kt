/*
 * Shows a foldable side panel that lists electronic fences from FenceLibViewModel, filtered by a
 * search name, and routes select, edit and delete taps on each fence card to the caller or to the
 * view model. FenceLib collects the view model's fences state and calls listFence again whenever
 * the search text changes. It renders each entry as a FenceItem inside a LazyColumn. A delete tap
 * only records the fence in local state; a ConfirmDialog then deletes it, reloads the list with
 * the current filter and clears the pending fence. A toggle icon hides the panel and moves itself
 * sideways by the panel's measured width.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import android.icu.text.SimpleDateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel

import com.reebot.unigcs.R

import kotlinx.coroutines.launch

import java.util.Date
import java.util.Locale

/**
 * Draws one fence as a fixed 260 by 150 dp card. A tap anywhere on the card calls onClick, while
 * the edit and delete icons run their own handlers. onDelete has no default, so every caller must
 * supply one.
 */
@Composable
fun FenceItem(
    fence: ElectronicFence,
    onClick: () -> Unit = {},
    onEdit: () -> Unit = {},
    onDelete: () -> Unit
) {

    Card(
        modifier = Modifier.clickable(onClick = onClick).size(260.dp, 150.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weights 4 and 1 split the row so this text column gets four fifths of the width
            // and the icon column one fifth.
            Column(
                modifier = Modifier.weight(4f, true).fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_air_route_indicator),
                        contentDescription = null,
                    )
                    Text(text = fence.name, style = MaterialTheme.typography.labelLarge)
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the mode's name exactly as stored, with no lookup in string resources.
                    Text(
                        text = fence.fence.mode.name,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // A createdTime of 0 counts as unset, so the date line is left out. Any other
                    // value is read as epoch milliseconds and formatted as year-month-day in the
                    // default locale.
                    if (fence.createdTime != 0L) {
                        Text(
                            text = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(Date(fence.createdTime)),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }

            // The edit and delete icons have their own clickable modifiers, so a tap on them does
            // not also trigger the card's onClick.
            Column(
                modifier = Modifier.weight(1f, true).fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_air_route_edit),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onEdit),
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_air_route_delete),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onDelete)
                )
            }
        }
    }
}

@Composable
fun FenceLib(
    modifier: Modifier,
    onFenceSelect: (ElectronicFence) -> Unit,
    onFenceEdit: (ElectronicFence) -> Unit,
    viewModel: FenceLibViewModel = hiltViewModel(),
) {
    // The list redraws each time the view model's fences state changes.
    val fences by viewModel.fences.collectAsState()
    var name by remember { mutableStateOf("") }

    var fold by remember { mutableStateOf(false) }
    // Holds the panel's last measured width in pixels. onSizeChanged writes it and the fold
    // animation reads it. It is kept as a state holder rather than a delegate, so it is accessed
    // through intValue.
    var foldWidth = remember { mutableIntStateOf(0) }

    // When folded, the icon's offset animates to the panel width, so a 600 px wide panel moves the
    // icon 600 px along x. Unfolding animates it back to zero.
    val foldOffSet by animateIntOffsetAsState(
        targetValue = if (fold) IntOffset(foldWidth.intValue, 0) else IntOffset.Zero,
    )

    // Holds the fence awaiting delete confirmation. A non-null value shows the dialog, and null
    // hides it.
    var fenceToBeDelete by remember { mutableStateOf<ElectronicFence?>(null) }
    val scope = rememberCoroutineScope()

    // Runs once on first composition and again on every change to name. Each new run cancels the
    // previous one if it is still active, so only the latest filter is applied.
    LaunchedEffect(name) {
        viewModel.listFence(name)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            modifier = Modifier
                .offset {
                    // The offset is read inside the lambda at placement time, so the animation
                    // moves the icon without recomposing this Row.
                    foldOffSet
                }
                .background(
                    MaterialTheme.colorScheme.surfaceContainerLowest,
                    MaterialTheme.shapes.extraSmall
                )
                .padding(4.dp)
                .clickable { fold = !fold },
            painter = painterResource(
                id = if (fold) R.drawable.ic_indent_left else R.drawable.ic_indent_right
            ),
            contentDescription = ""
        )



        // On enter, the panel starts shifted by half its own width and fades in from 30% alpha.
        // For example, a 400 px wide panel starts 200 px off. On exit it slides by half its width
        // and fades out fully.
        AnimatedVisibility(
            visible = !fold,
            enter = slideInHorizontally(initialOffsetX = {
                it / 2
            }) + fadeIn(initialAlpha = 0.3f),
            exit = slideOutHorizontally(targetOffsetX = {
                it / 2
            }) + fadeOut()

        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .onSizeChanged { foldWidth.intValue = it.width },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = stringResource(id = R.string.fence_lib),
                    style = MaterialTheme.typography.titleMedium
                )

                HorizontalDivider()

                // Each keystroke updates name, which restarts the LaunchedEffect above and reloads
                // the filtered list.
                OutlinedTextField(
                    value = name,
                    onValueChange = {
                        name = it
                    },
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                )

                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {

                    // Each card's lambdas capture that card's own fence, so the callbacks act on
                    // the right entry.
                    items(fences) {
                        FenceItem(
                            it,
                            onClick = { onFenceSelect(it) },
                            onEdit = { onFenceEdit(it) },
                            onDelete = {
                                fenceToBeDelete = it
                            },
                        )
                    }
                }
            }
        }

    }


    // The dialog sits outside the Row, so it is shown even when the panel is folded.
    if (fenceToBeDelete != null) {
        ConfirmDialog(
            message = stringResource(id = R.string.whether_delete_fence),
            onConfirm = {
                scope.launch {
                    // The steps run in order: delete, then reload the list with the current search
                    // name so the removed fence disappears, then clear the pending fence, which
                    // closes the dialog only after both calls finish.
                    viewModel.deleteFence(arrayOf(fenceToBeDelete!!))
                    viewModel.listFence(name)
                    fenceToBeDelete = null
                }
            },
            onDismiss = {
                fenceToBeDelete = null
            }
        )
    }
}
