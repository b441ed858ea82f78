/*
 * A bottom sheet dialog base that sets up Hilt injection itself instead of through an annotation.
 * On attach it wraps the host context, lazily builds a FragmentComponentManager and injects the
 * fragment once through MarkerInterface, which requires the subclass to be
 * TransferCallSheetFragment. getContext, the layout inflater and the default ViewModel factory all
 * hand out Hilt-aware versions, so views and ViewModels resolve dependencies from the fragment
 * component.
 */
package com.selderia.mobile.twiliovoice

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Built once on first use and never cleared; onAttach(Activity) unwraps it to check that a
     * later attach targets the same activity.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Read together with componentContext; while false, getContext returns null whenever the
     * fragment is detached instead of the stale wrapper.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Both onAttach overloads may run during one attach, so this flag keeps injection to a single
     * pass.
     */
    private var injected = false

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // More than one bound value for the flag is a setup error and throws
            // IllegalStateException; without a bound flag the fix stays disabled.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A retained fragment would be re-attached to another activity
        var baseContext: Context? = componentContext
        // Walks the wrapper chain down to the first Activity (or a non-wrapper), so it can be
        // compared with the activity now attaching.
        while (baseContext is ContextWrapper && baseContext !is Activity) {
            baseContext = baseContext.baseContext
        }
        // On a first attach componentContext is still null and the check passes; it only fails
        // when an existing wrapper leads to a different activity.
        check(componentContext == null || baseContext === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initComponentContext()
        if (!injected) {
            injected = true
            val fragmentGeneratedInjector: MarkerInterface =
                generatedComponent() as MarkerInterface
            // Throws ClassCastException if the subclass is not TransferCallSheetFragment.
            fragmentGeneratedInjector.injectFragment(this as TransferCallSheetFragment)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            val fragmentGeneratedInjector: MarkerInterface =
                generatedComponent() as MarkerInterface
            fragmentGeneratedInjector.injectFragment(this as TransferCallSheetFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a component wrapper so inflated views get the Hilt context.
        return cachedLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                cachedLayoutInflater,
                this
            )
        )
    }

    final override fun generatedComponent() : Any {
        // Double-checked locking: only the first caller creates the manager, and later callers
        // skip the lock.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val factory : ViewModelProvider.Factory = super.defaultViewModelProviderFactory
            // Wraps the default factory so Hilt can supply ViewModels for this fragment.
            return DefaultViewModelFactories.getFragmentFactory(this, factory)
        }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }
}
