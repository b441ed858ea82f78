/*
 * Holds one named attribute value of a contact within a tenant, with its creation and update times
 * kept as strings. It is Parcelable so Android can pass it between components: writeToParcel
 * writes the seven fields in a fixed order, and CREATOR rebuilds an instance by reading them back
 * through the Parcel constructor.
 */
package contact.dto

import android.os.Parcel
import android.os.Parcelable

data class Attribute(
    val attribute_id : Int ,
    val attribute_name : String,
    val attribute_value: String,
    val contact_id: String,
    val created_dt  : String,
    val tenant_id : String,
    val updated_dt : String
) : Parcelable {

    /**
     * Reads must follow exactly the order writeToParcel uses; a shifted read would put values into
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attribute_id)
        parcel.writeString(attribute_name)
        parcel.writeString(attribute_value)
        parcel.writeString(contact_id)
        parcel.writeString(created_dt)
        parcel.writeString(tenant_id)
        parcel.writeString(updated_dt)
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(parcel)
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
