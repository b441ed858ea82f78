/*
 * Describes a communication channel by name, type and value, with flags for text, video and voice.
 * PhoneChannel fixes both name and type to phone, uses the given number as the value, and turns on
 * text and voice but not video.
 */
package contact.dto

open class ChannelInfo (
 private val channel_name: String,
 private val channel_type: String,
 private var channel_value: String,
 private val text_enabled: Boolean,
 private val video_enabled: Boolean,
 private val voice_enabled: Boolean
){
    /**
     * Builds a channel with all three capability flags off.
     */
    constructor(
        channel_name: String,
        channel_type: String,
        channel_value: String
    ) : this(
        channel_name = channel_name,
        channel_type = channel_type,
        channel_value = channel_value,
        text_enabled = false,
        video_enabled = false,
        voice_enabled = false
    )
    class PhoneChannel(private val phoneNumber: String)
        : ChannelInfo(
        channel_name = "phone",
        channel_type = "phone",
        channel_value = phoneNumber,
        text_enabled = true,
        video_enabled = false,
        voice_enabled = true
    ) {
        // Two phone channels are equal when their numbers match; every inherited field is either
        // fixed or the number itself, so comparing the number covers them.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhoneChannel) return false
            if (phoneNumber != other.phoneNumber) return false
            return true
        }

        override fun hashCode(): Int {
            return phoneNumber.hashCode()
        }

        override fun toString() = "PHONE(phoneNumber=$phoneNumber)"

        companion object {
            /** A phone channel for the number given as its address. */
            operator fun invoke(address: String) = PhoneChannel(phoneNumber = address)
        }
    }

}
