package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.runtime.Composable

/** The view model the navigation graph shares between login and the main screens. */
typealias SharedViewModel = BaseDialogFragment

/** The common view model (sharing, uploads, speech, version check) of the stand-alone web page. */
typealias CommonViewModel = BaseDialogFragment

/** A class or department group row: its icon, its title, a count or name after it, and an expand mark. */
@Composable
fun classGroupItem(icon: Any, title: String, subTitle: String = "", expand: Boolean = false, onClick: () -> Unit) =
    ClassGroupItem(icon, title, subTitle, expand, onClick)

@Composable
fun classGroupItem(icon: Any, title: String, isExpand: Boolean, onClick: () -> Unit) =
    ClassGroupItem(icon, title, expand = isExpand, onClick = onClick)
