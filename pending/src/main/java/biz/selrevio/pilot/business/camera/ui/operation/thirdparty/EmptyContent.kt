package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composable

// Empty content
val EmptyContent: @Composable h0_2.() -> Unit = {}
