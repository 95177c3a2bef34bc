/*
 * Acts as a stored composable body that redraws showDirectoryPicker with a fixed context and view
 * model.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.showDirectoryPicker
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel

class ImageTransmitScreenContent2(
    private val context: Context,
    private val viewModel: ImageTransmitViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit {
    
    override fun invoke(p1: Composer, i: Int) {
        // The incoming int is ignored; the stored changed flags, with their lowest bit set, go
        // through updateChangedFlags.
        showDirectoryPicker(
            context,
            viewModel,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
