/*
 * Runs one of two actions chosen by kind, and casts first, second and the receiver to whatever
 * types that action needs. Kind 0 sets up a client builder with four entries:
 * HttpPluginInstaller(0), which writes the user agent, two default-built c_2 entries, and a
 * DefaultRequestConfigurer made from the settings and options. Any other kind clears a
 * SlotHolder's reference if it still holds the expected value.
 */
package com.moloco.sdk.internal.http

import com.moloco.sdk.internal.services.OptionsService
import com.moloco.sdk.internal.services.SettingsService
import em.SlotHolder
import r20.c_2
import r20.g_2
import x20.e1_2
import x20.h_2
import x20.j
import x20.s0_2
import x20.w1_2

class HttpClientSetup(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val settings = first as SettingsService
                val options = second as OptionsService
                val builder = receiver as g_2<*>
                builder.a(w1_2.b, HttpPluginInstaller(0))
                builder.a(e1_2.b, c_2())
                builder.a(s0_2.c, c_2())
                val configurer = DefaultRequestConfigurer(settings, options)
                builder.a(h_2.b, j(configurer))
            }
            else -> {
                val holder = first as SlotHolder
                val expected = second as q50.s0_2
                // The loop stops once this call has cleared the slot or the slot holds something
                // else, so a newer value is never overwritten.
                val reference = holder.reference
                // Clears the slot only while it still holds the expected value.
                while (!reference.compareAndSet(expected, null) && reference.get() === expected) {
                }
            }
        }
    }
}
