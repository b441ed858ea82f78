package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model of one channel; the order of fields written in writeToParcel must match the
 * constructor argument order read back in UserChannelCreator.
 */
data class UserChannel(
    val channel_id: String,
    val channel_name: String,
    val channel_type: String,
    val channel_value: String,
    val created_dt: String,
    private val first_active_dt: String,
    val is_record_disabled: Boolean,
    private val last_active_dt: String,
    val tenant_id: String,
    val text_enabled: Boolean,
    val updated_dt: String,
    private val user_id: String,
    private val username: String,
    val video_enabled: Boolean,
    val voice_enabled: Boolean,
    val RECORD: Boolean?,
    val FORWARD: String?,
    @SerializedName("BUSINESS-HOURS")
    private val businessHours: String,
    var custom_voice_mail: String?,
    var incoming_custom_message: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserChannel> = UserChannelCreator()
        /**
         * Fixed built-in channel with id "-1", built through the secondary constructor, so user_id
         * is "-1" and businessHours is "OFF".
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
         * Always returns the same shared instance; its var fields are mutable, so changes are seen
         * by every caller.
         */
        fun getBuiltInChannel(): UserChannel {
            return YOBI
        }
    }

    /**
     * Fills first_active_dt, last_active_dt and username with "", user_id with "-1" and
     * businessHours with "OFF".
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is written; booleans become ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeToParcel(out, this)
    }

    private fun writeToParcel(out: Parcel, instance: UserChannel) {
        instance.apply {
            out.writeString(channel_id)
            out.writeString(channel_name)
            out.writeString(channel_type)
            out.writeString(channel_value)
            out.writeString(created_dt)
            out.writeString(first_active_dt)
            out.writeInt(if (is_record_disabled) 1 else 0)
            out.writeString(last_active_dt)
            out.writeString(tenant_id)
            out.writeInt(if (text_enabled) 1 else 0)
            out.writeString(updated_dt)
            out.writeString(user_id)
            out.writeString(username)
            out.writeInt(if (video_enabled) 1 else 0)
            out.writeInt(if (voice_enabled) 1 else 0)
            // A null RECORD is written as a single 0; otherwise a 1 followed by the value
            if (RECORD == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (RECORD == true) 1 else 0)
            }
            out.writeString(FORWARD)
            out.writeString(businessHours)
            out.writeString(custom_voice_mail)
            out.writeString(incoming_custom_message)
        }
    }

    /**
     * Reads in exactly the order written; a reordered write shifts every later field.
     */
    class UserChannelCreator : Parcelable.Creator<UserChannel> {
        /**
         * Non-null strings use !!, so a null there throws; FORWARD, custom_voice_mail and
         * incoming_custom_message may be null.
         */
        override fun createFromParcel(parcel: Parcel): UserChannel {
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

        override fun newArray(size: Int): Array<UserChannel?> {
            return arrayOfNulls(size)
        }
    }
}
