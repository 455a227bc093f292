package r5

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrafen.ads.controller.analytics.attempt.data.serializer.AdProviderDataSerializer
import q5.AdProviderAttempt

/** Builds the Gson that writes the ad provider attempts of the analytics. */
class GsonProvider : () -> Gson {
    override fun invoke(): Gson =
        GsonBuilder().registerTypeAdapter(AdProviderAttempt::class.java, AdProviderDataSerializer()).create()
}
