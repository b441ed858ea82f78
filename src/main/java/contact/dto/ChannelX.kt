/*
 * Carries one stored channel of a contact: its id, name, type and value, its owning contact and
 * tenant, its timestamps, and its text, video and voice flags. Explicit get functions and Kotlin
 * properties both expose the private fields. Parcelable support writes all eleven fields in a
 * fixed order, and the Parcel constructor reads them back in that order when CREATOR rebuilds an
 * instance.
 */
package contact.dto

import android.os.Parcel
import android.os.Parcelable

data class ChannelX(
    private val channel_id: String,
    private val channel_name: String?,
    private val channel_type: String?,
    private val channel_value: String?,
    private val contact_id: String,
    private val created_dt: String,
    private val tenant_id: String,
    private val text_enabled: Boolean,
    private val updated_dt: String,
    private val video_enabled: Boolean,
    private val voice_enabled: Boolean
) : Parcelable {

    // Getters
    fun getChannelId(): String? = channel_id
    fun getChannelName(): String? = channel_name
    fun getChannelType(): String? = channel_type
    fun getChannelValue(): String? = channel_value

    /** Kotlin property reads of the getters (JSON names stay snake_case). */
    val value: String?
        get() = channel_value
    /**
     * Each property getter would otherwise compile to the same JVM signature as the matching get
     * function above, such as getChannelType(), so JvmName gives it a distinct name.
     */
    val channelType: String?
        @JvmName("channelTypeProperty") get() = channel_type
    val channelValue: String?
        @JvmName("channelValueProperty") get() = channel_value
    val channelName: String?
        @JvmName("channelNameProperty") get() = channel_name
    val channelId: String
        @JvmName("channelIdProperty") get() = channel_id
    fun getContactId(): String? = contact_id
    fun getCreatedDt(): String? = created_dt
    fun getTenantId(): String? = tenant_id
    fun getTextEnabled(): Boolean = text_enabled
    fun getUpdatedDt(): String? = updated_dt
    fun getVideoEnabled(): Boolean = video_enabled
    fun getVoiceEnabled(): Boolean = voice_enabled

    // Parcelable implementation
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only name, type and value are read back as nullable; every other string is read with !!, so
     * the order here must match the constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel_id)
        parcel.writeString(channel_name)
        parcel.writeString(channel_type)
        parcel.writeString(channel_value)
        parcel.writeString(contact_id)
        parcel.writeString(created_dt)
        parcel.writeString(tenant_id)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (text_enabled) 1 else 0)
        parcel.writeString(updated_dt)
        parcel.writeInt(if (video_enabled) 1 else 0)
        parcel.writeInt(if (voice_enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChannelX> {
        override fun createFromParcel(parcel: Parcel): ChannelX {
            return ChannelX(parcel)
        }

        override fun newArray(size: Int): Array<ChannelX?> {
            return arrayOfNulls(size)
        }
    }
}
