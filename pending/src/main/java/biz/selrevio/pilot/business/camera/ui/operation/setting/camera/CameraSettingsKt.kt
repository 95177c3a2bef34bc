/*
 * Renders the camera settings panel: CameraFunctionSettings turns the support flags in
 * CameraFunctionSettingProps into tabs and shows one of four panels for the selected tab. The
 * panels read camera state from StateFlows on CameraControlViewModel through collectAsState and
 * send user changes back through its setters. Three of the four panels also start queries with
 * LaunchedEffect when they enter composition. SettingItem, TextInputItem and TextInputActionItem
 * are reusable rows that keep only local UI state and report choices through callbacks.
 * ObligateSettings covers itself with a blocking overlay while a temperature calibration or a
 * thermal balance runs.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.camera.model.TempLevel
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ObligateSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoOutputData
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.camera.ui.operation.siyi.settingLabelWidth
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.ui.common.component.TabItem
import biz.selrevio.pilot.airspace.database.settingItemBackground
import biz.selrevio.protocol.camera.siyi.CameraModel
import app.camera.CalibrationMode
import app.camera.CameraFrameType
import app.camera.ChannelFunction
import app.camera.CodecType
import app.camera.LensMotorState
import app.camera.SdCardState
import app.camera.VideoOutputType
import camerapanels.PictureInPictureSetting
import camerapanels.ThermalBalanceSettings
import camerapanels.ThermalFrame
import com.reebot.unigcs.R
import commonwidgets.InfoItem
import commonwidgets.TabBar
import kotlinx.coroutines.launch
import org.slf4j.helpers.M
import org.slf4j.helpers.n
import org.slf4j.helpers.w
import settingpanels.AdvancedSetting
import settingpanels.CapacityChart
import settingpanels.DefogSetting
import settingpanels.FrameDisplaySetting
import settingpanels.PaletteSetting
import settingpanels.ZoomSetting
import settingwidgets.CheckItem
import settingwidgets.ColorSetting
import settingwidgets.ExposureSetting
import settingwidgets.PhotoResolutionSetting
import settingwidgets.RadioItem
import settingwidgets.SwitchItem
import settingwidgets.optionRow

/**
 * The list is built once, when the file's top-level properties are initialised. The first argument
 * of each entry equals its position in the list, so position 0 is the 25fps entry and position 2
 * is the 5fps entry.
 */
val frameRateOptions = arrayListOf(
    FrameRateOption(0, "25fps"),
    FrameRateOption(1, "15fps"),
    FrameRateOption(2, "5fps"),
)

/**
 * Builds the tab list from the supported feature flags and shows the content of the selected tab.
 * The camera frame tab is always present.
 */
@Composable
fun CameraFunctionSettings(
    cameraFunctionSettingProps: CameraFunctionSettingProps,
    controlViewModel: CameraControlViewModel,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The camera frame tab is always added first, so the list is never empty and first() below
    // cannot throw.
    val settingItems = mutableListOf<TabItem<CameraLineOption>>(
        TabItem(
            icon = R.drawable.ic_camera_config,
            tag = CameraLineOption.CAMERA_FRAME
        )
    )
    // The video tab is added only when at least one video option is supported.
    cameraFunctionSettingProps.videoRecordSettingProps.takeIf {
        // When all six flags are false, takeIf yields null and the let block is skipped. When the
        // video tab is added, it always lands second, right after the camera frame tab.
        it.supportBootAutoRecord || it.supportRecordWatermark || it.supportStabilization ||
            it.supportVideoOutput || it.supportResolution || it.supportVideoFrame
    }?.let {
        settingItems.add(
            TabItem(
                icon = R.drawable.ic_video_config,
                tag = CameraLineOption.VIDEO_RECORD
            )
        )
    }
    // This tab depends on a flag of the top-level props, not of a nested props object. Example:
    // with no video options but channel config supported, the list becomes camera frame then
    // channel config, and the tab bar takes 60% of the width.
    cameraFunctionSettingProps.takeIf {
        it.supportChannelConfig
    }?.run {
        settingItems.add(
            TabItem(
                icon = R.drawable.ic_pass_config,
                tag = CameraLineOption.CHANNEL_CONFIG
            )
        )
    }
    // The reserved tab is added only when at least one of its five features is supported.
    cameraFunctionSettingProps.obligateSettingProps.takeIf {
        // The reserved tab is always appended last. With every group supported, the list holds
        // four tabs in the order camera frame, video, channel, reserved.
        it.supportUpdateInternet || it.supportThermalTempSet || it.supportZoomLensCalibration || it.supportVideoCodecType || it.supportSDCardInfo
    }?.run {
        settingItems.add(
            TabItem(
                icon = R.drawable.ic_obligate,
                tag = CameraLineOption.OBLIGATE
            )
        )
    }
    // This is remembered once, while settingItems is rebuilt on every recomposition. The tab bar
    // finds the selection by equality with a fresh item. If that tab is no longer present, the
    // selection falls back to the first tab.
    var tabItem: TabItem<CameraLineOption> by remember {
        // The initial value is the camera frame tab, because that tab is always at index 0.
        mutableStateOf(settingItems.first())
    }
    // Example: the reserved tab is selected, and then all five of its flags turn false. The
    // rebuilt list no longer contains that tab, so the selection is written back to the camera
    // frame tab during composition. Compose then runs this function again with the new value.
    if (tabItem !in settingItems) {
        tabItem = settingItems.first()
    }

    // The caller's modifier is applied to this Column, again to the inner tab bar Column, and
    // again to the panels below. Any padding or size it carries therefore takes effect at each of
    // those levels.
    Column(
        modifier = modifier
    ) {
        // The tab bar is hidden when only the camera frame tab exists.
        if (settingItems.size > 1) {
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The bar takes 80% of the width with four tabs and 60% with two or three.
                // selectedIndex never becomes -1, because the check above has already put tabItem
                // back into settingItems. onSelected receives a position in that same list.
                TabBar(
                    modifier = Modifier
                        .fillMaxWidth(if (settingItems.size > 3) 0.8f else 0.6f)
                        .padding(top = 4.dp, end = 8.dp),
                    items = settingItems,
                    height = 34,
                    selectedIndex = settingItems.indexOf(tabItem),
                    backgroundColor = Color.k,
                    onSelected = {
                        tabItem = settingItems[it]
                    }
                )
            }
        }
        // The spacer is kept even when the tab bar is hidden, so the panel always starts 8dp down.
        Spacer(modifier = Modifier.height(8.dp))
        // Each branch shows one panel. A tag not listed here leaves the area below the spacer
        // empty.
        when (tabItem.tag) {
            CameraLineOption.CAMERA_FRAME -> {
                // Only this panel receives onClick, which it passes on to its advanced section.
                PhotoFrameSettings(
                    cameraFunctionSettingProps.photoFrameSettingProps,
                    controlViewModel,
                    modifier,
                    onClick,
                )
            }

            CameraLineOption.VIDEO_RECORD -> {
                VideoRecordSettings(
                    cameraFunctionSettingProps.videoRecordSettingProps,
                    controlViewModel,
                    modifier,
                )
            }

            CameraLineOption.CHANNEL_CONFIG -> {
                // The channel configuration tab shows CaptureButtons, which reads everything it
                // needs from the view model and takes no props.
                CaptureButtons(
                    controlViewModel,
                )
            }

            CameraLineOption.OBLIGATE -> {
                // Switching away from this tab removes the panel from composition. When its SD
                // card section is shown, this runs the onDispose that stops SD card polling.
                ObligateSettings(
                    controlViewModel,
                    cameraFunctionSettingProps.obligateSettingProps,
                )
            }

            else -> {}
        }
    }
}

