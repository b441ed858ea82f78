/*
 * Wraps an upstream flow of back stack lists so that each emitted list reaches the downstream
 * collector with non-composable destinations removed. Collecting this flow starts the upstream
 * collection, and each emission is filtered on its own, keeping the entries in their order.
 */
package app.navigation.host

import flow.Flow2
import flow.FlowCollector
import navigation.NavBackStackEntry

/**
 * Passes on only the back stack entries whose destination type is "composable".
 */
internal class ComposableEntryFlow(private val upstream: Flow2<List<NavBackStackEntry>>) :
    Flow2<List<NavBackStackEntry>> {
    override suspend fun collect(collector: FlowCollector<List<NavBackStackEntry>>) {
        upstream.collect(ComposableEntryCollector(collector))
    }

    internal class ComposableEntryCollector(private val downstream: FlowCollector<List<NavBackStackEntry>>) :
        FlowCollector<List<NavBackStackEntry>> {
        override suspend fun emit(value: List<NavBackStackEntry>) {
            downstream.emit(value.filter { it.destination.type == "composable" })
        }
    }
}
