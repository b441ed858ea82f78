/*
 * Holds one contact channel record in eleven private fields that this class never changes after
 * construction, since it has no setters and no constructor parameters. Callers can read only the
 * type, the value and the contact id through the three getters. equals, hashCode and toString all
 * cover every field, so two records are equal only when all eleven fields match, and records can
 * serve as hash set members or map keys.
 */
package app.model

class AllChannelsDto {
    private var channel_id: String? = null
    private var channel_name: String? = null
    private var channel_type: String? = null
    private var channel_value: String? = null
    private var contact_id: String? = null
    private var created_dt: String? = null
    private var tenant_id: String? = null
    /**
     * The three flags default to false, and that is the value equals and hashCode see when nothing
     * has been assigned.
     */
    private var text_enabled: Boolean = false
    private var updated_dt: String? = null
    private var video_enabled: Boolean = false
    private var voice_enabled: Boolean = false

    /**
     * Only these three fields can be read from outside, but the other eight still affect equality
     * and the printed form.
     */
    fun getChannelType(): String? = channel_type
    fun getChannelValue(): String? = channel_value
    fun getContactId(): String? = contact_id

    /**
     * Compares the fields in declaration order and returns false at the first difference; != on
     * the String? fields treats two nulls as equal and a null against a non-null value as
     * different.
     */
    override fun equals(other: Any?): Boolean{
        if(this === other){
            return true
        }
        // The is-check rejects null and other types, and it smart-casts other so the private
        // fields of that instance can be read below.
        if(other !is AllChannelsDto){
            return false
        }
        val that = other
        if(channel_id != that.channel_id){
            return false
        }
        if(channel_name != that.channel_name){
            return false
        }
        if(channel_type != that.channel_type){
            return false
        }
        if(channel_value != that.channel_value){
            return false
        }
        if(contact_id != that.contact_id){
            return false
        }
        if(created_dt != that.created_dt){
            return false
        }
        if(tenant_id != that.tenant_id){
            return false
        }
        if(text_enabled != that.text_enabled){
            return false
        }
        if(updated_dt != that.updated_dt){
            return false
        }
        if(video_enabled != that.video_enabled){
            return false
        }
        // The result of the last flag comparison is returned directly instead of ending with
        // another early return.
        return voice_enabled == that.voice_enabled
    }

    // Null string fields count as 0; booleans count as 1 or 0
    override fun hashCode(): Int{
        // Null string fields hash to 0, in line with equals, which accepts
        // nulls.
        var result = channel_id.hashCode()
        result = 31 * result + channel_name.hashCode()
        result = 31 * result + channel_type.hashCode()
        result = 31 * result + channel_value.hashCode()
        result = 31 * result + contact_id.hashCode()
        result = 31 * result + created_dt.hashCode()
        result = 31 * result + tenant_id.hashCode()
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order matters: with every string null and only text_enabled true, the result is 1 after
        // this step, then 31, 961 and 29791 after the three remaining fields.
        result = 31 * result + (if (text_enabled) 1 else 0)
        result = 31 * result + updated_dt.hashCode()
        result = 31 * result + (if (video_enabled) 1 else 0)
        result = 31 * result + (if (voice_enabled) 1 else 0)
        // Int arithmetic wraps on overflow, so large or negative results are normal and mean
        // nothing beyond hashing.
        return result
    }

    /**
     * Prints every field under its snake_case name, with null fields shown as the text null.
     */
    override fun toString(): String{
        return "AllChannelsDto(channel_id=$channel_id, channel_name=$channel_name, channel_type=$channel_type, channel_value=$channel_value, contact_id=$contact_id, created_dt=$created_dt, tenant_id=$tenant_id, text_enabled=$text_enabled, updated_dt=$updated_dt, video_enabled=$video_enabled, voice_enabled=$voice_enabled)"
    }
}
