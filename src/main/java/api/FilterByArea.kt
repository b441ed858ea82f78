/*
 * Body pairing a country with a numeric filter_by value and a result limit.
 */
package api

import com.google.gson.annotations.SerializedName

data class FilterByArea(private val country: String, @SerializedName("filter_by") private val filterBy: Int, private val limit: Int)
