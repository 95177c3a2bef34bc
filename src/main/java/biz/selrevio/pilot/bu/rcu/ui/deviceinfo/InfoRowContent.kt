/*
 * Composable lambda that renders one DeviceInfoRow from the title, data string and click callback
 * it was built with.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composable

private class InfoRowContent(
    private val title: String,
    private val data: String,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        DeviceInfoRow(title, data, onClick)
    }
}
