/*
 * Adapts a child selection into the two-argument onClick, passing the parent item's id first and
 * the chosen child's id second.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class ClipScrollTabSettingChildClick(
    private val onClick: (Any, Any?) -> Unit,
    private val item: DropDownClipScrollTabItemData,
) : (ChildItem) -> Unit {
    override fun invoke(childItem: ChildItem) {
        onClick(item.id, childItem.id)
    }
}