/**
 * Scrollable list of image settings, each shown only when its support flag is set.
 */
@Composable
fun PhotoFrameSettings(
    photoFrameSettingProps: PhotoFrameSettingProps,
    controlViewModel: CameraControlViewModel,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    // The scroll position is remembered only while this panel stays in composition. Switching to
    // another tab and back starts it again at the top.
    val scrollState = rememberScrollState()
    // It is collected here because two of the sections below depend on it.
    val simpleMode by controlViewModel.simpleMode.collectAsState()
    // The resolution section is given the flow's value, so a new choice appears only once the
    // photoResolution flow emits it.
    val photoResolution by controlViewModel.photoResolution.collectAsState()
    Column(
        modifier = modifier.verticalScroll(scrollState),
    ) {
        // Sections render top to bottom in this fixed order, and each appears only when its own
        // flag is set. A props object with every flag false gives an empty scrollable column.
        if (photoFrameSettingProps.supportLineFrame) {
            ThermalFrame(
                controlViewModel
            )
        }
        if (photoFrameSettingProps.supportPhotoResolution) {
            PhotoResolutionSetting(photoResolution) {
                controlViewModel.setPhotoResolution(it)
            }
        }
        // Exposure and colour controls are hidden in simple mode. The other sections ignore simple
        // mode.
        if (photoFrameSettingProps.supportExposureSetting && !simpleMode) {
            ExposureSetting(controlViewModel)
        }
        if (photoFrameSettingProps.supportColorSetting && !simpleMode) {
            ColorSetting(controlViewModel)
        }
        if (photoFrameSettingProps.supportPaletteSetting) {
            PaletteSetting(controlViewModel)
        }
        if (photoFrameSettingProps.supportFrameDisplay) {
            // FrameDisplaySetting, and ZoomSetting further down, receive the whole props object as
            // well as the view model.
            FrameDisplaySetting(controlViewModel, photoFrameSettingProps)
        }
        if (photoFrameSettingProps.supportPictureInPicture) {
            PictureInPictureSetting(controlViewModel)
        }
        if (photoFrameSettingProps.supportDefogSetting) {
            DefogSetting(controlViewModel)
        }
        if (photoFrameSettingProps.supportZoomSetting) {
            ZoomSetting(controlViewModel, photoFrameSettingProps)
        }
        if (photoFrameSettingProps.supportAdvancedSetting) {
            // onClick may be null and is passed through unchanged.
            AdvancedSetting(controlViewModel, onClick)
        }
    }
}

/**
 * 视频参数
 */
