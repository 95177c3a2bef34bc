package biz.selrevio.pilot.airspace.database

import com.tencent.mmkv.MMKV

/**
 * Returns the default [MMKV] instance; fails if MMKV has not been initialised yet.
 */
object MmkvProvider : () -> MMKV {

    override fun invoke(): MMKV {
        // A null root dir throws here before the check; an empty one fails the check with the
        // message.
        val rootDir = MMKV.getRootDir()!!
        check(rootDir.length > 0) {
            "MMKV not initialized — ensure MainApplication.onCreate runs first"
        }
        return MMKV.defaultMMKV()
    }
}
