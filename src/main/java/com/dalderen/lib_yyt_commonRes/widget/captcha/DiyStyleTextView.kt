/*
 * Colors every regex match in text set on this view by wrapping each match in a clickable span
 * that repaints it. setColorRule stores the pattern and color and enables link movement. setText
 * then sends text through highlightText, which collects the matches and attaches the spans. Text
 * set before setColorRule is not re-highlighted.
 */
package com.dalderen.lib_yyt_commonRes.widget.captcha

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Matcher
import java.util.regex.Pattern

class DiyStyleTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var colorRegex = ""
    private var color = 0

    /**
     * These lists run in parallel, so index i in both describes the same match; they are cleared
     * only when a regex is set.
     */
    private val matchStartList: MutableList<Int> = mutableListOf()
    private val matchTextList = mutableListOf<String>()

    fun setColorRule(colorRegex: String, color: Int): DiyStyleTextView {
        movementMethod = LinkMovementMethod.getInstance()
        this.colorRegex = colorRegex
        this.color = color
        return this
    }

    /**
     * With toSetText false, this only returns the spanned copy, so the caller's setText keeps its
     * BufferType; empty text comes back unchanged.
     */
    private fun highlightText(text: CharSequence, toSetText: Boolean): CharSequence {
        if (TextUtils.isEmpty(text)) {
            if (toSetText) {
                super.setText(text) // 显示原文本
            }
            return text
        }

        val spannableString = SpannableStringBuilder(text)

        if (!TextUtils.isEmpty(colorRegex)) {
            matchStartList.clear()
            matchTextList.clear()

            val pattern = Pattern.compile(colorRegex)
            val matcher: Matcher = pattern.matcher(text)

            while (matcher.find()) {
                matchTextList.add(matcher.group())
                matchStartList.add(matcher.start())
            }

            for (i in matchStartList.indices) {
                val start = matchStartList[i]
                val matchText = matchTextList[i]
                // Example: the regex \d+ on "code 123" gives a start of 5, so the span covers 5 up
                // to 8, exclusive.
                spannableString.setSpan(
                    TextClickSpan(matchText),
                    start,
                    start + matchText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        if (toSetText) {
            super.setText(spannableString) // 设置带样式的文本
        }

        return spannableString
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(highlightText(text, false), type)
    }

    private inner class TextClickSpan(val text: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // 暂时不处理点击事件

            TODO("not implemented")
        }

        /**
         * Without a call to super, the default link color and underline are not applied; the text
         * is drawn only in the configured color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
        }

    }
}