@Composable
fun VideoRecordSettings(
    videoRecordSettingProps: VideoRecordSettingProps,
    controlViewModel: CameraControlViewModel,
    modifier: Modifier = Modifier,
) {
    // All nine flows are read on every composition, whichever sections are shown. A change in any
    // one of them recomposes the whole panel.
    val bootAutoRecord by controlViewModel.bootAutoRecord.collectAsState()
    val recordWatermark by controlViewModel.recordWatermark.collectAsState()
    val recordResolution by controlViewModel.recordResolution.collectAsState()
    val videoOutput by controlViewModel.videoOutput.collectAsState()
    val stabilization by controlViewModel.stabilization.collectAsState()
    // The frame channel section indexes this by each option's index.
    val videoFrameStates by controlViewModel.videoFrameStates.collectAsState()
    val cameraFrameType by controlViewModel.cameraFrameType.collectAsState()
    val simpleMode by controlViewModel.simpleMode.collectAsState()
    val cameraType by controlViewModel.cameraType.collectAsState()
    // The context is used only by setVideoFrame in the frame channel section.
    val context = LocalContext.current
    // This is keyed on Unit, so it queries once when the panel enters composition. Later changes
    // to the props do not trigger another query.
    LaunchedEffect(Unit) {
        controlViewModel.queryRecordSettings(videoRecordSettingProps)
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The switch is given bootAutoRecord as its state, and a tap only calls setBootAutoRecord.
        // The shown position therefore follows the flow, not the tap.
        if (videoRecordSettingProps.supportBootAutoRecord) {
            // 开机自动录像
            SwitchItem(
                stringResource(R.string.boot_auto_record),
                bootAutoRecord,
                {
                    controlViewModel.setBootAutoRecord(it)
                },
                0.5f
            )
        }
        // Same pattern as the switch above, bound to recordWatermark and setRecordWatermark.
        if (videoRecordSettingProps.supportRecordWatermark) {
            SwitchItem(
                stringResource(R.string.record_watermark),
                recordWatermark,
                {
                    controlViewModel.setRecordWatermark(it)
                },
                0.5f
            )
        }
        if (videoRecordSettingProps.supportStabilization) {
            // Because it sits inside the if, the query runs each time this branch enters
            // composition, not only on the first display.
            LaunchedEffect(Unit) {
                controlViewModel.queryStabilization()
            }
            SwitchItem(
                stringResource(R.string.video_stabilization),
                stabilization,
                {
                    // setStabilization receives the new switch value, while the switch itself
                    // shows the stabilization flow.
                    controlViewModel.setStabilization(it)
                },
                0.5f
            )
        }
        if (videoRecordSettingProps.supportVideoOutput) {
            // The output choices are fixed in code. They depend neither on the props nor on the
            // camera type.
            Text(
                text = stringResource(R.string.video_output_mode),
                style = MaterialTheme.typography.n
            )
            Row(
                modifier = Modifier.optionRow()
            ) {
                // The list is rebuilt on each recomposition of this Row. Its labels are plain
                // literals, not string resources.
                val videoOutputs = arrayListOf(
                    VideoOutputData("HDMI", VideoOutputType.HDMI),
                    VideoOutputData("CVBS", VideoOutputType.CVBS),
                    VideoOutputData("Off", VideoOutputType.OFF),
                )
                for (output in videoOutputs) {
                    // An item is selected when videoOutput equals its type. If videoOutput matches
                    // none of the three types, no item is selected.
                    RadioItem(
                        output.title,
                        videoOutput == output.type,
                        {
                            controlViewModel.setVideoOutput(output.type)
                        },
                        0.5f
                    )
                }
            }
        }
        if (videoRecordSettingProps.supportResolution) {
            // The suffix appears only for ZT_AD. Example: ZT_AD with cameraFrameType Zoom shows
            // the record resolution label followed by the zoom suffix. Any other frame type, or
            // any other camera, shows the bare label. cameraType holds the raw value, so it is
            // compared with CameraModel's value.
            Text(
                text = stringResource(R.string.record_resolution) + if (cameraType == CameraModel.ZT_AD.value) {
                    when (cameraFrameType) {
                        CameraFrameType.Zoom -> stringResource(R.string.zoom_remake)
                        CameraFrameType.Wide -> stringResource(R.string.wide_remake)
                        else -> ""
                    }
                } else {
                    ""
                },
                style = MaterialTheme.typography.n
            )
            Row(
                modifier = Modifier.optionRow()
            ) {
                val resolutions = if (simpleMode &&
                    cameraType != CameraModel.MT11.value &&
                    cameraType != CameraModel.ZT_NIGHT.value
                ) {
                    // In simple mode only the first two resolutions are offered, except on MT11
                    // and ZT_NIGHT, which always get the full list. subList(0, 2) throws if the
                    // props carry fewer than two resolutions.
                    videoRecordSettingProps.resolutions.subList(0, 2)
                } else {
                    videoRecordSettingProps.resolutions
                }
                for (resolution in resolutions) {
                    // An item is selected only when both its resolution and its frame rate match.
                    // Two entries with the same resolution but different frame rates are therefore
                    // told apart. A null recordResolution selects none.
                    RadioItem(
                        resolution.label,
                        recordResolution?.resolution == resolution.resolution &&
                            recordResolution?.frameRate == resolution.frameRate,
                        {
                            controlViewModel.setRecordResolution(resolution)
                        },
                        0.5f
                    )
                }
            }
        }
        if (videoRecordSettingProps.supportVideoFrame) {
            Text(
                text = stringResource(R.string.video_frame),
                style = MaterialTheme.typography.n
            )
            // Unlike the other option rows, this Row starts from the caller's modifier instead of
            // a fresh Modifier.
            Row(
                modifier = modifier.optionRow()
            ) {
                // Each option's index is its position here. It is also the slot read from
                // videoFrameStates and the value passed to setVideoFrame, so these four entries
                // must stay in step with that state list.
                val frameChannels = arrayListOf(
                    FrameChannelOption(0, stringResource(R.string.frame_current)),
                    FrameChannelOption(1, stringResource(R.string.zoom)),
                    FrameChannelOption(2, stringResource(R.string.wide)),
                    FrameChannelOption(3, stringResource(R.string.thermal)),
                )
                // ZT_NIGHT and ZT_3 drop the entry at index 3.
                val channels = if (cameraType == CameraModel.ZT_NIGHT.value || cameraType == CameraModel.ZT_3.value) {
                    frameChannels.subList(0, 3)
                } else {
                    frameChannels
                }
                for (channel in channels) {
                    // On MT11 the entry at index 2 is never shown.
                    if (cameraType != CameraModel.MT11.value ||
                        (cameraType == CameraModel.MT11.value && channel.index != 2)
                    ) {
                        // Example: on MT11 the list keeps all four entries and the filter above
                        // drops index 2, so indices 0, 1 and 3 are shown. On ZT_3 the list is cut
                        // to indices 0 to 2, and all three are shown. A tap sends the context, the
                        // option's index and the new checked value.
                        CheckItem(
                            channel.title,
                            videoFrameStates[channel.index].enabled,
                            {
                                controlViewModel.setVideoFrame(context, channel.index, it)
                            },
                            0.5f
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one row for each of these channel functions: picture, auto focus, record, zoom and manual
 * focus, plus image stitching when it is supported. Every row offers the same camera_channel_array
 * entries and shows the stored function through CameraControlViewModel.channelName. On a choice,
 * each row sends the entry's text, not its position, to setChannelFunction.
 */
@Composable
fun CaptureButtons(
    controlViewModel: CameraControlViewModel,
) {
    // 拍照通道
    val pictureChannelOptions = stringArrayResource(R.array.camera_channel_array)
    // Each row below looks up its own entry by ChannelFunction.
    val channelFunctions by controlViewModel.channelFunctions.collectAsState()
    val supportImageStitching by controlViewModel.supportImageStitching.collectAsState()
    // Keyed on Unit, so the channel functions are queried once each time this panel enters
    // composition.
    LaunchedEffect(Unit) {
        controlViewModel.queryChannelFunctions()
    }
    // Every row has a fixed 25dp height, and rows sit 8dp apart inside a scrollable column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The list reports a position, and this lambda turns it into that entry's text before
            // calling setChannelFunction.
            SettingItem(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.camera_take_picture),
                value = CameraControlViewModel.channelName(channelFunctions[ChannelFunction.CAMERA_TAKE_PICTURE]),
                array = pictureChannelOptions,
                onClick = {
                    controlViewModel.setChannelFunction(ChannelFunction.CAMERA_TAKE_PICTURE, pictureChannelOptions[it])
                }
            )
        }
        Row(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same layout as the row above, bound to CAMERA_AUTOMATIC_FOCUS.
            SettingItem(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.camera_auto_focus),
                value = CameraControlViewModel.channelName(channelFunctions[ChannelFunction.CAMERA_AUTOMATIC_FOCUS]),
                array = pictureChannelOptions,
                onClick = {
                    controlViewModel.setChannelFunction(ChannelFunction.CAMERA_AUTOMATIC_FOCUS, pictureChannelOptions[it])
                }
            )
        }
        Row(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same layout, bound to CAMERA_RECORD.
            SettingItem(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.camera_record),
                value = CameraControlViewModel.channelName(channelFunctions[ChannelFunction.CAMERA_RECORD]),
                array = pictureChannelOptions,
                onClick = {
                    controlViewModel.setChannelFunction(ChannelFunction.CAMERA_RECORD, pictureChannelOptions[it])
                }
            )
        }
        Row(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same layout, bound to CAMERA_ZOOM.
            SettingItem(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.camera_zoom),
                value = CameraControlViewModel.channelName(channelFunctions[ChannelFunction.CAMERA_ZOOM]),
                array = pictureChannelOptions,
                onClick = {
                    controlViewModel.setChannelFunction(ChannelFunction.CAMERA_ZOOM, pictureChannelOptions[it])
                }
            )
        }
        Row(
            modifier = Modifier
                .height(25.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same layout, bound to CAMERA_MANUAL_FOCUS.
            SettingItem(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.camera_manual_focus),
                value = CameraControlViewModel.channelName(channelFunctions[ChannelFunction.CAMERA_MANUAL_FOCUS]),
                array = pictureChannelOptions,
                onClick = {
                    controlViewModel.setChannelFunction(ChannelFunction.CAMERA_MANUAL_FOCUS, pictureChannelOptions[it])
                }
            )
        }
        // The stitching row appears only when the camera reports support for it.
        if (supportImageStitching) {
            Row(
                modifier = Modifier
                    .height(25.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the five rows above, this row leaves composition whenever
                // supportImageStitching is false.
                SettingItem(
                    modifier = Modifier.weight(0.5f),
                    title = stringResource(R.string.camera_image_stitching_mode),
                    value = CameraControlViewModel.channelName(channelFunctions[ChannelFunction.CAMERA_IMAGE_STITCHING]),
                    array = pictureChannelOptions,
                    onClick = {
                        controlViewModel.setChannelFunction(ChannelFunction.CAMERA_IMAGE_STITCHING, pictureChannelOptions[it])
                    }
                )
            }
        }
    }
}

/**
 * A title followed by a bordered value box. Tapping the box opens a list of array entries. width
 * sets the width of that list, and titleWidth sets the width of the right-aligned title.
 */
@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    array: Array<String>,
    width: Dp = 100.dp,
    titleWidth: Dp = 100.dp,
    popupAnchorPosition: AnchorPosition = AnchorPosition.TOP_END,
    fillWidth: Boolean = true,
    onClick: (position: Int) -> Unit
) {
    // Each SettingItem owns its own flag, so opening one row's list does not affect another row.
    var showPopupItems by remember { mutableStateOf(false) }
    // With fillWidth false, the Column and the Row size to their content instead of taking the
    // full width.
    Column(
        modifier = if (fillWidth) modifier.fillMaxWidth() else modifier
    ) {
        Row(
            modifier = if (fillWidth) Modifier.fillMaxWidth() else Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is kept to one line within titleWidth and is right-aligned against the
            // value box.
            Text(
                text = title,
                modifier = Modifier.width(titleWidth),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = MaterialTheme.typography.o
            )
            // The size is applied before the padding, so the bordered area is 70dp by 30dp after
            // the 10dp start inset.
            Surface(
                modifier = Modifier
                    .size(80.dp, 30.dp)
                    .padding(start = 10.dp)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.A), MaterialTheme.shapes.b),
                shape = MaterialTheme.shapes.b,
                color = Color.k,
            ) {
                // The clickable fills the bordered area, so a tap anywhere in the value box sets
                // the flag.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            showPopupItems = true
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Long values are limited to one line.
                    Text(
                        text = value,
                        maxLines = 1
                    )
                }
            }
        }
        // w receives the flag, a lambda that clears it, and the anchor position, which defaults to
        // TOP_END. The trailing lambda builds the entry list.
        w(
            showPopupItems,
            {
                showPopupItems = false
            },
            popupAnchorPosition
        ) {
            Column(
                modifier = Modifier.width(width)
            ) {
                // Each entry becomes one text row. The Column's width comes from the width
                // parameter, 100dp by default. An empty array gives an empty Column.
                array.forEachIndexed { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Choosing an entry closes the list first, then reports the
                                // entry's position in array.
                                showPopupItems = false
                                onClick(index)
                            }
                    )
                }
            }
        }
    }
}

