// Stand-in for Google's User Messaging Platform (consent), which the registry does not serve here.
// Only the members the app calls. The consent update always succeeds and reports that no consent
// form is required, so canRequestAds() is true after it; the answer is kept in the app's
// preferences, as the real SDK keeps it between sessions.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation internal constructor(private val prefs: SharedPreferences) {
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }

    fun canRequestAds() = prefs.getBoolean(CAN_REQUEST_ADS, false)

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // Answered later on the main thread, as the real update is.
        Handler(Looper.getMainLooper()).post {
            // Always succeeds here; the real update can fail or require a consent form first.
            prefs.edit().putBoolean(CAN_REQUEST_ADS, true).apply()
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    private companion object {
        const val CAN_REQUEST_ADS = "canRequestAds"
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }

    @JvmStatic
    fun getConsentInformation(context: Context) =
        ConsentInformation(context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE))

    /** No form is ever required here, so the listener is told at once, with no error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}
