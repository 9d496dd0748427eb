/*
 * Moshi adapter that reads BigDecimal values from JSON strings and writes them back as strings.
 */
package com.dalderen.lib_yyt_commonRes.widget.captcha.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(bigDecimal: String): BigDecimal {
        // Throws NumberFormatException if the text is not a valid decimal.
        return bigDecimal.toBigDecimal()
    }

    @ToJson
    fun toJson(bigDecimal: BigDecimal): String {
        // Plain form avoids exponents: a value of 1E+3 is written as "1000".
        return bigDecimal.toPlainString()
    }
}
