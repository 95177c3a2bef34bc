/*
 * Draws one pager page for a camera file. For the given page it stores that file's url in url,
 * then builds an image request from the same url and draws it with ButtonComponents.FileImage,
 * passing a painter for ic_camera_file_default alongside. The url serves as the request data and
 * as both the memory and disk cache keys, so each image is cached under its file's url.
 */
package biz.selrevio.pilot.business.camera.ui.file

import android.content.Context
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.pager.g0_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.ui.layout.k_2
import androidx.compose.ui.platform.a2_2
import com.reebot.unigcs.R
import components.ButtonComponents
import image.ImageRequestBuilder
import camera.media.CameraMediaFile
import app.ui.screens.SettingsComposablesKt

class FilePagerPage(
    private val files: v4_2<List<CameraMediaFile>>,
    private val url: x1<String?>
) : (g0_2, Int, p, Int) -> Unit {
    override fun invoke(
        scope: g0_2,
        page: Int,
        composer: p,
        flags: Int
    ) {
        // page indexes files.value directly, so it must be below the list size or the lookup
        // throws; a file whose url is null stores null here.
        url.value = files.value[page].url

        val composerImpl = composer as w_2
        val context = composerImpl.n(a2_2.b) as Context
        val builder = ImageRequestBuilder(context).also { request ->
            request.data = files.value[page].url
            request.prepare()
            request.memoryCacheKey = files.value[page].url
            request.diskCacheKey(files.value[page].url)
        }

        ButtonComponents.FileImage(
            builder.build(),
            q3_2.c,
            SettingsComposablesKt.loadResourcePainter(R.drawable.ic_camera_file_default, composerImpl),
            null,
            k_2.a,
            composerImpl,
            4536,
            64496
        )
    }
}
