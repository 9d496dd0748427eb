/*
 * Holds a popup's settings as immutable values. Equality and hashing cover all seven of them, so
 * two instances with equal settings count as the same.
 */
package com.renmerix.dialog.any_pop

import androidx.compose.runtime.Immutable
import androidx.compose.ui.window.SecureFlagPolicy

/**
 * 弹出框通用属性
 */
@Immutable
class AnyPopProperties constructor(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val focusable: Boolean = true,
    val direction: PopDirection,
    val animated: Boolean = true,
    val durationMillis: Int = 250,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
) {

    /**
     * Compares every property. The field order differs from hashCode, but both use the same set of
     * fields, so equal objects always get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnyPopProperties) return false

        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (focusable != other.focusable) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (direction != other.direction) return false
        if (animated != other.animated) return false
        if (durationMillis != other.durationMillis) return false
        if (securePolicy != other.securePolicy) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with a multiplier of 31. For example, two fields hashing to 1 and 0
        // give 31*1+0 = 31.
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + animated.hashCode()
        result = 31 * result + durationMillis.hashCode()
        result = 31 * result + securePolicy.hashCode()
        return result
    }
}
