package com.selderia.mobile.presentation.viewmodels.settings

/**
 * UI events emitted by the settings view models
 */
sealed class ChannelUiEvent {
    /**
     * Plain classes without equals, so two events with the same text are never equal.
     */
    class ShowMessageEvent(val message: String) : ChannelUiEvent()
    class OpenUrlEvent(val url: String) : ChannelUiEvent()
    class OpenExternalUrlEvent(val url: String) : ChannelUiEvent()
}
