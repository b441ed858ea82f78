package ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cache slot for an outlined [ImageVector].
 */
internal object ErrorIconCache {
    /**
     * Null until assigned; writable from anywhere in this module.
     */
    var icon: ImageVector? = null

}
