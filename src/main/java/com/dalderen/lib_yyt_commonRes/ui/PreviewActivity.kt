/*
 * Opens a media preview whose input is a JSON string under the extra "url". openWithImage wraps
 * one image URL as a single-item PreviewMediaData and serializes it, while openWithJson passes the
 * caller's string unchanged. The url property reads that extra lazily and falls back to an
 * "imageList" extra with a start index. A custom factory seeds a fresh SavedStateHandle with url
 * and builds PreviewMediaViewModel from it, which PreviewScreen then renders.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dalderen.lib_yyt_commonRes.base.BaseComposeActivity
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaItem
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaType

import json.JsonUtilHolder

/**
 * 预览 Activity（Compose 版本），通过 Intent 传入 json。
 */
open class PreviewActivity : BaseComposeActivity() {

    companion object {
        /**
         * 打开图片预览
         *
         * 将单张图片包装成统一的 [PreviewMediaData] 结构并转为 JSON 后跳转预览。
         */
        fun openWithImage(context: Context, imgUrl: String) {
            // The same URL fills both fields of the item.
            val data = PreviewMediaData(mutableListOf(PreviewMediaItem(imgUrl, imgUrl, PreviewMediaType.IMAGE)))
            val json = JsonUtilHolder.toJson(data)
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("url", json)
            context.startActivity(intent)
        }

        /**
         * 打开预览 JSON 数据
         *
         * 将预先构造好的 JSON 字符串直接传递给预览页面。
         */
        fun openWithJson(context: Context, jsonData: String) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("url", jsonData)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the intent carries neither extra. It is read on first access, when the intent is
     * already set.
     */
    val url: String? by lazy { getUrlFromIntent() }

    private val viewModel: PreviewMediaViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // ViewModelProvider calls create only when no model is stored yet, so a kept model
                // keeps the url from its first creation.
                val savedStateHandle = SavedStateHandle()
                savedStateHandle["url"] = url
                return PreviewMediaViewModel(savedStateHandle) as T
            }
        })[PreviewMediaViewModel::class.java]
    }

    override fun buildContent(): @Composable () -> Unit = {
        PreviewScreen(viewModel = viewModel, back = { finish() })
    }

    /** Or, as gallery.AbstractImageActivity is opened, the pictures "imageList" from "index". */
    private fun getUrlFromIntent(): String? = intent.getStringExtra("url")
        ?: intent.getStringArrayListExtra("imageList")?.let { JsonUtilHolder.toJson(PreviewMediaData.buildData(it, intent.getIntExtra("index", 0))) }
}
