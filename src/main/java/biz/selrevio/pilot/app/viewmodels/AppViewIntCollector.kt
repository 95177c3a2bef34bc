/*
 * Stores each received Int into the view model's count, overwriting the previous value.
 */
package biz.selrevio.pilot.app.viewmodels

class AppViewIntCollector(
    private val viewModel: AppViewModel,
) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        val intValue: Int = value
        viewModel.count = intValue
    }
}
