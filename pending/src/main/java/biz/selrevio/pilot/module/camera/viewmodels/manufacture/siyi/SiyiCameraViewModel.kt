/*
 * Adapts the shared camera control view model to the connected camera's model by choosing which
 * feature setups run once a connection is reported. onConnectionState first sets the AI type and
 * AI availability from the firmware stamp. It then picks a setup sequence from the model value in
 * routeFlow. onFrameTypeChanged re-runs the AI setups that fit the stored aiType and, for some
 * models, re-applies focus and the frame type after short delays. resolveNextFrameType and
 * resolveFrameTypes choose which frame type to use from what the camera reports for each stream.
 */
package biz.selrevio.pilot.module.camera.viewmodels.manufacture.siyi

import android.content.Context

import androidx.lifecycle.viewModelScope

import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.business.camera.viewmodels.AIData
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.protocol.camera.siyi.AiModelType
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.camera.siyi.SIYICameraFirmware

import app.log.Log2
import app.camera.CameraFrameType
import app.camera.StreamType

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subclass that reacts to the base class callbacks; aiType is the only state it keeps itself,
 * while the flows and setup methods come from CameraControlViewModel.
 */
class SiyiCameraViewModel(
    connectin: CameraConnection,
    streamType: StreamType,
    context: Context
) : CameraControlViewModel(connectin, streamType, context) {

    /**
     * Null until the first connection report. A disconnect sets UNDEFINED, the
     * non-ZT_NIGHT/MT11 path copies it from firmware, and those two models take AI_TYPE_HS.
     */
    @JvmField
    var aiType: AiModelType? = null

    /**
     * The base handler runs first, so the flows read below are consulted only after it has
     * processed the new state; the final Sub-stream check runs on both connect and disconnect.
     */
    override fun onConnectionState(state: Boolean) {
        super.onConnectionState(state)
        if (state) {
            // An unchecked cast: if stampFlow holds anything other than a SIYICameraFirmware, this
            // throws ClassCastException and none of the setup below runs.
            val info = stampFlow.value as SIYICameraFirmware
            Log2.log("onConnectionState, firmware: ${stampFlow.value}", "SIYIConnectionViewModel")

            // The choice here uses the model from the firmware stamp, while the feature sequences
            // further down use routeFlow.value. A camera can therefore take both this AI block and
            // a model-specific block, and ZT_3 and ZT_AD repeat the AI setup in their own blocks.
            if (info.model == CameraModel.ZT_NIGHT.value ||
                info.model == CameraModel.MT11.value
            ) {
                aiType = AiModelType.AI_TYPE_HS
                aiDataState.update { AIData(true, true, true) }
                setupAi()
                setupSettings()
                // The flag update loop runs in viewModelScope, so it is cancelled when the view
                // model is cleared rather than when the connection drops.
                viewModelScope.launch {
                    cameraFlagUpdateCoroutine()
                }
                startStatusPolling()
            } else {
                // Other models take the AI type the firmware reports. The three AIData flags then
                // follow it: SIGMA_STAR_369 enables only the first flag and skips setupSettings,
                // while HS enables all three.
                aiType = info.aiType
                when(aiType) {
                    AiModelType.AI_TYPE_SIGMA_STAR_369 -> {
                        aiDataState.update { AIData(true, false, false) }
                        setupAi()
                        startStatusPolling()
                    }
                    AiModelType.AI_TYPE_HS -> {
                        aiDataState.update { AIData(true, true, true) }
                        setupAi()
                        setupSettings()
                        viewModelScope.launch {
                            cameraFlagUpdateCoroutine()
                        }
                        startStatusPolling()
                    }
                    // UNDEFINED clears all three flags. A null or any other type leaves
                    // aiDataState as the base class left it.
                    AiModelType.UNDEFINED -> {
                        aiDataState.update { AIData(false, false, false) }
                    }
                    else -> {}
                }
            }

            Log2.log("requestBootAutoRecord, $cameraController", "ConnectionViewModel")
            // The flag query is launched for every model on connect, independent of the AI branch
            // above.
            viewModelScope.launch {
                queryFlagCoroutine()
            }
            setupStatusFlags()

            // Exactly one model block runs, matched in this order. A model value that matches none
            // of them gets no extra feature setup and no setupDone call.
            if (routeFlow.value == CameraModel.A2MINI.value) {
                setupRecord()
            } else if(routeFlow.value == CameraModel.ZT_NIGHT.value) {
                setupStream()
                setupTakePicture()
                setupTracking()
                setupCameraSwitch()
                setupTakePicture()
                setupWatermark()
                setupRecord()
                setupFocus()
                setupOsd()
                setupStorage()
                setupTemperature()
                setupZoom()
                setupLaser()
                setupPhotoMode()
                setupStream()
                setupTfCard()

                // setupDone follows the feature setups in each block that calls it. VIRTUAL_A9 and
                // the unmatched case never reach it.
                setupDone()
            } else if(routeFlow.value == CameraModel.VIRTUAL_A9.value) {
                setupOsd()
                viewModelScope.launch {
                    temperatureRangeLoader()
                }
                viewModelScope.launch {
                    stopStreamContinuation()
                }
            } else if(routeFlow.value == CameraModel.ZT_3.value) {
                // ZT_3 enables AI with all three flags from its route value alone, whatever the
                // firmware reported above.
                aiDataState.update { AIData(true, true, true) }
                setupAi()
                setupSettings()
                viewModelScope.launch {
                    cameraFlagUpdateCoroutine()
                }
                startStatusPolling()

                setupCameraSwitch()
                setupTakePicture()
                setupWatermark()
                setupRecord()
                setupFocus()
                setupOsd()
                setupStorage()
                setupTemperature()
                setupZoom()
                setupLaser()
                setupPhotoMode()
                setupTracking()
                setupStream()
                setupTfCard()
                setupDone()
            } else if(routeFlow.value == CameraModel.ZT_AD.value) {
                aiDataState.update { AIData(true, true, true) }
                setupAi()
                setupSettings()
                viewModelScope.launch {
                    cameraFlagUpdateCoroutine()
                }
                startStatusPolling()

                setupCameraSwitch()
                setupPhotoLens()
                setupModeAd()
                setupStatus()
                setupTakePicture()
                setupWatermark()
                setupRecord()
                setupFocus()
                setupOsd()
                setupStorage()
                setupTemperature()
                setupZoom()
                setupLaser()
                setupPhotoMode()
                setupTracking()
                setupStream()
                setupTfCard()
                setupDone()
            } else if(routeFlow.value == CameraModel.MT11.value) {
                setupCameraSwitch()
                setupPhotoLens()
                setupModeAd()
                setupStatus()
                setupTakePicture()
                setupWatermark()
                setupRecord()
                setupFocus()
                setupOsd()
                setupStorage()
                setupTemperature()
                setupZoom()
                setupDone()

                viewModelScope.launch {
                    thermalAiSrToggleAction(CameraFrameType.Zoom)
                }
            } else if(routeFlow.value == CameraModel.ZT30D.value || routeFlow.value == CameraModel.ZT30.value) {
                setupCameraSwitch()
                setupPhotoLens()
                setupModeAd()
                setupStatus()
                setupTakePicture()
                setupWatermark()
                setupRecord()
                setupFocus()
                setupDone()
            } else if(routeFlow.value == CameraModel.ZT6.value || routeFlow.value == CameraModel.RT6.value) {
                setupCameraSwitch()
                setupPhotoLens()
                setupModeAd()
                setupStatus()
                setupWatermark()
                setupRecord()
                setupFocus()
                setupDone()
            } else if (routeFlow.value == CameraModel.A8MINI.value) {
                viewModelScope.launch {
                    resultUpdateJob()
                }
                setupRecord()
                setupDone()
            } else if (routeFlow.value == CameraModel.ZR10.value) {
                setupRecord()
                setupDone()
            } else if (routeFlow.value == CameraModel.ZR30.value || routeFlow.value == CameraModel.ZR30D.value) {
                setupRecord()
                setupDone()
            } else if (routeFlow.value == CameraModel.FPV_4K_PRO.value) {
                setupDone()
            }
        } else {
            // On disconnect the AI type becomes UNDEFINED, so onFrameTypeChanged runs no AI setup
            // until the next connect assigns a type again.
            aiType = AiModelType.UNDEFINED
        }

        // AI is only offered on the main stream
        if (cameraStreamType == StreamType.Sub) {
            aiDataState.update { it.copy(supportAI = false) }
        }
    }

    /**
     * AI setup repeats only while supportAI is true, which also means only on the main stream
     * after a connect has enabled it. Which setups run depends on aiType, mirroring the connect
     * logic.
     */
    override fun onFrameTypeChanged(frameType: CameraFrameType, notify: Boolean) {
        super.onFrameTypeChanged(frameType, notify)

        val aiInfo = aiDataState.value
        if (aiInfo.supportAI) {
            if (aiType == AiModelType.AI_TYPE_HS) {
                setupAi()
                setupSettings()
            } else if (aiType == AiModelType.AI_TYPE_SIGMA_STAR_369) {
                setupAi()
            }
        }

        // The follow-up below is limited to these models. For example, ZT6, RT6, A8MINI and A2MINI
        // never get it.
        if (routeFlow.value == CameraModel.ZT_3.value ||
            routeFlow.value == CameraModel.ZR10.value ||
            routeFlow.value == CameraModel.ZR30.value ||
            routeFlow.value == CameraModel.ZR30D.value ||
            routeFlow.value == CameraModel.ZT30.value ||
            routeFlow.value == CameraModel.ZT30D.value ||
            routeFlow.value == CameraModel.MT11.value ||
            routeFlow.value == CameraModel.ZT_NIGHT.value ||
            routeFlow.value == CameraModel.ZT_AD.value
        ) {
            // A change to Wide gets no delayed follow-up; any other frame type triggers it.
            if (frameType != CameraFrameType.Wide) {
                viewModelScope.launch {
                    // The 500 ms wait comes before focus and the 200 ms wait before switching the
                    // frame type, so the two calls run in that order after the base handler. Each
                    // frame change launches a separate coroutine, so quick changes can overlap.
                    delay(500L)
                    setupFocus()
                    delay(200L)
                    switchFrameType(frameType = frameType)
                }
            }
        }
    }

    /**
     * Keeps the camera's current frame type if it is in the allowed list for the given type and
     * stream, else takes the first entry. For ZT30 Main given Zoom, a current Wide stays Wide,
     * while a current ZoomWide becomes Wide as the first entry. A type with no entries for the
     * stream leaves the list empty and the current frame type is kept. ZT6 with Sub and ZoomThermal is one
     * such case.
     */
    override suspend fun resolveNextFrameType(
        frameType: CameraFrameType,
        streamType: StreamType
    ): CameraFrameType {
        // The model comes from routeFlow at call time. ZT30D is handled by the final branch, not
        // the ZT30 one.
        val model = routeFlow.value
        if (model == CameraModel.ZT6.value || model == CameraModel.RT6.value) {
            val currentFrameType = resolveFrameTypes(streamType)
            // Frame types allowed next to the given one on dual-sensor models
            val frameTypes = mutableListOf<CameraFrameType>()
            if (streamType == StreamType.Sub) {
                if (frameType == CameraFrameType.Zoom) {
                    frameTypes.add(CameraFrameType.Thermal)
                } else if (frameType == CameraFrameType.Thermal) {
                    frameTypes.add(CameraFrameType.Zoom)
                } else if (frameType == CameraFrameType.Off) {
                    frameTypes.add(CameraFrameType.ZoomThermal)
                }
            } else if (streamType == StreamType.Main) {
                if (frameType == CameraFrameType.Zoom) {
                    frameTypes.add(CameraFrameType.Thermal)
                } else if (frameType == CameraFrameType.Thermal) {
                    frameTypes.add(CameraFrameType.Zoom)
                } else if (frameType == CameraFrameType.ZoomThermal) {
                    frameTypes.add(CameraFrameType.Off)
                }
            }

            // Worked case: ZT6 on Main given Zoom builds the list [Thermal]. A current Thermal
            // stays Thermal; any other current type gives Thermal.
            return if (frameTypes.contains(currentFrameType)) currentFrameType
            else frameTypes.firstOrNull() ?: currentFrameType
        } else if (model == CameraModel.ZT30.value) {
            val currentFrameType = resolveFrameTypes(streamType)
            // Frame types allowed next to the given one on three-sensor models
            val frameTypes = mutableListOf<CameraFrameType>()
            if (streamType == StreamType.Sub) {
                if (frameType == CameraFrameType.Zoom) {
                    frameTypes.add(CameraFrameType.Wide)
                    frameTypes.add(CameraFrameType.Thermal)
                    frameTypes.add(CameraFrameType.WideThermal)
                } else if (frameType == CameraFrameType.Wide) {
                    frameTypes.add(CameraFrameType.Zoom)
                    frameTypes.add(CameraFrameType.Thermal)
                    frameTypes.add(CameraFrameType.ZoomThermal)
                } else if (frameType == CameraFrameType.Thermal) {
                    frameTypes.add(CameraFrameType.Zoom)
                    frameTypes.add(CameraFrameType.Wide)
                    frameTypes.add(CameraFrameType.ZoomWide)
                }
            } else if (streamType == StreamType.Main) {
                if (frameType == CameraFrameType.Zoom) {
                    frameTypes.add(CameraFrameType.Wide)
                    frameTypes.add(CameraFrameType.Thermal)
                    frameTypes.add(CameraFrameType.WideThermal)
                } else if (frameType == CameraFrameType.Wide) {
                    frameTypes.add(CameraFrameType.Zoom)
                    frameTypes.add(CameraFrameType.Thermal)
                    frameTypes.add(CameraFrameType.ZoomThermal)
                } else if (frameType == CameraFrameType.Thermal) {
                    frameTypes.add(CameraFrameType.Zoom)
                    frameTypes.add(CameraFrameType.Wide)
                    frameTypes.add(CameraFrameType.ZoomWide)
                } else if (frameType == CameraFrameType.WideThermal) {
                    frameTypes.add(CameraFrameType.Zoom)
                } else if (frameType == CameraFrameType.ZoomWide) {
                    frameTypes.add(CameraFrameType.Thermal)
                } else if (frameType == CameraFrameType.ZoomThermal) {
                    frameTypes.add(CameraFrameType.Wide)
                }
            }

            return if (frameTypes.contains(currentFrameType)) currentFrameType
            else frameTypes.firstOrNull() ?: currentFrameType
        } else {
            // Every model other than ZT6, RT6 and ZT30 always gets Zoom, without querying the
            // camera.
            return CameraFrameType.Zoom
        }
    }

    /**
     * Reads the camera's current frame type for one stream from queryCameraInfo.
     */
    suspend fun resolveFrameTypes(streamType: StreamType): CameraFrameType {
        val frameTypes = cameraController?.queryCameraInfo()
        // A null controller, a null reply, or a reply without exactly two entries falls back to
        // Zoom.
        return if (frameTypes == null || frameTypes.size != 2) {
            CameraFrameType.Zoom
        } else {
            // Index 0 is used for Main and index 1 for any other stream type, so with a reply of
            // [Wide, Thermal] a Sub query returns Thermal.
            if (streamType == StreamType.Main) frameTypes[0]
            else frameTypes[1]
        }
    }
}
