/*
 * Parcelable user profile, also read by Gson through its SerializedName fields, with derived name
 * and role text for display. writeToParcel and CREATOR.createFromParcel form one fixed sequence:
 * each field is written and read at the same position, with the nested TenantUser, UserChannel and
 * UserNotificationSettings parcels placed inline. Adding, removing or reordering a field needs the
 * same change in both places, or every later value is read from the wrong position.
 */
package app.model2

import app.interaction.UserNotificationSettings

import android.os.Parcel
import android.os.Parcelable

import app.model.UserChannel

import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime
import java.util.Locale

data class User(
    private val active: Boolean,
    val data: TenantUser,
    val email: String,
    var firstName: String,
    val id: String,
    var lastName: String,
    private val passwordChangeRequired: Boolean,
    private val passwordLastUpdateInstant: Long,
    val phone: String?,
    val tenantId: String,
    val username: String,
    private val verified: Boolean,
    var avatar: String,
    val channels: List<UserChannel>,
    val roles: List<String>?,
    val user_id: String,
    val created_dt: String,
    val notifications_settings: UserNotificationSettings,
    @SerializedName("do_not_disturb")
    var doNotDisturb: Boolean,
    val yobi_support_contact_id:String?,
    @SerializedName("tenant_created_dt")
    val tenantCreatedDt: LocalDateTime?,
) : Parcelable {

    /**
     * Comes from the nested TenantUser, a separate source from userId, which reads the top-level
     * user_id.
     */
    val dataUserId: String
        get() = data.userId

    // camelCase reads of the snake_case JSON fields
    val userId: String
        get() = user_id

    val createdDt: String
        get() = created_dt

    val yobiSupportContactId: String?
        get() = yobi_support_contact_id

    val notificationsSettings: UserNotificationSettings
        get() = notifications_settings

    val familyName: String
        get() = lastName

    // Name shown in user lists and mentions
    val displayName: String
        get() = fullName

    // First name, followed by the last name when that one is not blank
    val fullName: String
        get() = firstName + (if (!lastName.isBlank()) " $lastName" else "")

    // First role with its first letter capitalized, or empty when there is no role
    val displayRole: String
        get() = roles?.firstOrNull()?.replaceFirstChar {
            // Titlecase uses the device's default locale, and a first character that is not
            // lowercase is kept, so roles ["admin", "owner"] give "Admin" and ["Owner"] gives
            // "Owner".
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as readInt() !=
        // 0.
        out.writeInt(if (active) 1 else 0)
        // The TenantUser strings are written inline with no marker, so CREATOR must read them
        // right after active.
        data.writeToParcel(out, flags)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(id)
        out.writeString(lastName)
        out.writeInt(if (passwordChangeRequired) 1 else 0)
        out.writeLong(passwordLastUpdateInstant)
        // phone may be null; it is read back without a non-null assertion, unlike the required
        // strings.
        out.writeString(phone)
        out.writeString(tenantId)
        out.writeString(username)
        out.writeInt(if (verified) 1 else 0)
        out.writeString(avatar)
        // Channels go as a count followed by each channel's own parcel, which createFromParcel
        // reads by looping that count.
        out.writeInt(channels.size)
        for (channel in channels) {
            channel.writeToParcel(out, flags)
        }
        // A null roles list round-trips as null through createStringArrayList.
        out.writeStringList(roles)
        out.writeString(user_id)
        out.writeString(created_dt)
        notifications_settings.writeToParcel(out, flags)
        out.writeInt(if (doNotDisturb) 1 else 0)
        out.writeString(yobi_support_contact_id)
        // LocalDateTime is Serializable, so the nullable timestamp is written with Java
        // serialization and cast back on read.
        out.writeSerializable(tenantCreatedDt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Arguments follow the constructor order, which is also the write order; each !!
                // throws NullPointerException when the parcel held null for a non-null field.
                return User(
                    parcel.readInt() != 0,
                    TenantUser.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt().let { count ->
                        ArrayList<UserChannel>(count).apply {
                            // The list is presized to the written count, so 3 channels reserve 3
                            // slots and three reads follow.
                            repeat(count) {
                                add(UserChannel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    UserNotificationSettings.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readSerializable() as LocalDateTime?
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
