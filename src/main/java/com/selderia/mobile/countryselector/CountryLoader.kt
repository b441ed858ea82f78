/*
 * Parses the countries JSON string resource into a mutable list of Country, one per array entry,
 * in resource order.
 */
package com.selderia.mobile.countryselector

import com.selderia.mobile.R
import android.content.Context
import com.google.gson.Gson

class CountryLoader(private val mContext: Context?) {

    fun loadCountries(): ArrayList<Country> {
        val json = mContext?.getString(R.string.countries_json) ?: ""
        return ArrayList(Gson().fromJson(json, Array<CountryDto>::class.java).map { it.toCountry() })
    }

}
