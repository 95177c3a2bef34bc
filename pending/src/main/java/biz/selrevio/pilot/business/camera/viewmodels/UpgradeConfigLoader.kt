/*
 * Reads config.json in the destination directory as UTF-8 and uses Gson to parse it into a list of
 * camera upgrade configs. It then launches StartUpgradeCoroutine in the settings view model's
 * scope with that list, the directory and the firmware. The upgrade runs on its own, and this call
 * returns once the coroutine is launched and the file is closed.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.CameraFirmware
import biz.selrevio.pilot.camera.model.CameraUpgradeConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.launch

internal class UpgradeConfigLoader(
    private val destDirectory: String,
    private val viewModel: CameraSettingViewModel,
    private val firmware: CameraFirmware
) {
    /**
     * The subclass keeps the generic List type, so Gson builds CameraUpgradeConfig elements.
     */
    class UpgradeConfigListType : TypeToken<List<CameraUpgradeConfig>>() {}

    suspend operator fun invoke() {
        val configPath = "$destDirectory/config.json"
        FileInputStream(configPath).use { fileInputStream ->
            val jsonReader = JsonReader(InputStreamReader(fileInputStream, Charsets.UTF_8))
            jsonReader.use { reader ->
                val upgradeConfigListType = UpgradeConfigListType()
                val upgradeConfigList: List<CameraUpgradeConfig> = Gson().fromJson(reader, upgradeConfigListType)
                val viewModel = viewModel
                val viewModelScope = viewModel.viewModelScope
                viewModelScope.launch(block = StartUpgradeCoroutine(upgradeConfigList, viewModel, destDirectory, firmware, null))
            }
        }
    }
}
