/*
 * Each entry pairs a ChannelType value with an icon and exposes them under several names (key,
 * type, icon()). The mutable fields start as UNLINKED and null, and they keep whatever was last
 * written.
 */
package channels

import androidx.annotation.DrawableRes
import app.model.ChannelType
import com.selderia.mobile.R

/**
 * The kinds of channel the channels settings screen offers to add. Each entry carries the channel
 * type the backend uses; after each channels load, the view model marks the entries LINKED (with
 * the linked channel's id) or UNLINKED. The entries are singletons, so that state is shared.
 */
enum class SocialChannel(val channelType: String, @DrawableRes val iconRes: Int) {
    PHONE(ChannelType.PHONE.value, R.drawable.phone_icon_channel),
    FACEBOOK(ChannelType.FACEBOOK.value, R.drawable.facebook_icon_channel),
    INSTAGRAM(ChannelType.INSTAGRAM.value, R.drawable.ic_sm_instagram),
    TWITTER(ChannelType.TWITTER.value, R.drawable.ic_sm_twitter);

    /**
     * This is a field of an enum constant, so one write is seen by every screen that reads the
     * entry.
     */
    var linkStatus: LinkStatus = LinkStatus.UNLINKED

    /** Id of the linked channel of this kind; the channel settings route takes it. */
    var channelId: String? = null

    val key: String get() = channelType

    val type: String get() = channelType

    fun icon(): Int = iconRes

    fun linkStatus(): LinkStatus = linkStatus

    /**
     * Returns an empty string while channelId is null, so callers always get a non-null value.
     */
    fun link(): String = channelId ?: ""

    /** Every kind listed here can be linked from the app (each has its own link flow). */
    fun isConnected(): Boolean = true
}
