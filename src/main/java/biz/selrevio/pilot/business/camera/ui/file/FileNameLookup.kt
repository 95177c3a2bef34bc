/*
 * Returns the name of the file at index in currentFiles' current list; an index outside the list
 * throws.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.State
import camera.media.CameraMediaFile

class FileNameLookup(
    private val currentFiles: State<List<CameraMediaFile>>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return currentFiles.value[index].name
    }
}
