/*
 * Fixed set of industries, each constant paired with a display label in value; values() returns
 * them in the declared order.
 */
package com.selderia.mobile.presentation.viewmodels.auth

enum class Industry(val value: String) {
    RETAIL("Retail"),
    FINANCIAL_SERVICES("Financial Services"),
    HEALTHCARE("Healthcare"),
    REAL_ESTATE("Real Estate"),
    INFORMATION_TECHNOLOGY("Information Technology (IT)"),
    MANUFACTURING("Manufacturing"),
    /**
     * Labels can hold punctuation and examples, so any match on value must compare the full text
     * exactly.
     */
    PROFESSIONAL_SERVICES("Professional Services (e.g., legal, consulting)"),
    EDUCATION("Education"),
    HOSPITALITY("Hospitality"),
    AUTOMOTIVE("Automotive"),
    CONSUMER_GOODS("Consumer Goods"),
    TELECOMMUNICATIONS("Telecommunications"),
    MEDIA_AND_ENTERTAINMENT("Media and Entertainment"),
    NON_PROFIT_ORGANIZATIONS("Non-Profit Organizations"),
    TRAVEL_AND_TOURISM("Travel and Tourism");

    /**
     * The companion object is empty, so Industry.Companion has no members of its own.
     */
    companion object
}
