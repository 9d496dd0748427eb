/*
 * Encrypts text with AES in ECB mode under a string key and returns the ciphertext as one-line
 * Base64. encrypt guards empty input and catches every failure, while encryptBytes does the raw
 * cipher work and lets its checked exceptions through.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object AesUtils {
    private const val TRANSFORMATION = "AES/ECB/PKCS7Padding"
    private const val ALGORITHM = "AES"


    fun encrypt(content: String, key: String): String {
        // Empty content or an empty key returns the content unchanged, without encryption.
        if (TextUtils.isEmpty(content)) {
            return content
        }
        if (key.isEmpty()) {
            return content
        }
        return try {
            // Base64.DEFAULT breaks lines every 76 characters, so newlines are stripped to give
            // one line; any exception, such as a key whose byte length is not 16, 24 or 32, yields
            // an empty string.
            String(Base64.encode(encryptBytes(key, content), Base64.DEFAULT)).replace("\n", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptBytes(key: String, content: String): ByteArray {
        // The key's bytes, in the platform default charset, are used directly as the AES key.
        val secretKeySpec =
            SecretKeySpec(key.toByteArray(), ALGORITHM)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        val byteContent =
            content.toByteArray(charset = Charset.forName("UTF-8"))
        return cipher.doFinal(byteContent)
    }
}
