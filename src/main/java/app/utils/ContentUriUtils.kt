/*
 * Finds the byte size behind a Uri and looks up an existing MediaStore entry by folder and file
 * name. File-scheme URIs are measured directly on disk, while other URIs are opened read-only
 * through the ContentResolver; the Context overload just forwards to the resolver version.
 */
package app.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

/**
 * @return 资源不存则返回 -1
 */
fun getUriSize(uri: Uri?, contentResolver: ContentResolver): Long {
    uri ?: return -1

    if (uri.scheme == "file") {
        return File(uri.path).length()
    }

    return try {
        // The size comes from the descriptor's statSize; a null descriptor or a
        // FileNotFoundException both give -1.
        contentResolver.openFileDescriptor(uri, "r")?.use {
            it.statSize
        } ?: -1
    } catch (fe: FileNotFoundException) {
        -1
    }
}

fun getUriSize(uri: Uri?, context: Context): Long {
    return getUriSize(uri, context.contentResolver)
}

/**
 * 在媒体数据库中查找一个内容
 * @see MediaStore
 * @receiver eg: MediaStore.Images.Media.EXTERNAL_CONTENT_URI
 * @param displayName eg:"a.jpg"
 * @param relativePath eg:"/Pictures/排序/"
 */
fun Uri.findMediaUri(context: Context, displayName: String?, relativePath: String?): Uri? {
    if (relativePath.isNullOrEmpty() ||
        displayName.isNullOrEmpty()
    ) {
        return null
    }
    // Strips one leading slash and adds a trailing one if it is missing, so "/Pictures/x" becomes
    // "Pictures/x/".
    val path = when {
        relativePath.startsWith("/") -> {
            relativePath.substring(1)
        }
        else -> {
            relativePath
        }
    }.let {
        if (!it.endsWith("/")) {
            "$it/"
        } else {
            it
        }
    }

    return context.contentResolver.query(
        this,
        arrayOf(MediaStore.MediaColumns._ID),
        "${MediaStore.MediaColumns.RELATIVE_PATH}=? AND ${MediaStore.MediaColumns.DISPLAY_NAME}=?",
        arrayOf(path, displayName),
        null
    )?.use {
        // Only the first matching row is used, and its _ID is appended to the receiver collection
        // Uri.
        if (it.moveToFirst()) {
            ContentUris.withAppendedId(this, it.getLong(0))
        } else {
            null
        }
    }
}
