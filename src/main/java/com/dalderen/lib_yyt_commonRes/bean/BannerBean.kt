package com.dalderen.lib_yyt_commonRes.bean

import java.io.Serializable

/**
 * A home/discover banner. jumpType 1 opens an in-app page chosen by contentType (contentId names
 * the item), 2 opens link in a web page.
 */
open class BannerBean(
    var picture: String = "",
    var link: String = "",
    var jumpType: Int = 0,
    var contentType: Int = 0,
    var contentId: String = ""
) : Serializable
