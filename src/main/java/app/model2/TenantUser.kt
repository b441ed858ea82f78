/*
 * Parcelable pair of tenant and user ids, exposed through camelCase getters; writeToParcel and
 * CREATOR must write and read the two strings in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class TenantUser(
    private val yobi_tenant_id: String,
    private val yobi_user_id: String,
) : Parcelable {

    val tenantId: String
        get() = yobi_tenant_id

    val userId: String
        get() = yobi_user_id

    override fun toString(): String {
        return "Data(yobi_tenant_id=$yobi_tenant_id, yobi_user_id=$yobi_user_id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Tenant id first, then user id; User also embeds this same sequence inside its own parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(yobi_tenant_id)
        out.writeString(yobi_user_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantUser> = object : Parcelable.Creator<TenantUser> {
            override fun createFromParcel(parcel: Parcel): TenantUser {
                // Reads back in write order; the non-null assertions throw if a null string was
                // written.
                return TenantUser(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TenantUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
