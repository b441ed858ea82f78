/*
 * Parcelable user passed as a navigation argument: writeToParcel writes first name, last name, id
 * and roles in that order, and the Parcel constructor must read them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

/**
 * The user handed to the edit-user screen through the navigation arguments.
 */
data class UserInfo(
    val firstName: String,
    val lastName: String,
    val userId: String,
    val roles: List<String>?,
) : Parcelable {

    /**
     * The three names are asserted non-null because writeToParcel writes the non-null properties;
     * roles may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(userId)
        parcel.writeStringList(roles)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel)

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
