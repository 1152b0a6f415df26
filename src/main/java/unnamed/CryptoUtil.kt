package unnamed

import android.util.Base64
import com.google.gson.Gson
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The response encoding: Base64 text of AES (ECB, PKCS5 padding) under the key string's bytes. */
object CryptoUtil {
    /** Text that is no such cipher text under [key] (a plain JSON array, say) comes back as it is. */
    fun decrypt(data: String, key: String): String = runCatching {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // AES needs a key of 16, 24 or 32 bytes. Any other length makes init throw, and the input
        // then comes back unchanged.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        // Input that is not Base64, or fails padding, throws as well and is returned as it is.
        String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }.getOrDefault(data)
}

object GsonProvider {
    /**
     * One shared instance. Gson is thread-safe, so callers on any thread may use it.
     */
    private val gson = Gson()

    fun get() = gson
}
