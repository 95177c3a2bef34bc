/*
 * Wraps a click handler into composable content that draws ClickButton.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.Composable

fun clickButtonContent(onClick: () -> Unit): @Composable () -> Unit = {
    ClickButton(
        onClick = onClick,
    )
}
