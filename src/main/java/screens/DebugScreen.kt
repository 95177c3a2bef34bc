package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.log.Log2
import biz.selrevio.pilot.app.debug.CameraClick
import biz.selrevio.pilot.app.debug.IndentRightIconContent
import biz.selrevio.pilot.app.debug.IsDrawerClosed
import biz.selrevio.pilot.app.debug.LogSettingClick
import biz.selrevio.pilot.app.debug.OpenDrawerAction

/*
 * Written for the rebuild (missing from the first commit): the debug activity's screens, worked out
 * from their callers in biz.selrevio.pilot.app.debug (DebugDividerContent's surface content,
 * DebugComposables' nav destinations, DebugScaffoldContent, DebugNavGraph, and the click,
 * navigate, pop-up-to and open-drawer classes there). Only the routes whose screens exist are registered: "log_setting"
 * (the start route) and "camera"; "remote_control" and "debug_log_save" need RcuDebugScreen/
 * RcuDebugScreen2 and RcuDebugViewModel, which are not written yet.
 */

/**
 * The debug home: a modal drawer listing the routes; while it is closed a drawer button stands at
 * the top start, and the nav host is inset to clear it (more while the drawer is open).
 */
@Composable
fun DebugScreen() {
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Must equal the start route, as the clicks store the route they navigate to.
    val selectedItem = remember { mutableStateOf("log_setting") }
    val showDrawerButton = remember(drawerState) { derivedStateOf(IsDrawerClosed(drawerState)) }
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet {
                NavigationDrawerItem(
                    label = { Text("Log setting") },
                    selected = selectedItem.value == "log_setting",
                    onClick = { LogSettingClick(selectedItem, navController)(true) },
                )
                NavigationDrawerItem(
                    label = { Text("Camera") },
                    selected = selectedItem.value == "camera",
                    onClick = { CameraClick(selectedItem, navController)(true) },
                )
            }
        },
        drawerState = drawerState,
    ) {
        if (showDrawerButton.value) {
            Box {
                IconButton(
                    onClick = OpenDrawerAction(scope, drawerState),
                    modifier = Modifier.padding(4.dp).align(Alignment.TopStart),
                ) { IndentRightIconContent() }
            }
        }
        Box(
            modifier = Modifier
                .padding(start = if (drawerState.currentValue == DrawerValue.Open) 100.dp else 50.dp)
                .padding(top = 20.dp)
        ) {
            NavHost(navController, "log_setting") {
                composable("log_setting") { DebugLogSettingScreen() }
                composable("camera") { DebugCameraScreen() }
            }
        }
    }
}

/** The "log_setting" page: one switch turning the app's debug logging (Log2) on or off. */
@Composable
fun DebugLogSettingScreen() {
    var enabled by remember { mutableStateOf(Log2.enabled) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Log")
        Switch(
            checked = enabled,
            onCheckedChange = {
                Log2.setEnabled(it)
                enabled = it
            },
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

/** The "camera" page: nothing of its content is known from the first commit beyond its title. */
@Composable
fun DebugCameraScreen() {
    Text("Camera")
}
