/*
 * Builds a callback that opens a menu by setting the expanded flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

internal fun ExpandMenuLambda(
    expanded: MutableState<Boolean>,
): () -> Unit =
    {
        expanded.value = true
    }
