/*
 * Renders AppInfo with the captured app version and nullable company info. Invoke ignores its own
 * flags argument and instead passes the stored changed value, with its lowest bit set, through
 * updateChangedFlags.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.CompanyInfo
import screens.AppInfo

class AppInfoContent(
    private val appVersion: String,
    private val companyInfo: CompanyInfo?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        AppInfo(
            appVersion,
            companyInfo,
            composer,
            updateChangedFlags(changed or 0x1),
        )
    }
}
