/*
 * Removes the given GoogleMarker from the owner's markers through the -= operator, with owner as
 * receiver.
 */
package biz.selrevio.map.manufacturer.google

class RemoveMarkerAction(
    private val owner: GoogleMapImpl
) : Function1<GoogleMarker, Unit> {
    override fun invoke(
        modifier: GoogleMarker
    ) = owner.run {
        markers -= modifier
    }
}
