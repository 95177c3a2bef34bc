/*
 * Click handler that opens the civil aviation drone login web page through the platform
 * UriHandler.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.ActivityNotFoundException
import androidx.compose.ui.platform.UriHandler
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

internal class OpenCaacLoginAction(private val uriHandler: UriHandler, private val viewModel: AppSettingViewModel) : () -> Unit {
    override fun invoke() {
        try {
            uriHandler.openUri("https://uas.caac.gov.cn/login")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
