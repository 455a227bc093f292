package jj

import android.content.Context
import ij.ConsentSettingsFiles

/**
 * Opens the consent settings before any is read, so that their files are loaded once, here.
 */
internal class ServiceInitializer(private val context: Context, private val services: ConsentSettingsFiles) {

    fun init() {
        services.all.forEach { it.load() }
    }
}
