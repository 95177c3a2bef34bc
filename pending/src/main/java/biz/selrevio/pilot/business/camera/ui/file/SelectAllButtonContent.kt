/*
 * Draws the select-all button's label by comparing the number of current files with the number of
 * checked paths. It resolves select_all or Deselect, each with its own key, through
 * ViewModelUtilsKt.resolveStringResource, then shows the text with el.b in the style read from
 * z_2.L(composer). SelectAllToggle uses the same size test, so the label names what tapping the
 * toggle does.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.p
import androidx.compose.runtime.snapshots.d0_2
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt
import com.reebot.unigcs.R
import camera.media.CameraMediaFile

class SelectAllButtonContent(
    private val currentFiles: v4_2<List<CameraMediaFile>>,
    private val checkFilePathList: d0_2<String>
) : (o3_2, p, Int) -> Unit {
    override fun invoke(
        button: o3_2,
        composer: p,
        flags: Int
    ) {
        // Skip recomposition when the inputs are unchanged.
        if ((flags and 0x51) == 16) {
            // With flags 0x10 the masked value is 16 and this check runs; with 0x11 or 0x50 it is
            // not, and the label is always drawn.
            val w = composer as w_2
            if (w.H()) {
                w.V()
                return
            }
        }

        val key: Int
        val defaultRes: Int
        // Only sizes are compared, not contents: 5 files with 3 checked paths show select_all, and
        // 5 with 5 show Deselect.
        if (currentFiles.value.size != checkFilePathList.size) {
            key = -581015987
            defaultRes = R.string.select_all
        } else {
            key = -581015941
            defaultRes = R.string.Deselect
        }

        val labelText = ViewModelUtilsKt.resolveStringResource(
            composer as w_2,
            key,
            defaultRes,
            composer,
            false
        )

        el.b(
            labelText,
            null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false,
            0, 0, null,
            androidx.compose.material3.z_2.L(composer).i,
            composer, 0, 0, 65534
        )
    }
}
