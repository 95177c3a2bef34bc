/*
 * Reads an optional JSON config from the secondary storage root into rcParameterConfigFlow; any
 * missing directory or file returns silently.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

internal fun RcuViewModel.loadRcuParameterConfig() {
    val externalFilesDirs = context.getExternalFilesDirs(null) ?: return
    // Index 1 is the secondary volume, absent when only primary storage exists.
    if (externalFilesDirs.size < 2) return
    // The config file sits at the root of the secondary external storage
    val secondaryDir = externalFilesDirs[1] ?: return
    // For example, /storage/ABCD/Android/data/app/files becomes
    // /storage/ABCD/rc_parameter_config.json.
    val configPath = secondaryDir.path.substringBefore("/Android/data") + "/rc_parameter_config.json"
    if (!File(configPath).exists()) return
    FileInputStream(configPath).use { stream ->
        JsonReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
            val config = Gson().fromJson(reader, RcParameterConfigTypeToken())
            rcParameterConfigFlow.update { config }
        }
    }
}
