/*
 * A zero-argument action that, each time it runs, passes its captured item to onConfirm.
 */
package biz.selrevio.pilot.app.compose.topbar

import kotlin.jvm.internal.Lambda

class ConfirmItemClick(
    private val onConfirm: (CellData) -> Unit,
    private val item: CellData,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onConfirm.invoke(item)
    }
}
