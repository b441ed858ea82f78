package contact.customfield

import android.os.Parcel
import android.os.Parcelable

/**
 * A contact's custom field as shown on screen: its name, its value and the field type
 * (text, checkbox, date...).
 */
data class CustomField(
    val name: String,
    val value: String?,
    val type: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomField> {
        override fun createFromParcel(parcel: Parcel): CustomField = CustomField(parcel)

        override fun newArray(size: Int): Array<CustomField?> = arrayOfNulls(size)
    }
}