/**
 * A button that sends the current text, next to a text box that can be edited through an input
 * dialog. Confirmed input is kept locally until value changes.
 */
@Composable
fun TextInputActionItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean = true,
    inputCallback: (String) -> Unit,
    clickCallback: (String) -> Unit,
) {
    // Dialog visibility is local to this item.
    var showInputDialog by remember { mutableStateOf(false) }
    // Remembered without a key, so it starts from value at first composition. Later changes of
    // value reach it only through the effect below.
    var inputValue by remember { mutableStateOf(value) }
    // This is keyed on value, so any change from the caller overwrites a local edit that has not
    // been sent yet.
    LaunchedEffect(value) {
        inputValue = value
    }
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button sends inputValue, which is either the caller's value or the last
            // confirmed input. Example: value is "12" and the user confirms "15". inputCallback
            // gets "15", and a tap sends "15". If the caller then supplies "13", both the box and
            // the next tap use "13".
            Button(
                onClick = {
                    clickCallback(inputValue)
                },
                modifier = Modifier.height(32.dp),
                enabled = enabled,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            ) {
                Text(text = title)
            }
            // The weighted spacer pushes the text box to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = inputValue,
                modifier = Modifier
                    .width(100.dp)
                    .border(1.dp, MaterialTheme.colorScheme.A, MaterialTheme.shapes.a)
                    .clickable {
                        // enabled applies only to the button. The text box still opens the dialog
                        // when enabled is false.
                        showInputDialog = true
                    },
                textAlign = TextAlign.Center
            )
            if (showInputDialog) {
                // M is given the current inputValue, a dismiss lambda that clears showInputDialog,
                // and a confirm lambda. The confirm lambda stores the text, passes it to
                // inputCallback and leaves showInputDialog as it is.
                M(
                    title = title,
                    value = inputValue,
                    onDismissRequest = {
                        showInputDialog = false
                    },
                    onConfirm = {
                        inputValue = it
                        inputCallback(it)
                    }
                )
            }
        }
    }
}

