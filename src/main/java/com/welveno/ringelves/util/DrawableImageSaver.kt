package com.welveno.ringelves.util

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.welveno.base.util.ToastUtil

/** Saves a bundled image (e.g. the customer-service QR code) to the gallery as a PNG. */
class DrawableImageSaver(private val activity: Activity) {

    fun saveToGallery(drawableRes: Int) {
        val bitmap = BitmapFactory.decodeResource(activity.resources, drawableRes)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = activity.contentResolver
        val uri = bitmap?.let { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }
        val saved = uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        ToastUtil.showShort(if (saved) "已保存到相册" else "保存失败")
    }
}
