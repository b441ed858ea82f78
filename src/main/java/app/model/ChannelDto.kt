/*
 * Holds one channel's settings as JSON-mapped fields. Gson's @SerializedName maps the created_dt
 * key onto createdDt, and the other fields are matched by their declared names under Gson's
 * default naming. Callers read values either through the get-style methods or through the matching
 * Kotlin properties. Only the two custom message fields can be changed, through a setter method or
 * a property. equals and hashCode use all nineteen fields, so changing a message changes both
 * results, and an instance changed while it sits in a hash set or serves as a map key will no
 * longer be found there.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class ChannelDto {
    private var FORWARD: String? = null
    /**
     * RECORD is a nullable Boolean with three states: true, false and absent. The primitive flags
     * below cannot be absent and default to false.
     */
    private var RECORD: Boolean? = null
    private var channel_id: String? = null
    private var channel_name: String? = null
    private var channel_type: String? = null
    private var channel_value: String? = null

    /**
     * The annotation makes Gson read and write the key created_dt for this camelCase field;
     * without it, the expected JSON key would become createdDt.
     */
    @SerializedName("created_dt")
    private var createdDt: LocalDateTime? = null
    /**
     * id defaults to 0 when it is not set, and it enters equals and hashCode as a plain Int.
     */
    private var id: Int = 0
    private var is_record_disabled: Boolean = false
    private var last_used_dt: LocalDateTime? = null
    private var tenant_id: String? = null
    private var text_enabled: Boolean = false
    private var updated_dt: LocalDateTime? = null
    private var vendor_channel_id: String? = null
    private var vendor_name: String? = null
    private var video_enabled: Boolean = false
    private var voice_enabled: Boolean = false
    private var custom_voice_mail : String? = null
    private var incoming_custom_message : String? = null

    fun getForward(): String? = FORWARD
    fun getChannelId(): String? = channel_id
    fun getCreatedDt(): LocalDateTime? = createdDt
    fun getRecord(): Boolean? = RECORD
    fun getChannelName(): String? = channel_name
    fun getChannelType(): String? = channel_type
    fun getChannelValue(): String? = channel_value
    fun getCustomVoiceMail(): String? = custom_voice_mail
    /**
     * Changes the value returned by getCustomVoiceMail and by the customVoiceMail property, since
     * all of them touch the same field.
     */
    fun setCustomVoiceMail(newCustomMail: String?) { custom_voice_mail = newCustomMail }
    fun getIncomingCustomMessage(): String? = incoming_custom_message
    fun setIncomingCustomMessage(newIncomingMsg: String?) { incoming_custom_message = newIncomingMsg }

    // Kotlin property reads of the getters above (the JSON names stay snake_case)
    val channelId: String?
        @JvmName("channelIdProperty") get() = channel_id
    val channelName: String?
        @JvmName("channelNameProperty") get() = channel_name
    val channelType: String?
        @JvmName("channelTypeProperty") get() = channel_type
    val channelValue: String?
        @JvmName("channelValueProperty") get() = channel_value
    val record: Boolean?
        @JvmName("recordProperty") get() = RECORD
    val forward: String?
        @JvmName("forwardProperty") get() = FORWARD
    /**
     * The getter and the setter share the JVM name customVoiceMailProperty, but they differ in
     * parameter list, so they clash neither with each other nor with setCustomVoiceMail.
     */
    var customVoiceMail: String?
        @JvmName("customVoiceMailProperty") get() = custom_voice_mail
        @JvmName("customVoiceMailProperty") set(value) { custom_voice_mail = value }
    var incomingCustomMessage: String?
        @JvmName("incomingCustomMessageProperty") get() = incoming_custom_message
        @JvmName("incomingCustomMessageProperty") set(value) { incoming_custom_message = value }

    /**
     * Uses the same early-return pattern as the other DTO: == on nullable fields treats two nulls
     * as equal, and the LocalDateTime fields compare by their date-time value, not by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelDto) {
            return false
        }
        val that: ChannelDto = other
        if (channel_id != that.channel_id) {
            return false
        }
        if (RECORD != that.RECORD) {
            return false
        }
        if (FORWARD != that.FORWARD) {
            return false
        }
        if (id != that.id) {
            return false
        }
        if (channel_name != that.channel_name) {
            return false
        }
        if (channel_type != that.channel_type) {
            return false
        }
        if (channel_value != that.channel_value) {
            return false
        }
        if (createdDt != that.createdDt) {
            return false
        }
        if (is_record_disabled != that.is_record_disabled) {
            return false
        }
        if (last_used_dt != that.last_used_dt) {
            return false
        }
        if (tenant_id != that.tenant_id) {
            return false
        }
        if (text_enabled != that.text_enabled) {
            return false
        }
        if (updated_dt != that.updated_dt) {
            return false
        }
        if (vendor_channel_id != that.vendor_channel_id) {
            return false
        }
        if (vendor_name != that.vendor_name) {
            return false
        }
        if (video_enabled != that.video_enabled) {
            return false
        }
        if (voice_enabled != that.voice_enabled) {
            return false
        }
        if (custom_voice_mail != that.custom_voice_mail) {
            return false
        }
        if (incoming_custom_message != that.incoming_custom_message) {
            return false
        }
        return true
    }

    // Null fields count as 0; booleans count as 1 or 0
    override fun hashCode(): Int {
        // channel_id, channel_name, channel_type, channel_value, createdDt, last_used_dt,
        // tenant_id, updated_dt, vendor_channel_id and vendor_name hash to 0 when null, as
        // equals accepts null for them.
        var result: Int = channel_id?.hashCode() ?: 0
        // RECORD adds Boolean.hashCode, which is 1231 for true and 1237 for false, and a null
        // RECORD adds 0; the primitive flags below add only 1 or 0.
        result = 31 * result + (if (RECORD == null) 0 else RECORD.hashCode())
        result = 31 * result + (if (FORWARD == null) 0 else FORWARD.hashCode())
        // id is added as it is: with every other field null or false and id 5, the result is 5
        // multiplied by 31 fifteen more times, wrapping within Int.
        result = 31 * result + id
        result = 31 * result + (channel_name?.hashCode() ?: 0)
        result = 31 * result + (channel_type?.hashCode() ?: 0)
        result = 31 * result + (channel_value?.hashCode() ?: 0)
        result = 31 * result + (createdDt?.hashCode() ?: 0)
        result = 31 * result + (if (is_record_disabled) 1 else 0)
        result = 31 * result + (last_used_dt?.hashCode() ?: 0)
        result = 31 * result + (tenant_id?.hashCode() ?: 0)
        result = 31 * result + (if (text_enabled) 1 else 0)
        result = 31 * result + (updated_dt?.hashCode() ?: 0)
        result = 31 * result + (vendor_channel_id?.hashCode() ?: 0)
        result = 31 * result + (vendor_name?.hashCode() ?: 0)
        result = 31 * result + (if (video_enabled) 1 else 0)
        result = 31 * result + (if (voice_enabled) 1 else 0)
        result = 31 * result + (if (custom_voice_mail == null) 0 else custom_voice_mail.hashCode())
        result = 31 * result + (if (incoming_custom_message == null) 0 else incoming_custom_message.hashCode())
        return result
    }

    /**
     * The text begins with Channel( and lists all nineteen fields in the same order that equals
     * checks them.
     */
    override fun toString(): String {
        return "Channel(channel_id=$channel_id, RECORD=$RECORD, FORWARD=$FORWARD, id=$id, channel_name=$channel_name, channel_type=$channel_type, channel_value=$channel_value, createdDt=$createdDt, is_record_disabled=$is_record_disabled, last_used_dt=$last_used_dt, tenant_id=$tenant_id, text_enabled=$text_enabled, updated_dt=$updated_dt, vendor_channel_id=$vendor_channel_id, vendor_name=$vendor_name, video_enabled=$video_enabled, voice_enabled=$voice_enabled, custom_voice_mail=$custom_voice_mail, incoming_custom_message=$incoming_custom_message)"
    }
}
