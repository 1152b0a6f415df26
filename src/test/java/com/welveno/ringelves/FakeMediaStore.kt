/*
 * Keeps inserted rows in memory so code that inserts an audio row, writes its bytes and reads the
 * row back finds all three working. insert numbers each row and records its mime type for getType.
 * It also stores a copy of the values with _id added, which query reads back. openFile backs each
 * id with a file under the cache dir, created empty on first open. Rows are never removed: update
 * and delete change nothing and return 0.
 */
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
    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids follow insert order from 1: with two rows stored the next is 3, and since nothing is
        // removed an id never repeats.
        val id = types.size + 1L
        // A null values, or one without mime_type, is typed audio/mpeg.
        types[id] = values?.getAsString("mime_type") ?: "audio/mpeg"
        // The copy keeps later changes to the caller's values out of the stored row.
        rows[id] = ContentValues(values ?: ContentValues()).apply { put("_id", id) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun getType(uri: Uri): String? = uri.lastPathSegment?.toLongOrNull()?.let { types[it] }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Named by the uri's last segment, the row id, so every open of one id shares one file.
        val file = File(context!!.cacheDir, "media/" + uri.lastPathSegment)
        file.parentFile!!.mkdirs()
        if (!file.exists()) file.createNewFile()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** An inserted row by its id, or the inserted rows (a selection naming is_music keeps the music rows), newest first when sorted by date_added. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val id = uri.lastPathSegment?.toLongOrNull()
        // A numeric last segment looks up that single row, giving an empty cursor when unknown.
        // Otherwise a selection mentioning is_music drops rows whose is_music is missing or 0, and
        // any other selection is ignored.
        var list = if (id != null) listOfNotNull(rows[id]) else rows.values.filter { selection?.contains("is_music") != true || (it.getAsInteger("is_music") ?: 0) != 0 }
        // Without a projection the columns are the first row's keys, or only _id when no row
        // matches.
        val columns = projection ?: (list.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf("_id"))
        // A missing date_added counts as 0, so such rows sort last.
        if (sortOrder?.startsWith("date_added") == true) list = list.sortedByDescending { it.getAsLong("date_added") ?: 0 }
        // A column the row lacks comes out null.
        return MatrixCursor(columns).apply { list.forEach { v -> addRow(columns.map { v.get(it) }) } }
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
