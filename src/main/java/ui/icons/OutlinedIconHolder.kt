package ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cache slot for an outlined [ImageVector].
 */
public object OutlinedIconHolder {
    /**
     * Null until assigned; public var, so any caller can replace it.
     */
    public var icon: ImageVector? = null
}
