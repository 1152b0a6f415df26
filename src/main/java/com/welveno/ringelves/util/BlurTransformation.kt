package com.welveno.ringelves.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation: scales the image down by [sampling], then blurs it with [radius] (three box passes). */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val s = sampling.coerceAtLeast(1)
        val w = (toTransform.width / s).coerceAtLeast(1)
        val h = (toTransform.height / s).coerceAtLeast(1)
        val bitmap = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = (radius / s).coerceIn(1, maxOf(w, h))
        repeat(3) {
            boxBlur(pixels, w, h, r, 1, w)
            boxBlur(pixels, h, w, r, w, 1)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One box pass along lines of [length] pixels ([step] apart); [count] lines, [lineStep] apart. */
    private fun boxBlur(px: IntArray, length: Int, count: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until count) {
            val base = l * lineStep
            for (i in 0 until length) line[i] = px[base + i * step]
            val sum = IntArray(4)
            fun add(c: Int, sign: Int) {
                sum[0] += sign * (c ushr 24); sum[1] += sign * (c shr 16 and 0xff)
                sum[2] += sign * (c shr 8 and 0xff); sum[3] += sign * (c and 0xff)
            }
            for (i in -r..r) add(line[i.coerceIn(0, length - 1)], 1)
            val n = 2 * r + 1
            for (i in 0 until length) {
                px[base + i * step] = (sum[0] / n shl 24) or (sum[1] / n shl 16) or (sum[2] / n shl 8) or (sum[3] / n)
                add(line[(i - r).coerceIn(0, length - 1)], -1)
                add(line[(i + r + 1).coerceIn(0, length - 1)], 1)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation($radius,$sampling)".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = "BlurTransformation".hashCode() + radius * 1000 + sampling * 10
}
