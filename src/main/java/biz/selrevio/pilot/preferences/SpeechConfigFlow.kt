/*
 * Decodes the JSON speech configuration in each preferences snapshot into a SpeechConfig and emits
 * it upstream. A blank value, a parse exception or a custom broadcast list that fails validation
 * all yield a default SpeechConfig(), so an entry missing name, type, condition or template never
 * reaches collectors.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import app.log.Log2
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SpeechConfigFlow(
    val upstream: FlowCollector<SpeechConfig>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val speechConfig = value[PreferenceKeys.speechConfig] ?: ""
        val gson = Gson()


        val speechConfigDefault = if (speechConfig.isNullOrBlank()) {
            SpeechConfig()
        } else {
            try {
                val parse = gson.fromJson(speechConfig, SpeechConfig::class.java)
                // Validate if customBroadcastList is present and valid
                // IMPORTANT: If we cannot parse correctly, OR if the list is corrupted,
                // we must fall back to default SpeechConfig()
                // instead of blindly trusting the corrupted data.
                val customList = parse.customBroadcastList

                // 1. 严格校验每一个元素
                var isValid = true
                // An empty or absent list skips the loop and stays valid here; an absent list is
                // rejected below.
                if (customList != null && customList.isNotEmpty()) {
                    for (item in customList) {
                        // One bad entry is enough: in a list of three where the second lacks a
                        // template, the whole config falls back to the default.
                        if (item.name == null || item.type == null || item.condition == null || item.template == null) {
                            isValid = false
                            break
                        }
                    }
                }

                // 2. 严格的兜底逻辑
                if (isValid && parse.customBroadcastList != null) {
                    // Both conditions are needed: a JSON object with no customBroadcastList passes
                    // the loop yet is still replaced by the default.
                    Log2.debug("speechConfigFlow: $parse", "UserPreferencesRepository")
                    parse
                } else {
                    Log2.info("Found corrupted data, resetting to default", "UserPreferencesRepository")
                    SpeechConfig()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SpeechConfig()
            }
        }
        upstream.emit(speechConfigDefault)
    }

}
