package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

/** Writes a fetched protocol list into the dialog's state. */
internal class ServiceListUpdater(
    private val serviceListState: MutableState<*>
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any) {
        (serviceListState as MutableState<Any?>).value = list
    }
}
