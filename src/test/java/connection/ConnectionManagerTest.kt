/*
 * Checks that the connection manager's status flow follows the system network state. With no
 * active network, the first value collected is false. After the shadowed ConnectivityManager gets
 * a connected Wi-Fi network and every registered network callback is told onAvailable, the flow
 * then emits true. Values are collected on a default-dispatcher coroutine into a thread-safe list,
 * which awaitTrue polls.
 */
package connection

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.lorrafen.backgammon.board.games.GameApplication
import consent.awaitTrue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** The app's network status stream. */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun theStatusTurnsConnectedWhenTheSystemTellsTheNetworkIsBack() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Clearing the active network before collecting starts makes the first value false.
        connectivity.setActiveNetworkInfo(null)
        val seen = CopyOnWriteArrayList<Boolean>()
        // The collector is cancelled at the end; without that it would keep running on
        // Dispatchers.Default after the test.
        val collecting = app.connectionManager.statusFlow().onEach { seen += it }.launchIn(CoroutineScope(Dispatchers.Default))
        awaitTrue { seen == listOf(false) }

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        // The manager hears of the change through the callbacks it registered, so each one is told
        // the network is available once the new info is set. The list must then be exactly false
        // then true, with no repeated value.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        awaitTrue { seen == listOf(false, true) }
        collecting.cancel()
    }
}
