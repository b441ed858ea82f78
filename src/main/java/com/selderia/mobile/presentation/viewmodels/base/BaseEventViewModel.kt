/*
 * Posts analytics enter and leave events for the screen passed in at construction. Each send logs
 * the current UTC epoch second, then collects the use case's flow on the IO dispatcher inside
 * viewModelScope, so the work ends when the view model is cleared. Only enter results are kept;
 * onCreate, onStart and onStop do nothing and, being final, cannot be overridden.
 */
package com.selderia.mobile.presentation.viewmodels.base

import app.analytics.AnalyticsScreen
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import observer.LifecycleComposeObserver
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

/**
 * Base class for view models that manage screen lifecycle events.
 *
 */
abstract class BaseEventViewModel(
    private val postEnterViewEventUseCase: PostEnterViewEventUseCase,
    private val postLeaveEventUseCase: PostLeaveViewEventUseCase,
    private val analyticViews: AnalyticsScreen
) : ViewModel(), LifecycleComposeObserver {
    /**
     * Set from each value the enter flow emits, so it holds the latest; null before the first.
     */
    private var enterEventId: Any? = null

    final override fun onCreate() {}

    final override fun onStart() {}

    final override fun sendEnterEvent() {
        Log.d("BaseEventViewModel", "postAnalyticEventUseCase sendEnterEvent: ${LocalDateTime.now(ZoneId.of("UTC")).toEpochSecond(ZoneOffset.UTC)}")
        viewModelScope.launch(Dispatchers.IO) {
            postEnterViewEventUseCase.postEnterView(analyticViews).collect {
                enterEventId = it
            }
        }
    }

    final override fun onStop() {}

    final override fun sendLeaveEvent() {
        Log.d("BaseEventViewModel", "postAnalyticEventUseCase sendLeaveEvent: ${LocalDateTime.now(ZoneId.of("UTC")).toEpochSecond(ZoneOffset.UTC)}")

        viewModelScope.launch(Dispatchers.IO) {
            // Collected only to run the flow; its values are discarded.
            postLeaveEventUseCase.postLeaveView(analyticViews).collect {
                // no op
            }
        }

    }

}
