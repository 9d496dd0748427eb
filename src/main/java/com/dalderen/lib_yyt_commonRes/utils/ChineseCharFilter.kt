/*
 * Strips CJK ideographs and CJK symbols and punctuation from text entered into an EditText; filter
 * rebuilds each incoming span without them, and the installer appends the filter to the field's
 * existing ones.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/**
 * @Description 输入框汉字拦截器
 */
class ChineseCharFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The rebuilt text replaces the inserted span, for example pasting a中b inserts ab; a
        // deletion has an empty span and returns empty text.
        val sb: StringBuilder = StringBuilder()
        for (i in start until end) {
            val c: Char = source[i]
            if (!isChineseChar(c)) {
                sb.append(c)
            }
        }
        return sb.toString()
    }
    private fun isChineseChar(c: Char): Boolean {
        val ub: Character.UnicodeBlock = Character.UnicodeBlock.of(c)
        return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
    }
    companion object FilterInstaller {
        @JvmStatic
        fun addChineseCharFilter(editText: EditText){
            val chineseCharFilter = ChineseCharFilter()
            val filters = editText.filters
            // Keeps earlier filters; each call appends another copy.
            editText.filters = filters + chineseCharFilter
        }


    }
}
