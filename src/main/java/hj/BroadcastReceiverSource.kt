package hj

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The broadcasts of a filter, as a stream: the receiver is registered while it is watched.
 */
internal class BroadcastReceiverSource(private val context: Context, private val filter: IntentFilter) :
    ObservableOnSubscribe<Intent> {

    override fun subscribe(emitter: ObservableEmitter<Intent>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(intent)
            }
        }
        context.registerReceiver(receiver, filter)
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
