package com.dalderen.lib_yyt_commonRes.bean;

/**
 * The message part of the index data; the screens read nothing from it yet.
 */
public class IndexMessageBean {
}
