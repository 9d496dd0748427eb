package com.dalderen.lib_yyt_commonRes.bean;

/**
 * An activity or popular entry of the discover page; the screens only count and pass these on.
 */
public class Popular {
}
