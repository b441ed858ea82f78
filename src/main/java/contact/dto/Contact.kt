package contact.dto

import android.os.Parcel
import android.os.Parcelable

data class Contact(
    val id: String,
    val givenName: String,
    val familyName: String,
    val avatar: String?,
    val email: String?,
    val gender: String?,
    val birthday: String?,
    val address: String,
    val channels: List<String>?,
    val blockedStatus: BlockedStatus
) : Parcelable {
    /**
     * "Ann" and "Lee" give "Ann Lee"; a blank given or family name leaves no stray space.
     */
    val fullName: String
        get() = (givenName?.plus(" ")?.plus(familyName) ?: familyName).trim()

    /** Name shown for the contact in lists: its full name. */
    val displayName: String
        get() = fullName

    val blockStatus: BlockedStatus
        get() = blockedStatus

    /** Name the contact goes by; contacts carry no separate preferred name, so the full name. */
    val preferredName: String
        get() = fullName

    /**
     * Read order matches writeToParcel; avatar, email, gender, birthday and channels may be null,
     * the rest throw if missing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        BlockedStatus.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(avatar)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(birthday)
        parcel.writeString(address)
        // A null list is written so that createStringArrayList reads it back as null, not empty.
        parcel.writeStringList(channels)
        parcel.writeString(blockedStatus.name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
