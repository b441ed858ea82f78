/*
 * Implements MagnifierFactory on top of android.widget.Magnifier. create always wraps a new
 * Magnifier built on the given view and ignores sourceCenter, density and defaultZoom. isSupported
 * always reports false. PlatformMagnifier forwards update and dismiss directly to the platform
 * object.
 */
package app.ui.foundation

import android.view.View
import android.widget.Magnifier

object PlatformMagnifierFactory: MagnifierFactory {

    public override val isSupported: Boolean
        public get() {
            return false
        }

    public override fun create(sourceCenter: w.s0_2, view: View, density: M0.c_2,
            defaultZoom: Float): MagnifierHandle {
        return PlatformMagnifier(Magnifier(view))
    }

    public open class PlatformMagnifier(public val magnifier: Magnifier): MagnifierHandle {

        public final override val size: Long
            public get() {
                // Width and height come from the platform magnifier and are combined into one Long
                // by l_2.d.
                return kotlin.jvm.internal.l_2.d(this.magnifier.width, this.magnifier.height)
            }

        public override fun show(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
            // Only sourceCenter reaches the platform magnifier, split into two coordinates by
            // e0.c_2.d and e0.c_2.e. magnifierCenter and zoom are not read.
            this.magnifier.show(e0.c_2.d(sourceCenter), e0.c_2.e(sourceCenter))
        }

        public final override fun update() {
            this.magnifier.update()
        }

        public final override fun dismiss() {
            val magnifier = this.magnifier
            magnifier.dismiss()
        }
    }
}
