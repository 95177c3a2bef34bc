package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Convert
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Dto
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The missions list of the web API: a server reply read with the list token and turned into missions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionListParseTest {
    @Test
    fun serverListBecomesMissionsKeepingTheServerIdAndRouteType() {
        val gson = Mission2Convert().getGson()
        val sent = Mission2Dto(id = 77L, name = "survey A", route = TiltRoute(tiltSpeed = 6f), favorite = true, createTime = 5L, updateTime = 9L)
        val body = """{"msg":"ok","code":0,"data":[${gson.toJson(sent)}]}"""

        val reply: ResponseData<List<Mission2Dto>> = gson.fromJson(body, MissionListTypeToken().type)
        val mission = reply.data!!.single().toMission2()

        // The server id goes to Mission2.id; the local row id stays for Room to assign.
        assertEquals(77L, mission.id)
        assertEquals(0, mission.uid)
        assertEquals("survey A", mission.name)
        assertTrue(mission.route is TiltRoute)
        assertEquals(6f, (mission.route as TiltRoute).tiltSpeed)
        assertNotSame(reply.data!!.single().route, mission.route)
        assertEquals(9L, mission.updateTime)
    }
}
