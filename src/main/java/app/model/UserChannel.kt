/*
 * UserChannel holds one channel record, read from JSON through the Gson field names and passed
 * between Android components as a Parcelable. writeToParcel writes every field in constructor
 * order, and UserChannelCreator reads them back in that same order, so the two must change
 * together. The secondary constructor fills the fields it does not take with fixed values, and the
 * companion keeps one built-in channel that getBuiltInChannel hands out.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserChannel(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("channel_type")
    val channelType: String,
    @SerializedName("channel_value")
    val channelValue: String,
    @SerializedName("created_dt")
    val createdDt: String,
    @SerializedName("first_active_dt")
    private val firstActiveDt: String,
    @SerializedName("is_record_disabled")
    val isRecordDisabled: Boolean,
    @SerializedName("last_active_dt")
    private val lastActiveDt: String,
    @SerializedName("tenant_id")
    val tenantId: String,
    @SerializedName("text_enabled")
    val textEnabled: Boolean,
    @SerializedName("updated_dt")
    val updatedDt: String,
    @SerializedName("user_id")
    private val userId: String,
    private val username: String,
    @SerializedName("video_enabled")
    val videoEnabled: Boolean,
    @SerializedName("voice_enabled")
    val voiceEnabled: Boolean,
    @SerializedName("RECORD")
    val record: Boolean?,
    @SerializedName("FORWARD")
    val forward: String?,
    @SerializedName("BUSINESS-HOURS")
    private val businessHours: String,
    @SerializedName("custom_voice_mail")
    var customVoiceMail: String?,
    @SerializedName("incoming_custom_message")
    var incomingCustomMessage: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserChannel> = UserChannelCreator()
        /**
         * Built through the 15-argument constructor, this channel has channelId and tenantId "-1",
         * only textEnabled true, record false, and empty forward and custom messages.
         */
        private val YOBI = UserChannel(
            "-1",
            "Nimbus",
            ChannelType.YOBI.value,
            "", "",
            false,
            "-1",
            true,
            "",
            false,
            false,
            false,
            "",
            "", ""
        )

        /**
         * Returns the same shared instance on every call, and customVoiceMail and
         * incomingCustomMessage are var, so a change to them is seen by every caller.
         */
        fun getBuiltInChannel(): UserChannel {
            return YOBI
        }
    }

    /**
     * The fields it does not take are fixed: the first and last active dates and username become
     * "", userId becomes "-1", and businessHours becomes "OFF".
     */
    constructor(
        channelId: String,
        channelName: String,
        channelType: String,
        channelValue: String,
        createdDt: String,
        isRecordDisabled: Boolean,
        tenantId: String,
        textEnabled: Boolean,
        updatedDt: String,
        videoEnabled: Boolean,
        voiceEnabled: Boolean,
        record: Boolean?,
        forward: String,
        customVoiceMail: String,
        incomingCustomMessage: String
    ) : this(
        channelId,
        channelName, channelType,
        channelValue,
        createdDt,
        "",
        isRecordDisabled,
        "",
        tenantId,
        textEnabled,
        updatedDt,
        "-1",
        "",
        videoEnabled,
        voiceEnabled,
        record,
        forward,
        "OFF",
        customVoiceMail,
        incomingCustomMessage
    )

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Delegates to the private overload with this, so all writing happens in one place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeToParcel(out, this)
    }

    private fun writeToParcel(out: Parcel, instance: UserChannel) {
        instance.apply {
            out.writeString(channelId)
            out.writeString(channelName)
            out.writeString(channelType)
            out.writeString(channelValue)
            out.writeString(createdDt)
            out.writeString(firstActiveDt)
            // Each Boolean is written as an int, 1 or 0, and read back with readInt() != 0.
            out.writeInt(if (isRecordDisabled) 1 else 0)
            out.writeString(lastActiveDt)
            out.writeString(tenantId)
            out.writeInt(if (textEnabled) 1 else 0)
            out.writeString(updatedDt)
            out.writeString(userId)
            out.writeString(username)
            out.writeInt(if (videoEnabled) 1 else 0)
            out.writeInt(if (voiceEnabled) 1 else 0)
            // A null RECORD is written as a single 0; otherwise a 1 followed by the value
            if (record == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (record == true) 1 else 0)
            }
            // forward, customVoiceMail and incomingCustomMessage may be null. The creator reads
            // only these three without !!, so a null in any other string would throw on read.
            out.writeString(forward)
            out.writeString(businessHours)
            out.writeString(customVoiceMail)
            out.writeString(incomingCustomMessage)
        }
    }

    class UserChannelCreator : Parcelable.Creator<UserChannel> {
        override fun createFromParcel(parcel: Parcel): UserChannel {
            // Arguments are read in exactly the write order; reading one out of place shifts every
            // later field.
            return UserChannel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android calls this for typed arrays; the slots stay null until filled.
         */
        override fun newArray(size: Int): Array<UserChannel?> {
            return arrayOfNulls(size)
        }
    }
}
