/*
 * Reports a click on the item itself through onClick, passing the item's id and null as the child
 * id.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class ClipScrollTabSettingItemClick(
    private val onClick: (Any, Any?) -> Unit,
    private val item: DropDownClipScrollTabItemData,
) : () -> Unit {
    override fun invoke() {
        onClick(item.id, null)
    }
}