/**
 * A title next to a text box that can be edited through an input dialog. Confirmed input is kept
 * locally and passed to inputCallback until value changes.
 */
@Composable
fun TextInputItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    inputCallback: (String) -> Unit,
) {
    // Same local state pattern as TextInputActionItem, without the send button.
    var showInputDialog by remember { mutableStateOf(false) }
    var inputValue by remember { mutableStateOf(value) }
    // Keyed on value, so a new value from the caller replaces any confirmed local text.
    LaunchedEffect(value) {
        inputValue = value
    }
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and the value box each take half the row through equal weights.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.o
            )
            Text(
                text = inputValue,
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, MaterialTheme.colorScheme.A, MaterialTheme.shapes.a)
                    .clickable {
                        showInputDialog = true
                    },
                textAlign = TextAlign.Center
            )
            if (showInputDialog) {
                // On confirm, the text is stored locally and reported. What happens to it next is
                // up to the caller's inputCallback.
                M(
                    title = title,
                    value = inputValue,
                    onDismissRequest = {
                        showInputDialog = false
                    },
                    onConfirm = {
                        inputValue = it
                        inputCallback(it)
                    }
                )
            }
        }
    }
}

/**
 * Network, codec, thermal calibration, zoom lens calibration, thermal balance and SD card
 * settings, each gated by its flag. Each section starts its own query when it enters composition.
 */
