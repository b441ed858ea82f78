/*
 * Maps the role strings "user" and "admin" to constants; any other string, or null, gives null.
 */
package com.selderia.mobile.presentation.viewmodels.settings

enum class UserRole(val value: String) {
    USER("user"),
    ADMIN("admin");

    companion object {
        fun fromValue(value: String?): UserRole? {
            return values().find { it.value == value }
        }
    }
}
