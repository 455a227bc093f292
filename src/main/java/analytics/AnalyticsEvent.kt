package analytics

import com.unity3d.player.UnityPlayer
import org.json.JSONObject

/**
 * An event of the consent plugin to the game: its name is the method the game's plugin object
 * receives, its values go as JSON.
 */
class AnalyticsEvent(private val name: String) {
    private val values = JSONObject()

    fun put(key: String, value: Any?) = apply { values.put(key, value) }

    fun send() = UnityPlayer.UnitySendMessage(GAME_OBJECT, name, values.toString())

    private companion object {
        /** The game object of the consent plugin on the game's side. */
        const val GAME_OBJECT = "ConsentPlugin"
    }
}
