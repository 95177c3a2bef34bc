package biz.selrevio.pilot.app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import biz.selrevio.pilot.bu.common.intent.http.model.ServiceProtocol
import screens.AppSettingScreens

/**
 * Written for the rebuild (missing from the first commit; ProtocolScreenContent calls it on
 * AppSettingScreens): the protocol page, its title over the protocols of the type that the user
 * view model fetches (fetchProtocolList: title, content and item contents of each), scrolling.
 * A failed fetch leaves the page with its title only.
 */
@Composable
fun AppSettingScreens.ProtocolScreen(title: String, protocolType: ProtocolType, userViewModel: UserViewModel) {
    var protocols by remember { mutableStateOf<List<ServiceProtocol>>(emptyList()) }
    LaunchedEffect(protocolType) {
        @Suppress("UNCHECKED_CAST")
        userViewModel.fetchProtocolList(protocolType, { protocols = it as List<ServiceProtocol> }, {})
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        protocols.forEach { protocol ->
            Text(protocol.title, style = MaterialTheme.typography.titleSmall)
            Text(protocol.content, style = MaterialTheme.typography.bodySmall)
            protocol.protocolItemList?.forEach { Text(it.content, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
