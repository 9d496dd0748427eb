/*
 * The two kinds of preview media chosen by PreviewMediaItem when it builds items.
 */
package com.dalderen.lib_yyt_commonRes.bean

enum class PreviewMediaType {
    IMAGE,
    VIDEO
}
