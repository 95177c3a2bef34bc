/*
 * Keeps every argument of one SettingItem call, along with its changed and default masks, so that
 * the same call can be replayed with unchanged inputs. The Composer and the int argument given on
 * restart come from Compose, and the int is not read.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Runs SettingItem again when its recompose scope restarts.
private class SettingItemContent(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val enable: Boolean,
    private val inputCallback: (String) -> Unit,
    private val clickCallback: (String) -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        // The stored changed flags are ORed with 1 and passed through updateChangedFlags, which
        // marks the replayed call as forced so that SettingItem runs its body instead of skipping
        // it. defaultMask is passed on unchanged, so the same parameters keep their default
        // values.
        SettingItem(
            modifier,
            title,
            value,
            enable,
            inputCallback,
            clickCallback,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}
