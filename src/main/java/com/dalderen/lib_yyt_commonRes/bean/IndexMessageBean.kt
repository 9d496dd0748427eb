package com.dalderen.lib_yyt_commonRes.bean

import java.io.Serializable

/**
 * The message block of the home page data (teacher IndexDataBean, family FamilyIndexMenuBean).
 */
class IndexMessageBean : Serializable
