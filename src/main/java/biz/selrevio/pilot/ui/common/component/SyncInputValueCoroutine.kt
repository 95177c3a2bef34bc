/*
 * A suspend block that copies value into inputValue once, without suspending and without using its
 * scope.
 */
package biz.selrevio.pilot.ui.common.component

class SyncInputValueCoroutine(
    private val value: String,
    private val inputValue: androidx.compose.runtime.MutableState<String>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        inputValue.value = value
    }
}
