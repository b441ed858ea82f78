/*
 * Maps status strings to enum values. Gson uses the annotations, while fromValue maps open and
 * done and sends trash or any other string to Archived.
 */
package models

import com.google.gson.annotations.SerializedName

enum class TaskStatus(val status: String) {
    @SerializedName("open")
    Open("open"),

    @SerializedName("done")
    Done("done"),

    @SerializedName("trash")
    Archived("trash");


    companion object {
        fun fromValue(value: String) = when (value) {
            "open" -> Open
            "done" -> Done
            "trash" -> Archived
            else -> Archived
        }
    }
}
