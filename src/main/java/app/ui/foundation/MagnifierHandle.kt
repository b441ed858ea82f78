/*
 * Factory contract that produces a MagnifierHandle for a view; PlatformMagnifierFactory implements
 * it.
 */
package app.ui.foundation

import android.view.View

public interface MagnifierFactory {

    public fun create(sourceCenter: w.s0_2, view: View, density: M0.c_2,
            defaultZoom: Float): MagnifierHandle

    public val isSupported: Boolean
}
