package com.dalderen.lib_yyt_commonRes.bean

import java.io.Serializable

/**
 * An item of the discover page's activity and popular-topic lists.
 */
class Popular : Serializable
