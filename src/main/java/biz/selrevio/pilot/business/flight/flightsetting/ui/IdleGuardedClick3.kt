package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 按钮点击回调。
 *
 * 当 isRotating 为 false 时，以 3 触发 clickCallback。
 */
internal class IdleGuardedClick3(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // isRotating is a copy taken at construction, so later state changes are not seen.
        if (!isRotating) {
            clickCallback.invoke(3)
        }
    }
}
