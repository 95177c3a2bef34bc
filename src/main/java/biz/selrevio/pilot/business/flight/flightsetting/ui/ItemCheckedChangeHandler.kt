/*
 * Writes each new Boolean into itemChecked first and then passes the same value to
 * checkedCallback, so the callback runs with the state already updated.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class ItemCheckedChangeHandler(
    private val checkedCallback: Function1<Boolean, Unit>,
    private val itemChecked: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<Boolean, Unit> {

    override fun invoke(b: Boolean) {
        itemChecked.value = b
        checkedCallback.invoke(b)
    }
}
