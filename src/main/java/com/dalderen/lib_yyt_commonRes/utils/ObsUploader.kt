package com.dalderen.lib_yyt_commonRes.utils

import com.obs.services.ObsClient
import com.obs.services.model.AccessControlList
import com.obs.services.model.PutObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Uploads the files the screens pick (photos, videos, recordings) to the app's OBS bucket and
 * answers their public URL. A screen opens the client when it starts (initClientAsync /
 * initClientAwait) and closes it when it ends; an upload without an open client opens one.
 */
object ObsUploader {

    private const val ACCESS_KEY = "YOUR_OBS_ACCESS_KEY"
    private const val SECRET_KEY = "YOUR_OBS_SECRET_KEY"
    private const val END_POINT = "https://obs.cn-east-3.myhuaweicloud.com"
    private const val BUCKET = "epdb"

    private val executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var client: ObsClient? = null

    private var uploads = 0
    private var closePending = false

    @Synchronized
    private fun openClient(): ObsClient = client ?: ObsClient(ACCESS_KEY, SECRET_KEY, END_POINT).also { client = it }

    @Synchronized
    private fun closeClient() {
        if (uploads > 0) {
            closePending = true
            return
        }
        client?.close()
        client = null
    }

    @Synchronized
    private fun acquireClient(): ObsClient {
        val obs = openClient()
        uploads++
        return obs
    }

    @Synchronized
    private fun releaseClient() {
        uploads--
        if (uploads == 0 && closePending) {
            closePending = false
            closeClient()
        }
    }

    fun initClientAsync() {
        executor.execute { openClient() }
    }

    fun closeClientAsync() {
        executor.execute { closeClient() }
    }

    suspend fun initClientAwait() {
        withContext(Dispatchers.IO) { openClient() }
    }

    suspend fun closeClientAwait() {
        withContext(Dispatchers.IO) { closeClient() }
    }

    /** Uploads the file (blocking) as app/<day>/<random>.<extension>; answers its URL. */
    fun uploadFile(file: File): String {
        val request = PutObjectRequest()
        request.bucketName = BUCKET
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val extension = file.extension.let { if (it.isEmpty()) "" else ".$it" }
        request.objectKey = "app/$day/" + UUID.randomUUID().toString().replace("-", "") + extension
        request.file = file
        request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ)
        val obs = acquireClient()
        try {
            return obs.putObject(request).objectUrl
        } finally {
            releaseClient()
        }
    }

    /** As uploadFile; progress runs from 0 to 1. */
    fun uploadFileWithProgress(file: File, progress: (Float) -> Unit): String {
        progress(0f)
        val url = uploadFile(file)
        progress(1f)
        return url
    }

    /** The object's path in the bucket, without the bucket's domain ("https://bucket.host/", also behind the server setting's address). */
    fun replaceDomain(url: String): String {
        val bucketDomain = "$BUCKET." + END_POINT.substringAfter("://") + "/"
        if (url.contains(bucketDomain)) return url.substringAfter(bucketDomain)
        val afterScheme = url.substringAfter("://", url)
        return if (afterScheme.contains('/')) afterScheme.substringAfter('/') else afterScheme
    }
}
