package com.selderia.mobile.twiliovoice

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

abstract class HiltBottomSheetFragment : BottomSheetDialogFragment(), i9.b_2 {
    private var componentContext: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    private var injected = false

    fun initComponentContext() {
        if (componentContext == null) {
            // Wrapping the parent context lets Hilt resolve fragment-scoped bindings through this
            // context.
            componentContext = FragmentContextWrapper(super.getContext(), this)
            val componentProvider =
                U9.J_2.w(
                    n0.c_2.n(super.getContext()!!.applicationContext), c9.a_2::class.java) as c9.a_2
            val flags = componentProvider.b()
            // More than one bound value for the flag is a setup error and throws
            // IllegalStateException.
            check(flags.B <= 1) { "Cannot bind the flag @DisableFragmentGetContextFix more than once." }
            // Without a bound flag the fix stays disabled
            disableGetContextFix = if (!flags.isEmpty()) (flags.n_4() as h6.a_2).next() as Boolean else true
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A retained fragment would be re-attached to another activity
        var baseContext: Context? = componentContext
        // Unwraps context layers down to the first Activity to compare with the one now attaching.
        while (baseContext is ContextWrapper && baseContext !is Activity) {
            baseContext = baseContext.baseContext
        }
        // A second attach must come from the same activity, since the component context is built
        // only once.
        check(componentContext == null || baseContext === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initComponentContext()
        // Injection runs once per instance even though both onAttach overloads can be called.
        if (!injected) {
            injected = true
            val fragmentGeneratedInjector: MarkerInterface =
                generatedComponent() as MarkerInterface
            // The cast throws ClassCastException for any subclass other than
            // TransferCallSheetFragment.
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
        // Cloning the inflater with the wrapper lets inflated views reach the fragment's
        // component.
        return cachedLayoutInflater.cloneInContext(
            FragmentContextWrapper(
                cachedLayoutInflater,
                this
            )
        )
    }

    final override fun generatedComponent() : Any? {
        // Double-checked locking with the volatile field builds the manager only once across
        // threads.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory() : ViewModelProvider.Factory {
        val factory : ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
        val factoryEntryPoint =
            U9.J_2.w(
                this,
                f9.a_2.b_2::class.java) as f9.a_2.b_2
        val internalFactoryFactory = factoryEntryPoint.a()
        // Combines the default factory with Hilt's so injected view models can be created.
        return f9.d_2(
            internalFactoryFactory.a,
            factory,
            internalFactoryFactory.b)
    }

    final override fun getContext(): Context? {
        // After detach super returns null; unless the fix is disabled, this returns null rather
        // than the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }
}
