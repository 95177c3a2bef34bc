package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.slf4j.helpers.w

// Written for the rebuild: the dropdown the route setting pages (fence setting, waypoint pages)
// import under this name; it is the app's anchored dropdown layout (org.slf4j.helpers.w, which
// this package's components also call as DropdownLayout), with its default anchor and style.

/** Shows [content] in the app's dropdown while [expanded]; [onDismissRequest] runs on an outside tap. */
@Composable
fun DropdownLayout(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    w(expanded, onDismissRequest, content = content)
}