@Composable
fun ObligateSettings(
    controlViewModel: CameraControlViewModel,
    obligateSettingProps: ObligateSettingProps,
) {
    // The context is used only by resetThermalBalance.
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val cameraIp by controlViewModel.cameraIp.collectAsState()
    val videoCodec by controlViewModel.videoCodec.collectAsState()
    val thermalTempCaliData by controlViewModel.thermalTempCaliData.collectAsState()
    val lowTempLevel by controlViewModel.thermalLowTempLevel.collectAsState()
    val highTempLevel by controlViewModel.thermalHighTempLevel.collectAsState()
    controlViewModel.thermalBalanceBusy.collectAsState()
    // lensWorkMode, targetDistance and motorState drive the zoom lens section below.
    val lensWorkMode by controlViewModel.lensWorkMode.collectAsState()
    val targetDistance by controlViewModel.targetDistance.collectAsState()
    // cameraType chooses between the gain calibration block and, for RT6, the thermal balance
    // block.
    val cameraType by controlViewModel.cameraType.collectAsState()
    val motorState by controlViewModel.motorState.collectAsState()
    // Read only by the SD card section.
    val sdCardInfo by controlViewModel.sdCardInfo.collectAsState()
    // An empty string means the user has not entered anything. The Set button then falls back to
    // the camera's current value.
    var ipAddress by remember { mutableStateOf("") }
    // Same rule as ipAddress: an empty string means unedited. These two hold the gateway and the
    // netmask.
    var gateWayAddress by remember { mutableStateOf("") }
    var netmaskAddress by remember { mutableStateOf("") }
    // Controls the confirmation shown before setCameraIp is called.
    var showIpDialog by remember { mutableStateOf(false) }
    // Each overlay flag is set by a button or a launch below and cleared by the matching
    // completion step.
    var showTempCaliOverlay by remember { mutableStateOf(false) }
    var showThermalBalanceOverlay by remember { mutableStateOf(false) }
    // The scope is tied to this composition, so it is cancelled when ObligateSettings leaves
    // composition. That also cancels any thermal balance coroutine started from it.
    val coroutineScope = rememberCoroutineScope()
    // The confirmation lists exactly the three values that setCameraIp will receive.
    if (showIpDialog) {
        // n is passed an empty first argument and a message. The message puts the reset tip on its
        // own line, then one "label: value" line each for IP, gateway and netmask. Confirm calls
        // setCameraIp before clearing the flag. Dismiss only clears the flag and keeps the three
        // values as they are.
        n(
            "",
            stringResource(R.string.camera_reset_ip_tip) + "\n" +
                stringResource(R.string.camera_ip_set) + ": " + ipAddress + " \n" +
                stringResource(R.string.camera_gateway_set) + ": " + gateWayAddress + " \n" +
                stringResource(R.string.camera_mask_set) + ": " + netmaskAddress,
            stringResource(R.string.cancel),
            stringResource(R.string.confirm),
            onDismissRequest = {
                showIpDialog = false
            },
            onConfirm = {
                controlViewModel.setCameraIp(ipAddress, gateWayAddress, netmaskAddress)
                showIpDialog = false
            }
        )
    }
    // The Box stacks the scrolling settings and the overlays in the same area.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The network section: three editable boxes and a Set button that opens the
            // confirmation above.
            if (obligateSettingProps.supportUpdateInternet) {
                // Queried once each time this section enters composition.
                LaunchedEffect(Unit) {
                    controlViewModel.queryCameraIp()
                }
                // The box shows the camera's IP, or stays empty while cameraIp is null. A
                // confirmed edit only sets ipAddress; nothing is sent until the Set button and the
                // confirmation.
                TextInputItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_ip_set),
                    value = cameraIp?.ip ?: "",
                    inputCallback = {
                        ipAddress = it
                    }
                )
                Spacer(modifier = Modifier.size(5.dp))
                // Same as the IP row, storing the gateway in gateWayAddress.
                TextInputItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_gateway_set),
                    value = cameraIp?.gateway ?: "",
                    inputCallback = {
                        gateWayAddress = it
                    }
                )
                Spacer(modifier = Modifier.size(5.dp))
                // Same as the IP row, storing the netmask in netmaskAddress.
                TextInputItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_mask_set),
                    value = cameraIp?.netmask ?: "",
                    inputCallback = {
                        netmaskAddress = it
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                // Any field the user did not edit is filled with the camera's current value, so
                // the request always carries all three. If cameraIp is still null, empty strings
                // are sent. Once filled, these fields keep their values and no longer follow later
                // changes to cameraIp.
                Button(
                    onClick = {
                        if (ipAddress.isEmpty()) {
                            // Example: the user edited only the gateway. The click copies the
                            // camera's IP and netmask into the other two fields and leaves the
                            // edited gateway as typed.
                            ipAddress = cameraIp?.ip ?: ""
                        }
                        if (gateWayAddress.isEmpty()) {
                            gateWayAddress = cameraIp?.gateway ?: ""
                        }
                        if (netmaskAddress.isEmpty()) {
                            netmaskAddress = cameraIp?.netmask ?: ""
                        }
                        showIpDialog = true
                    },
                    modifier = Modifier.fillMaxWidth(0.5f),
                ) {
                    Text(stringResource(R.string.set))
                }
                Spacer(modifier = Modifier.size(10.dp))
                HorizontalDivider(color = MaterialTheme.colorScheme.a)
            }
            // Two fixed choices. Neither appears selected while videoCodec is null.
            if (obligateSettingProps.supportVideoCodecType) {
                Text(
                    text = stringResource(R.string.camera_enc_type),
                    style = MaterialTheme.typography.a
                )
                Row(
                    modifier = Modifier.optionRow()
                ) {
                    // Matching is by ordinal, so this item is selected when videoCodec's ordinal
                    // equals CodecType.H264.ordinal. The label is CodecType.H264.value.
                    RadioItem(
                        CodecType.H264.value,
                        videoCodec != null && videoCodec?.ordinal == CodecType.H264.ordinal,
                        {
                            controlViewModel.setVideoCodec(CodecType.H264)
                        },
                        0.5f
                    )
                    // Same matching as the H264 item, for HEVC.
                    RadioItem(
                        CodecType.HEVC.value,
                        videoCodec != null && videoCodec?.ordinal == CodecType.HEVC.ordinal,
                        {
                            controlViewModel.setVideoCodec(CodecType.HEVC)
                        },
                        0.5f
                    )
                }
            }
            // RT6 is excluded from the gain calibration and gets the thermal balance panel further
            // down instead, under the same supportThermalTempSet flag.
            if (obligateSettingProps.supportThermalTempSet && cameraType != CameraModel.RT6.value) {
                // Queried once each time this block enters composition.
                LaunchedEffect(Unit) {
                    controlViewModel.queryThermalTempCali()
                }
                // These hold the pending calibration values. They are seeded from the current
                // data, and the effect below resets all four whenever thermalTempCaliData changes,
                // which discards unsent edits.
                val lowTempLowGain = remember { mutableStateOf(thermalTempCaliData?.lowTempLowGain) }
                // All four rows convert input the same way: toIntOrNull turns "15" into 15 and
                // "abc" into null. For "abc", the box still shows the typed text, but the value
                // held for Set is null.
                val highTempLowGain = remember { mutableStateOf(thermalTempCaliData?.highTempLowGain) }
                val lowTempHighGain = remember { mutableStateOf(thermalTempCaliData?.lowTempHighGain) }
                val highTempHighGain = remember { mutableStateOf(thermalTempCaliData?.highTempHighGain) }
                LaunchedEffect(thermalTempCaliData) {
                    lowTempLowGain.value = thermalTempCaliData?.lowTempLowGain
                    highTempLowGain.value = thermalTempCaliData?.highTempLowGain
                    lowTempHighGain.value = thermalTempCaliData?.lowTempHighGain
                    highTempHighGain.value = thermalTempCaliData?.highTempHighGain
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.a)
                Text(
                    text = stringResource(R.string.camera_thermal_temp_cali),
                    style = MaterialTheme.typography.a
                )
                Spacer(modifier = Modifier.size(10.dp))
                // The button ignores the text it is handed. It shows the calibration overlay and
                // calls calibrateLowTempLowGain, whose callback hides the overlay again. The
                // overlay stays up until that callback runs.
                TextInputActionItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_low_temp_cali_low_gain),
                    value = thermalTempCaliData?.lowTempLowGain?.toString() ?: "",
                    inputCallback = {
                        lowTempLowGain.value = it.toIntOrNull()
                    },
                    clickCallback = {
                        showTempCaliOverlay = true
                        controlViewModel.calibrateLowTempLowGain {
                            showTempCaliOverlay = false
                        }
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                // Same flow as the row above, calling calibrateHighTempLowGain. The button is
                // disabled while lowTempLevel comes before TempLevel.LowTemp in that enum's order.
                TextInputActionItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_high_temp_cali_low_gain),
                    value = thermalTempCaliData?.highTempLowGain?.toString() ?: "",
                    enabled = lowTempLevel.ordinal >= TempLevel.LowTemp.ordinal,
                    inputCallback = {
                        highTempLowGain.value = it.toIntOrNull()
                    },
                    clickCallback = {
                        showTempCaliOverlay = true
                        controlViewModel.calibrateHighTempLowGain {
                            showTempCaliOverlay = false
                        }
                    }
                )
                // The wider gap separates the low-gain pair from the high-gain pair.
                Spacer(modifier = Modifier.size(30.dp))
                // Same flow as the first row, calling calibrateLowTempHighGain. This row has no
                // enabled condition.
                TextInputActionItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_low_temp_cali_high_gain),
                    value = thermalTempCaliData?.lowTempHighGain?.toString() ?: "",
                    inputCallback = {
                        lowTempHighGain.value = it.toIntOrNull()
                    },
                    clickCallback = {
                        showTempCaliOverlay = true
                        controlViewModel.calibrateLowTempHighGain {
                            showTempCaliOverlay = false
                        }
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                // Calls calibrateHighTempHighGain. It is gated by highTempLevel against the same
                // LowTemp threshold.
                TextInputActionItem(
                    modifier = Modifier.background(settingItemBackground),
                    title = stringResource(R.string.camera_high_temp_cali_high_gain),
                    value = thermalTempCaliData?.highTempHighGain?.toString() ?: "",
                    enabled = highTempLevel.ordinal >= TempLevel.LowTemp.ordinal,
                    inputCallback = {
                        highTempHighGain.value = it.toIntOrNull()
                    },
                    clickCallback = {
                        showTempCaliOverlay = true
                        controlViewModel.calibrateHighTempHighGain {
                            showTempCaliOverlay = false
                        }
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                // Each of the four values may be null: either never loaded, or not a valid
                // integer.
                Button(
                    onClick = {
                        controlViewModel.setThermalTempCali(
                            lowTempLowGain.value,
                            highTempLowGain.value,
                            lowTempHighGain.value,
                            highTempHighGain.value
                        )
                    },
                    modifier = Modifier.height(32.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.set))
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.a)
            }
            // The zoom lens calibration section.
            if (obligateSettingProps.supportZoomLensCalibration) {
                LaunchedEffect(Unit) {
                    // Queried once each time this section enters composition.
                    controlViewModel.queryZoomLensState()
                }
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = stringResource(R.string.camera_zoom_lens_cali),
                    style = MaterialTheme.typography.b
                )
                Spacer(modifier = Modifier.size(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // scale(0.8f) draws the button smaller without changing the space it takes in
                    // the Row.
                    Button(
                        onClick = {
                            controlViewModel.startZoomLensCalibration()
                        },
                        modifier = Modifier.scale(0.8f),
                    ) {
                        Text(stringResource(R.string.camera_zoom_lens_cali))
                    }
                    // No motor status text is shown until the first state arrives.
                    motorState?.let { state ->
                        Text(
                            text = when (state) {
                                // The when has no else branch, so it covers every LensMotorState
                                // value. A new value needs its own string here before this
                                // compiles.
                                LensMotorState.LENS_MOTOR_ERROR -> stringResource(R.string.camera_zoom_lens_motor_error)
                                LensMotorState.LENS_MOTOR_NORMAL -> stringResource(R.string.camera_zoom_lens_motor_normal)
                                LensMotorState.MOTOR_NOT_INITIALIZED -> stringResource(R.string.camera_zoom_lens_motor_not_initiallized)
                            },
                            style = MaterialTheme.typography.b
                        )
                    }
                }
                // The switch is on only in CALIBRATION mode. The Boolean from the switch is passed
                // straight to setLensWorkMode.
                SwitchItem(
                    stringResource(R.string.camera_zoom_lens_work_mode_zoom),
                    lensWorkMode == CalibrationMode.CALIBRATION,
                    {
                        controlViewModel.setLensWorkMode(it)
                    },
                    0.5f
                )
                // The target distance and the wide, tele and save buttons appear only in
                // calibration mode.
                if (lensWorkMode == CalibrationMode.CALIBRATION) {
                    // A null targetDistance is formatted into the resource text as an empty
                    // string.
                    Text(
                        text = stringResource(
                            R.string.camera_target_calibration_distance,
                            targetDistance?.toString() ?: ""
                        ),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.b
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The three buttons share the row equally through weight(1f).
                        Button(
                            onClick = {
                                controlViewModel.zoomLensToWide()
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp),
                        ) {
                            Text(stringResource(R.string.camera_zoom_lens_wide))
                        }
                        Button(
                            onClick = {
                                controlViewModel.zoomLensToTele()
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp),
                        ) {
                            Text(stringResource(R.string.camera_zoom_lens_tele))
                        }
                        // This Set button calls saveZoomLensCalibration.
                        Button(
                            onClick = {
                                controlViewModel.saveZoomLensCalibration()
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp),
                        ) {
                            Text(stringResource(R.string.set))
                        }
                    }
                }
            }
            // The RT6 block. Its two flows are collected only while this branch is composed.
            if (cameraType == CameraModel.RT6.value && obligateSettingProps.supportThermalTempSet) {
                val thermalBalanceMode by controlViewModel.thermalBalanceMode.collectAsState()
                val thermalBalanceEnabled by controlViewModel.thermalBalanceEnabled.collectAsState()
                // Arguments in order: current mode, mode setter, enabled flag, then the start,
                // stop and reset actions.
                ThermalBalanceSettings(
                    thermalBalanceMode,
                    {
                        controlViewModel.setThermalBalanceMode(it)
                    },
                    thermalBalanceEnabled,
                    {
                        // The overlay is cleared only when startThermalBalance returns normally.
                        // If that call throws, or the coroutine is cancelled, the overlay stays
                        // up.
                        coroutineScope.launch {
                            showThermalBalanceOverlay = true
                            controlViewModel.startThermalBalance()
                            showThermalBalanceOverlay = false
                        }
                    },
                    {
                        controlViewModel.stopThermalBalance()
                    },
                    {
                        // Reset is the only action here that needs the context.
                        controlViewModel.resetThermalBalance(context)
                    }
                )
            }
            // This divider is drawn whatever features are supported.
            HorizontalDivider()
            // The SD card section.
            if (obligateSettingProps.supportSDCardInfo) {
                LaunchedEffect(Unit) {
                    controlViewModel.querySdCardInfo()
                }
                // Polling stops when this branch leaves composition or the screen is disposed,
                // which pairs with the query started above.
                DisposableEffect(Unit) {
                    onDispose {
                        controlViewModel.stopSdCardInfoQuery()
                    }
                }
                // Nothing is shown until the first SD card info arrives.
                sdCardInfo?.let { info ->
                    if (info.state == SdCardState.MOUNTED_OK) {
                        // Only MOUNTED_OK shows the capacity chart. Every other state shows the
                        // status row in the else branch.
                        Column(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = stringResource(R.string.camera_sdcard_info),
                                style = MaterialTheme.typography.a
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // The 40dp chart receives total capacity and then available capacity,
                            // as received in sdCardInfo.
                            CapacityChart(
                                Modifier.size(40.dp),
                                info.totalCapacity,
                                info.availableCapacity
                            )
                            // Capacities are printed as received, with a GB suffix appended.
                            Text(
                                text = stringResource(R.string.camera_available_capacity) + ":" + info.availableCapacity + "GB",
                                style = MaterialTheme.typography.b
                            )
                            // Same format as the available capacity line, for the total.
                            Text(
                                text = stringResource(R.string.camera_total_capacity) + ":" + info.totalCapacity + "GB",
                                style = MaterialTheme.typography.b
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label and the detail text use different strings for LOW_SPACE,
                            // READ_ONLY and READ_ERROR. Any other state shows the generic SD card
                            // label with empty detail text.
                            InfoItem(
                                modifier = Modifier.size(settingLabelWidth),
                                text = when (info.state) {
                                    SdCardState.NOT_INSERTED -> stringResource(R.string.camera_card_not_inserted)
                                    SdCardState.MOUNT_FAILED -> stringResource(R.string.camera_card_inserted_mount_failed)
                                    SdCardState.LOW_SPACE -> stringResource(R.string.camera_card_status_low_space)
                                    SdCardState.READ_ONLY -> stringResource(R.string.camera_card_status_read_only)
                                    SdCardState.READ_ERROR -> stringResource(R.string.camera_card_status_read_error)
                                    else -> stringResource(R.string.txt_sd_card)
                                }
                            ) {
                            }
                            Text(
                                text = when (info.state) {
                                    SdCardState.NOT_INSERTED -> stringResource(R.string.camera_card_not_inserted)
                                    SdCardState.MOUNT_FAILED -> stringResource(R.string.camera_card_inserted_mount_failed)
                                    SdCardState.LOW_SPACE -> stringResource(R.string.camera_card_low_space)
                                    SdCardState.READ_ONLY -> stringResource(R.string.camera_card_read_only)
                                    SdCardState.READ_ERROR -> stringResource(R.string.camera_card_read_error)
                                    else -> ""
                                },
                                style = MaterialTheme.typography.b
                            )
                        }
                    }
                }
            }
            // A 10dp gap closes the scroll content.
            Spacer(modifier = Modifier.size(10.dp))
        }
        // The overlays are drawn after the scrolling column in the same Box, so they cover it.
        // Their pointerInput keeps taps from reaching the settings underneath.
        if (showTempCaliOverlay) {
            // This overlay is drawn before the balance overlay. If both flags are true, the
            // thermal balance overlay lies on top.
            TempCaliOverlay()
        }
        if (showThermalBalanceOverlay) {
            ThermalBalanceOverlay()
        }
    }
}

