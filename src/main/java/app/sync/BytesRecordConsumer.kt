package app.sync

import oz.d
import oz.e_2
import oz.n_2
import sx.h_2
import w30.f_2

class BytesRecordConsumer(val holder: Any) :
    f_2<Any, Any>, h_2<Any> {
    override fun accept(event: Any) {
        val output = holder as n_2
        val cues = event as e_2
        val sample = n_2.a_2(cues.b, d.a(cues.c, cues.a))
        // Every sample is added to output.c, even one that is not then passed to output.d.
        output.c.add(sample)
        val seekTime = output.j
        // samples before the seek position are only stored
        if (seekTime != -9223372036854775807L && cues.b < seekTime) {
            return
        }
        output.d(sample)
    }

    override fun apply(event: Any): Any =
        (holder as androidx.lifecycle.viewmodel.compose.a_2).invoke(event) as Pair<*, *>
}
