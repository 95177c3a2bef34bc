package biz.selrevio.pilot.ui.common.component

/**
 * Copies the value captured at construction into inputValue when launched; scope is not used.
 */
class SyncInputValueCoroutine(
    private val value: String,
    private val inputValue: androidx.compose.runtime.x1<String>,
) : suspend (kotlinx.coroutines.e0_2) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.e0_2) {
        inputValue.value = value
    }
}
