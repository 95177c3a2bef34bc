/*
 * Turns a tab item click into a call of onClick with that item's tag.
 */
package biz.selrevio.pilot.ui.common.component

class ItemClickAction(
    private val onClick: (Any) -> Unit,
    private val item: TabItem
) : () -> Unit {
    override fun invoke() {
        onClick(item.tag)
    }
}
