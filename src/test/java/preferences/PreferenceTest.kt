/*
 * Parses preference specs from JSON with PreferenceParser and wraps them in IntPreference or
 * DoublePreference over the app's preferenceStorage and sessionRelayStorage. It then checks how
 * each ttl behaves. lifetime values persist across instances until reset restores the default, and
 * session values return to the default on clearSession. infinite survives both. sessionNs writes
 * its running value to the relay storage, yet reads back its default after save. The parser must
 * throw JsonParseException for an unknown ttl or a missing value, and NumberFormatException for a
 * non-numeric one.
 */
package preferences

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.lorrafen.backgammon.board.games.GameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    private fun parse(json: String) = PreferenceParser.parse(JsonParser.parseString(json))

    /**
     * Builds a new IntPreference on each call, so a second int(coins) sees only what earlier
     * instances stored.
     */
    private fun int(json: String) = (parse(json) as PreferenceSpec.IntSpec).let {
        IntPreference(app.preferenceStorage, app.sessionRelayStorage, it.key, it.ttl, it.value)
    }

    @Test
    fun configPreferencesCountAndResetByTheirLifetime() {
        val coins = """{"key":"coins","ttl":"lifetime","type":"Int","value":5}"""
        val lifetime = int(coins)
        lifetime.add(3)
        assertEquals(8, lifetime.asFlow().value.value)
        // 5 + 3 = 8 is read by a new instance, so add must have stored the value, not only updated
        // the flow.
        assertEquals(8, int(coins).load().value)
        lifetime.reset()
        assertEquals(5, int(coins).load().value)
        assertEquals(5, lifetime.asFlow().value.value)

        // The spec's type is Float, yet it is expected to parse as DoubleSpec.
        val spec = parse("""{"key":"bonus","ttl":"session","type":"Float","value":1.5}""") as PreferenceSpec.DoubleSpec
        val session = DoublePreference(app.preferenceStorage, app.sessionRelayStorage, spec.key, spec.ttl, spec.value)
        session.add(2.0)
        assertEquals(3.5, session.load().value, 0.0)
        session.clearSession()
        assertEquals(1.5, session.asFlow().value.value, 0.0)
    }

    @Test
    fun infiniteSurvivesResetAndSessionNsSavesItsDefault() {
        val infinite = int("""{"key":"level","ttl":"infinite","type":"Int","value":1}""")
        infinite.assign(7)
        infinite.reset()
        infinite.clearSession()
        assertEquals(7, infinite.load().value)

        val relay = int("""{"key":"wins","ttl":"sessionNs","type":"Int","value":2}""")
        relay.add(5)
        // The relay entry holds 2 + 5 = 7; 0 is only the fallback for a missing key.
        assertEquals(7, app.sessionRelayStorage.entry("wins", 0).get())
        val editor = app.sessionRelayStorage.preferences.edit()
        relay.save(editor)
        editor.commit()
        assertEquals(2, relay.load().value)
        assertEquals(2, relay.asFlow().value.value)
    }

    @Test
    fun parserRejectsUnknownLifetimesAndNonNumbers() {
        assertThrows(JsonParseException::class.java) { parse("""{"key":"k","ttl":"week","type":"Int","value":1}""") }
        assertThrows(NumberFormatException::class.java) { parse("""{"key":"k","ttl":"session","type":"Int","value":"x"}""") }
        assertThrows(JsonParseException::class.java) { parse("""{"key":"k","ttl":"session","type":"Int"}""") }
    }
}
