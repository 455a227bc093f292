/*
 * On every call it wraps the settings and options services in a new RequestDefaults and hands
 * that, with the receiver, to f_2.a.
 */
package com.moloco.sdk.internal.http

import a30.f_2
import com.moloco.sdk.internal.services.OptionsService
import com.moloco.sdk.internal.services.SettingsService
import x20.h_2

class DefaultRequestConfigurer(
    private val settings: SettingsService,
    private val options: OptionsService,
) : (h_2.a_2) -> Unit {

    override fun invoke(receiver: h_2.a_2) {
        f_2.a(receiver, RequestDefaults(settings, options))
    }
}
