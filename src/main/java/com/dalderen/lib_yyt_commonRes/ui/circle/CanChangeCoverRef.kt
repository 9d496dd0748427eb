/*
 * Function object that returns receiver.isOwnCircle(), passed as the cover's replace check.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

internal class CanChangeCoverRef(private val receiver: CircleViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.isOwnCircle()
    }
}
