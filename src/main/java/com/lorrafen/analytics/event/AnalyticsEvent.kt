package com.lorrafen.analytics.event

import android.os.Bundle

/**
 * One analytics event: its name and parameters; an immediate one is sent at once, not batched.
 */
class AnalyticsEvent(val name: String, val params: Bundle, val immediate: Boolean, val system: Boolean) {

    override fun toString(): String = "$name ${params.keySet().sorted().associateWith { params.get(it) }}"

    class Builder(private val name: String, private val immediate: Boolean, private val system: Boolean) {
        val params = Bundle()

        fun putParam(value: Any?, key: String) = apply { params.putString(key, value?.toString()) }

        fun putString(value: String?, key: String) = apply { params.putString(key, value) }

        fun putInt(value: Int, key: String) = apply { params.putInt(key, value) }

        fun build() = AnalyticsEvent(name, Bundle(params), immediate, system)
    }
}
