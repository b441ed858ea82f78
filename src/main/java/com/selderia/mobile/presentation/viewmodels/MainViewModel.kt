/*
 * Main-screen view model that holds Compose state for an upgrade-plan dialog and an
 * expired-subscription banner, and starts its background work as soon as it is built. The init
 * block launches separate coroutines in viewModelScope, each with its own exception handler, so
 * one failing job does not cancel the others. The dialog state copies every value from the
 * controller's flow. Of the lifecycle callbacks, only flushAnalytics does any work.
 */
package com.selderia.mobile.presentation.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.SocketService
import observer.LifecycleComposeObserver
import repositories.ConfigApi
import com.selderia.mobile.utils.managers.PlaybackSink
import com.selderia.mobile.utils.managers.UpgradePlanDialogController
import com.selderia.mobile.utils.managers.UpgradePlanDialog
import com.selderia.mobile.utils.providers.InstallReferrerExceptionHandler
import com.selderia.mobile.utils.providers.fetchInstallReferrer
import com.selderia.mobile.utils.providers.InstallReferrerProvider
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MainViewModel(
    internal val upgradePlanDialogManager: UpgradePlanDialogController,
    internal val subscriptionRepository: ConfigApi,
    internal val socketService: SocketService,
    private val analyticsManager: PlaybackSink,
    private val installReferrerProvider: InstallReferrerProvider?,
    internal val trackAnalyticsEventUseCase: AnalyticsTracker
) : ViewModel(), LifecycleComposeObserver {
    private val upgradePlanDialogFlow = upgradePlanDialogManager.upgradePlanDialogFlow
    /**
     * Starts hidden with an empty message until the flow emits its first value.
     */
    private val _showUpgradePlanDialog: MutableState<UpgradePlanDialog> =
        mutableStateOf(UpgradePlanDialog(false, ""))
    /**
     * Exposed as MutableState, so callers can also write to it, for example to dismiss the dialog.
     */
    val upgradePlanDialog: MutableState<UpgradePlanDialog>
        get() = _showUpgradePlanDialog

    private val _showExpiredSubscriptionBanner: MutableState<Boolean> =
        mutableStateOf(false)

    val expiredSubscriptionBanner: MutableState<Boolean>
        get() = _showExpiredSubscriptionBanner


    init {
        // Runs on the IO dispatcher; a null provider makes this job finish at once without
        // fetching anything.
        viewModelScope.launch(Dispatchers.IO + InstallReferrerExceptionHandler(CoroutineExceptionHandler)) {
            installReferrerProvider?.fetchInstallReferrer(viewModelScope)
        }

        viewModelScope.launch(Dispatchers.IO + TrackAppOpenedExceptionHandler(CoroutineExceptionHandler)) {
            trackAppOpenedEvent()
        }
        // With no dispatcher given, this runs on viewModelScope's main dispatcher, so Compose
        // state is written on the main thread; collection lasts until the view model is cleared.
        viewModelScope.launch(UpgradePlanExceptionHandler()) {
            upgradePlanDialogFlow.collect {
                _showUpgradePlanDialog.value = it
            }
        }

        viewModelScope.launch(GetIsSubscriptionExpiredExceptionHandler(CoroutineExceptionHandler)) {
            getIsSubscriptionExpired()
        }

        viewModelScope.launch(SocketFlowExceptionHandler(CoroutineExceptionHandler)) {
            collectSubscriptionSocketFlow()
        }

    }

    /**
     * Only logs the failure; the collection stops and the dialog state keeps its last value.
     */
    class UpgradePlanExceptionHandler :
        CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("MainViewModel", "upgradePlanDialogFlow: Failed", exception)
        }
    }

    override fun onDestroy() {}
    override fun onStop() {}
    override fun onPause() {}
    override fun onStart() {}
    override fun flushAnalytics() {
        // The app-closed event is launched without waiting, so flush runs straight away rather
        // than after it.
        viewModelScope.launch(Dispatchers.IO + TrackAppClosedExceptionHandler(CoroutineExceptionHandler)) {
            trackAppClosedEvent()
        }
        analyticsManager.flush()
    }
}
