package geo

import agate.AgateAction
import agate.AgateController
import agate.AgateMode
import agate.isAgateEnabled
import agateconfig.AgateConfig
import app.startup2.RequestResult
import connection.ConnectionManager
import consentserver.ConsentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.storage.SettingsStorage

@RunWith(RobolectricTestRunner::class)
class RegionRequestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appliesAnswerIsStoredAsServerRegionAndAFailureKeepsIt() {
        val server = ConsentServer().apply { region = "eu"; agateEnabled = true; agateMode = "blocked" }
        val regions = RegionManager(SettingsStorage(app.getSharedPreferences("region", 0)), server.url(), ConnectionManager(app))
        val seen = regions.regionChanges.test()

        val answer = regions.requestApplies().blockingGet().getOrThrow()
        assertEquals(Region.EU, regions.region)
        assertEquals(DetectionType.SERVER, regions.detectionType)
        assertTrue(regions.state.value is RequestResult.RequestSuccessful)
        seen.assertValues(Region.UNKNOWN, Region.EU)
        assertEquals(listOf("GET /api/v3/applies"), server.received)

        // The app block takes the answer's parameters on its next check.
        val agate = AgateController(SettingsStorage(app.getSharedPreferences("agate", 0)))
        agate.dispatch(AgateAction.UpdateParams(answer.agateParams))
        assertEquals(AgateConfig(AgateMode.NONE), agate.store.config.value)
        agate.dispatch(AgateAction.Check(true))
        assertTrue(isAgateEnabled(agate))
        assertEquals(AgateConfig(AgateMode.BLOCKED), agate.store.config.value)

        server.stop()
        assertTrue(regions.requestApplies().blockingGet().isFailure)
        assertTrue(regions.state.value is RequestResult.RequestFailed)
        assertEquals(Region.EU, regions.region)
    }
}
