/*
 * Carries per-user notification toggles plus notification, tenant and user ids as an Android
 * Parcelable. writeToParcel writes the eight properties in declaration order and createFromParcel
 * reads them back in that same order, so both must change together.
 */
package app.interaction

import android.os.Parcel
import android.os.Parcelable

data class UserNotificationSettings(
    val comment: Boolean,
    val missed_call: Boolean,
    val notification_id: String,
    val task: Boolean,
    val tenant_id: String,
    val transcription: Boolean,
    val user_id: String,
    val voice_mail: Boolean
): Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false; the reader maps any nonzero int
        // to true.
        out.writeInt(if (comment) 1 else 0)
        out.writeInt(if (missed_call) 1 else 0)
        out.writeString(notification_id)
        out.writeInt(if (task) 1 else 0)
        out.writeString(tenant_id)
        out.writeInt(if (transcription) 1 else 0)
        out.writeString(user_id)
        out.writeInt(if (voice_mail) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserNotificationSettings> {
        /**
         * The three String ids are read with !!, so a null in the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UserNotificationSettings {
            return UserNotificationSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserNotificationSettings?> {
            return arrayOfNulls(size)
        }
    }
}
