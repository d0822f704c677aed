package testsupport

/** Hands the result a finished screen set back to the screen that started it for a result. */
fun android.app.Activity.returnTo(caller: android.app.Activity) {
    waitFor { isFinishing }
    org.robolectric.Shadows.shadowOf(caller).receiveResult(intent, org.robolectric.Shadows.shadowOf(this).resultCode, org.robolectric.Shadows.shadowOf(this).resultIntent)
}
