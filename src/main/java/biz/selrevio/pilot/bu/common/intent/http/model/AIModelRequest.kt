/*
 * Groups a country code, model type text and AiModelType into one request value.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import biz.selrevio.protocol.camera.siyi.AiModelType

data class AIModelRequest(
    val countryCode: String,
    val modelType: String,
    val aiModeType: AiModelType
)
