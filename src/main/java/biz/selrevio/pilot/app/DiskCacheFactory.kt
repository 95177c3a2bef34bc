/*
 * Builds Coil's disk cache in an image_cache folder under the app cache directory, capped at 2
 * percent of disk space.
 */
package biz.selrevio.pilot.app

import coil.disk.DiskCache
import okio.Path.Companion.toOkioPath

internal class DiskCacheFactory(private val application: MainApplication) : () -> DiskCache {
    override fun invoke(): DiskCache =
        DiskCache.Builder()
            .directory(application.cacheDir.resolve("image_cache").toOkioPath())
            .maxSizePercent(percent = 0.02)
        .build()
}
