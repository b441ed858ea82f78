/*
 * One room participant as Gson reads it, turned into an IxleTiaUserDto by toParticipant.
 */
package app.room

import app.ixletia.IxleTiaUserDto
import com.google.gson.annotations.SerializedName

data class RoomChatParticipant (@SerializedName("user_id") var userId:String,
                                private var username:String,
                                @SerializedName("family_name") private var lastname:String,
                                @SerializedName("given_name") private var firstname:String,
                                @SerializedName("is_creator") var isCreator:Boolean,
                                private var avatar:String?){
    /**
     * Passes family_name as lastName and given_name as givenName, turns a null avatar into an
     * empty string, and drops username and isCreator.
     */
    fun toParticipant() : IxleTiaUserDto =
        IxleTiaUserDto(lastName = lastname,
            givenName = firstname,
            userId = userId,
            avatar = avatar.orEmpty())

}
