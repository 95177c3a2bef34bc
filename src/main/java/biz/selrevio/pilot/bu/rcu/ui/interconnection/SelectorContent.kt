/*
 * Packs a title, shown value, label-value options and selection handler into composable content
 * that draws DropdownSelector.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.Composable

fun <T> selectorContent(
    title: String,
    value:String,
    list: List<Pair<String, T>>,
    onClick: (T) -> Unit,
): @Composable () -> Unit = {
    DropdownSelector(
         title = title,
        value = value,
        list = list,
        onClick = onClick,
    )
}
