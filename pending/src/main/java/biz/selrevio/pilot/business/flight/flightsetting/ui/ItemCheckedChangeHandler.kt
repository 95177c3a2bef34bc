package biz.selrevio.pilot.business.flight.flightsetting.ui

class ItemCheckedChangeHandler(
    private val checkedCallback: g9.c_2<Boolean, Unit>,
    private val itemChecked: androidx.compose.runtime.x1<Boolean>
) : kotlin.jvm.internal.l_2<Unit>(1),
    g9.c_2<Boolean, Unit> {

    /**
     * Local state is updated before checkedCallback runs, so the callback already sees the new
     * value.
     */
    override fun invoke(b: Boolean) {
        itemChecked.value = b
        checkedCallback.invoke(b)
    }
}