/**
 * A full-screen dimmed layer with a spinner, shown while thermal balance runs.
 */
@Composable
fun ThermalBalanceOverlay() {
    // The outer layer tints the whole area with Color.b at alpha 0.3. The centred card uses the
    // same colour at alpha 0.7, with 12dp corners and 16dp padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.b.copy(alpha = 0.3f))
            // Swallows touches while the overlay is shown
            .pointerInput(Unit) {
                detectTapGestures { }
            }
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .background(Color.b.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An indeterminate spinner; no progress value is passed.
                CircularProgressIndicator()
                Spacer(modifier = Modifier.height(8.dp))
                // The message is drawn in Color.e on the card.
                Text(
                    text = stringResource(R.string.camera_thermal_balance_doing),
                    color = Color.e
                )
            }
        }
    }
}

/**
 * A full-screen dimmed layer with a spinner, shown while a temperature calibration runs.
 */
@Composable
fun TempCaliOverlay() {
    // Same layout as ThermalBalanceOverlay. Only the message string differs.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.b.copy(alpha = 0.3f))
            // Swallows touches while the overlay is shown
            .pointerInput(Unit) {
                detectTapGestures { }
            }
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .background(Color.b.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                Spacer(modifier = Modifier.height(8.dp))
                // Shows the calibration-in-progress message from camera_thermal_temp_cali_doing.
                Text(
                    text = stringResource(R.string.camera_thermal_temp_cali_doing),
                    color = Color.e
                )
            }
        }
    }
}
