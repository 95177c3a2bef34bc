package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.slf4j.helpers.H

/**
 * The transfer progress bar at [progress] (0..1): the shared rounded progress bar (H) that
 * UpgradeProgressCardContent draws for the same card.
 */
@Composable
fun LoadingIndicator(modifier: Modifier, progress: Float) = H(modifier = modifier, progress = progress)
