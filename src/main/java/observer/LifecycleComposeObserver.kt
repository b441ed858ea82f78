package observer

/**
 * Lifecycle callbacks a screen forwards to its view model (see LifecycleDisposableEffect).
 * Every callback does nothing unless the view model overrides it; sendEnterEvent and
 * sendLeaveEvent post the screen's enter-view and leave-view analytics events.
 */
interface LifecycleComposeObserver {
    fun onCreate() {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun sendEnterEvent() {}

    fun sendLeaveEvent() {}

    /** Sends the analytics events still queued (the app is closing). */
    fun flushAnalytics() {}
}
