/*
 * Wraps a switch's current value and change handler into composable content that draws
 * CheckedSwitch.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.Composable

fun switchContent(
    value: Boolean,
    onCheckedChange: (Boolean) -> Unit,
): @Composable () -> Unit ={
    CheckedSwitch(
        value = value,
        onCheckedChange = onCheckedChange,
    )
}
