/*
 * Builds Coil's memory cache, capped at a quarter (0.25) of the app's available memory.
 */
package biz.selrevio.pilot.app

import coil.memory.MemoryCache

internal class MemoryCacheFactory(private val application: MainApplication) : () -> MemoryCache {
    override fun invoke(): MemoryCache =
        MemoryCache.Builder(context = application)
            .maxSizePercent(percent = 0.25)
        .build()
}
