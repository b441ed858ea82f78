/*
 * Carries an interaction's data as an Android Parcelable. writeToParcel flattens each property in
 * declaration order, storing enums by constant name and the three LocalDateTime values through
 * Java serialization. The CREATOR companion reads them back in that same order to rebuild the
 * object, so adding, removing or reordering a property means changing both methods together.
 */
package app.interaction

import android.os.Parcel
import android.os.Parcelable
import app.chat.MessageStatus
import app.model.ChannelType
import java.time.LocalDateTime

data class ParcelableInteraction(
    val id : String,
    val contactId : String?,
    val channelId: String,
    val channelType: ChannelType,
    val channelValue: String,
    val userId: String?,
    val type: InteractionType,
    var textBody: String,
    val from: String,
    val to: String,
    val direction: Direction,
    var status: MessageStatus,
    val date: LocalDateTime,
    val createdDt: LocalDateTime,
    val updatedDt: LocalDateTime,
    val senderName: String?,
    val temporaryId: Long,
    val summarization: String?
): Parcelable
{
    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(contactId)
        out.writeString(channelId)
        // Each enum is written by constant name, such as VOICE for InteractionType rather than its
        // value voice; valueOf on read throws IllegalArgumentException for an unknown name.
        out.writeString(channelType.name)
        out.writeString(channelValue)
        out.writeString(userId)
        out.writeString(type.name)
        out.writeString(textBody)
        out.writeString(from)
        out.writeString(to)
        out.writeString(direction.name)
        out.writeString(status.name)
        // LocalDateTime implements Serializable, so it goes through Java serialization and is cast
        // back on read.
        out.writeSerializable(date)
        out.writeSerializable(createdDt)
        out.writeSerializable(updatedDt)
        out.writeString(senderName)
        out.writeLong(temporaryId)
        out.writeString(summarization)
    }
    companion object CREATOR : Parcelable.Creator<ParcelableInteraction> {
        override fun createFromParcel(parcel: Parcel): ParcelableInteraction {
            // Reads in the exact write order; !! turns a null where a non-null property is
            // expected into a NullPointerException, while nullable properties are taken as read.
            return ParcelableInteraction(
                parcel.readString()!!, // id
                parcel.readString(), // contactId
                parcel.readString()!!, // channelId
                ChannelType.valueOf(parcel.readString()!!), // channelType
                parcel.readString()!!, // channelValue
                parcel.readString(), // userId
                InteractionType.valueOf(parcel.readString()!!), // type
                parcel.readString()!!, // textBody
                parcel.readString()!!, // from
                parcel.readString()!!, // to
                Direction.valueOf(parcel.readString()!!), // direction
                MessageStatus.valueOf(parcel.readString()!!), // status
                parcel.readSerializable() as LocalDateTime, // date
                parcel.readSerializable() as LocalDateTime, // createdDt
                parcel.readSerializable() as LocalDateTime, // updatedDt
                parcel.readString(), // senderName
                parcel.readLong(), // temporaryId
                parcel.readString() // summarization
            )
        }

        override fun newArray(size: Int): Array<ParcelableInteraction?> {
            return arrayOfNulls(size)
        }
    }
}
