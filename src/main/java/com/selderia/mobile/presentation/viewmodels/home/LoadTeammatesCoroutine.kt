/*
 * Collects the teammates repository flow into the view model's teammatesList. The list's contents
 * are replaced on each emission that carries data. A success always replaces them. A loading or
 * error emission replaces them only when its data is non-null, so earlier entries stay visible
 * while a refresh is pending or after it fails.
 */
package com.selderia.mobile.presentation.viewmodels.home

import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class LoadTeammatesCoroutine(private val model: HomeViewModel) {
    class TeammatesCollector(private val model: HomeViewModel) :
        FlowCollector<NetworkResponse<MutableList<*>>> {
        override suspend fun emit(value: NetworkResponse<MutableList<*>>) {
            when (value) {
                is NetworkResponse.ResourceSuccess<*> -> {
                    // Clearing first means each emission replaces the list instead of appending to
                    // it, so no entry is duplicated.
                    model.teammatesList.clear()
                    model.teammatesList.addAll(value.data)
                }

                is NetworkResponse.ResourceLoading<*> -> {
                    // Example: a loading emission with cached data [a, b] shows those two entries,
                    // while a loading emission with null data leaves the previous list untouched.
                    if (value.data != null) {
                        model.teammatesList.clear()
                        model.teammatesList.addAll(value.data)
                    }
                }

                is NetworkResponse.ResourceError<*> -> {
                    if (value.data != null) {
                        model.teammatesList.clear()
                        model.teammatesList.addAll(value.data)
                    }
                }
            }
        }
    }

    suspend fun run() {
        model.teammatesRepository.getTeammates().collect(TeammatesCollector(model))
    }
}
