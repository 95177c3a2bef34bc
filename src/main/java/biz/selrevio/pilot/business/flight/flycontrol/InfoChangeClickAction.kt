/*
 * Invokes the optional click callback; when it is null, a click does nothing.
 */
package biz.selrevio.pilot.business.flight.flycontrol

/** InfoItem 的点击 Action。 */
internal class InfoChangeClickAction(
    private val onInfoChangeClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onInfoChangeClick?.invoke()
    }
}
