/*
 * Lists company size bands, each holding in value a display label that includes its employee
 * range.
 */
package com.selderia.mobile.presentation.viewmodels.auth

enum class CompanySize(val value: String) {
    MICRO("Micro (1-10 employees)"),
    SMALL("Small (11-50 employees)"),
    MEDIUM("Medium (51-250 employees)"),
    LARGE("Large (251-1000 employees)"),
    ENTERPRISE("Enterprise (1000+ employees)");

    companion object
}
