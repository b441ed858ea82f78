package app.interaction

import com.google.gson.annotations.SerializedName

/**
 * Answer of the registration validation calls (email, business name); returned without the
 * ApiResponse wrapper. reason/message say why a value is not valid ("taken").
 */
data class ValidationResult(
    @SerializedName("is_valid") val isValid: Boolean,
    val reason: String? = null,
    val message: String? = null,
)
