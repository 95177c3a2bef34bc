package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty content
val EmptyContent: @Composable ColumnScope.() -> Unit = {}
