/*
 * Composable text for the select-all button: it shows the select_all string while the number of
 * checked paths differs from the number of directories, and the Deselect string once they match.
 * ToggleSelectAllAction uses the same count test, so the label names what its next call does.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import camera.media.Directory
import com.reebot.unigcs.R

/**
 * 全选/取消全选按钮的文字
 */
class SelectAllButtonLabel(val directories: v4_2<List<Directory>>, val checkFilePathList: SnapshotStateList<String>) :
    callbacks.ThreeArgCallback<o3_2, androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(p1: o3_2, p2: androidx.compose.runtime.p, p3: Int) {

        // The label is built unless p3 masked with 0x51 equals 0x10 and H() returns true, in which
        // case V() is called instead; e.g. p3 0x11 masks to 0x11 and always builds, while p3 0x10
        // depends on H().
        if (((p3 and 0x51) != 0x10 || !(p2 as androidx.compose.runtime.w_2).H())) {
            val composer = p2 as androidx.compose.runtime.w_2
            // Counts alone decide: 4 directories with 2 checked paths show select_all, 4 with 4
            // show Deselect, and an empty directory list with nothing checked shows Deselect.
            val v = if (directories.value.size != checkFilePathList.size) resolveStringResource(
                composer,
                -581016898,
                R.string.select_all,
                composer, false
            ) else resolveStringResource(
                composer,
                -581016852,
                R.string.Deselect,
                composer, false
            )

            // The chosen text goes to el.b along with the i value of z_2.L(p2) and the composer.
            el.b(
                v,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                androidx.compose.material3.z_2.L(p2).i,
                p2,
                0,
                0,
                0xfffe
            )
        } else {
            (p2 as androidx.compose.runtime.w_2).V()
        }
    }

}
