package testsupport

/** Hands the result a finished screen set back to the screen that started it for a result. */
fun android.app.Activity.returnTo(caller: android.app.Activity) {
    waitFor { isFinishing }
    org.robolectric.Shadows.shadowOf(caller).receiveResult(intent, org.robolectric.Shadows.shadowOf(this).resultCode, org.robolectric.Shadows.shadowOf(this).resultIntent)
}

/** Takes the login's start of HomeAct (ARouter starts it a moment after the login) off the queue of started activities, for tests that start their screen themselves. */
fun dropHomeStart() {
    val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    waitFor { app.peekNextStartedActivity()?.component?.className == "cn.albeza.agent_home.ui.HomeAct" }
    app.nextStartedActivity
}
