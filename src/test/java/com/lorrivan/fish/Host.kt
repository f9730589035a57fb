package com.lorrivan.fish

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import promo.PromoServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Starts the app as its host does: the launcher activity that the manifest names. [region], when
 * given, stands for a build whose ads_region says so: it is set right after onCreate, before the
 * promo answer can arrive.
 */
fun startApp(region: Int? = null): ActivityController<Activity> {
    finishEarlierPromoTasks()
    val app = RuntimeEnvironment.getApplication()
    // Registered before setup, so the hook is in place when the launcher activity is created.
    if (region != null) app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
            // onActivityPostCreated runs after MainActivity.onCreate returns, so this overrides
            // the region that onCreate set.
            if (activity is MainActivity) adsRegion = region
        }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
    // Fails the test at once if the manifest declares no launcher activity.
    return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Starts the activity an intent names, as the system does for startActivity. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): ActivityController<Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

/** The activity that [from] asked the system to start last. */
fun nextStarted(from: Activity): Intent = shadowOf(from).nextStartedActivity!!

/** Has the promo server's stand-in answer with [page] (null: 404, so the app reads "0"). */
fun servePromo(page: String?) {
    PromoServer.page = page
    PromoServer.start()
}

/** Runs the main looper, with short waits for background work (Glide, the promo task), until [done]. */
fun idleUntil(done: () -> Boolean) {
    // Ten seconds in all; after that, check throws "timed out" instead of letting the test hang.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // The pause gives background threads time to post their results before the next idle.
        Thread.sleep(20)
    }
}

/** The promo task of a screen of an earlier test answers that screen, not the next test's. */
private fun finishEarlierPromoTasks() {
    val done = CountDownLatch(1)
    // The serial executor runs its tasks one at a time, in order, so this runs only after every
    // earlier AsyncTask; the idle then delivers their onPostExecute.
    AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
    done.await(10, TimeUnit.SECONDS)
    shadowOf(Looper.getMainLooper()).idle()
}
