/*
 * Navigates to the telemetry log route, which must be a registered destination or navigate throws.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.navigation.NavHostController

class NavigateTelemetryLog(
    private val navController: NavHostController,
): () -> Unit {
    override fun invoke() {
        this.navController.navigate("page_telemetry_log")
    }
}
