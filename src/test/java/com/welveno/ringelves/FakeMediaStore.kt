package com.welveno.ringelves

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/** The device's MediaStore, which Robolectric lacks: inserted rows get an id, a mime type and a file. */
class FakeMediaStore : ContentProvider() {
    private val types = HashMap<Long, String>()
    private val rows = HashMap<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = types.size + 1L
        types[id] = values?.getAsString("mime_type") ?: "audio/mpeg"
        rows[id] = ContentValues(values ?: ContentValues())
        return ContentUris.withAppendedId(uri, id)
    }

    override fun getType(uri: Uri): String? = uri.lastPathSegment?.toLongOrNull()?.let { types[it] }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "media/" + uri.lastPathSegment)
        file.parentFile!!.mkdirs()
        if (!file.exists()) file.createNewFile()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** An inserted row by its id, with the columns asked for (the row's own values, its id as _id). */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return null
        val row = rows[id] ?: return null
        val cols = projection ?: (row.keySet() + "_id").toTypedArray()
        return MatrixCursor(cols).apply { addRow(cols.map { if (it == "_id") id else row.get(it) }) }
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
