/*
 * Link actions: open or show a URL that may be null, do nothing, or dismiss.
 */
package com.selderia.mobile.presentation.viewmodels.settings

sealed class ExternalLinkEvent {
    class OpenUrl(val url: String?) : ExternalLinkEvent()
    class ShowUrl(val url: String?) : ExternalLinkEvent()
    object NoAction : ExternalLinkEvent()
    object Dismiss : ExternalLinkEvent()
}
