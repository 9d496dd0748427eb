/*
 * Defines the label width limit and the two-character status codes that TSCPrintTask matches
 * against bytes 1 and 2 of each printer reply.
 */
@file:JvmName("TSCPrintTaskKt")

package com.melbebex.www.jcprintersdk.printer.tsc

/**
 * In millimetres; startJob caps labels at this size, which is 800 dots.
 */
const val MAX_LABEL_WIDTH = 100.0

//返回命令
const val NORMAL = "00"
const val TPH_OPENED = "01"
const val PAPER_JAM = "02"
const val PAPER_JAM_AND_TPH_OPENED = "03"
const val NO_PAPER = "04"
const val NO_PAPER_AND_TPH_OPENED = "05"
const val NO_RIBBON_AND_TPH_OPENED = "09"
const val NO_RIBBON_AND_PAPER_JAM = "0A"
const val NO_RIBBON_PAPER_JAM_AND_TPH_OPENED = "0B"
const val NO_RIBBON_AND_NO_PAPER = "0C"
const val NO_RIBBON_NO_PAPER_AND_TPH_OPENED = "0D"
const val NO_RIBBON = "08"
const val PAUSE = "10"
const val IS_PRINTING = "20"

var mMarginTop = 0
var mMarginBottom = 0
var mMarginLeft = 0
var mMarginRight = 0

/**
 * 打印方向
 */
var mOrientation = 0
