/*
 * Function object that forwards each Int it receives to selectMSelectClass on the view model.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

private class ClassNameChangeRef(private val receiver: CircleViewModel) : (Int) -> Unit {
    override fun invoke(value: Int) {
        receiver.selectMSelectClass(value)
    }
}
