/*
 * Finds the JVM module name of a continuation's class through reflection, so the code still runs
 * where the module API is missing. The first call resolves three Method handles and stores them in
 * the cache, or stores NO_MODULE if any lookup throws. Later calls reuse that result. Each name
 * lookup chains getModule, getDescriptor and name, and returns null as soon as a step yields null
 * or NO_MODULE is cached.
 */
package unnamed

import java.lang.reflect.Method

private object ModuleNameResolver {
    private class ModuleCache(
        @JvmField val getModuleMethod: Method?,
        @JvmField val getDescriptorMethod: Method?,
        @JvmField val nameMethod: Method?
    )

    /**
     * Sentinel compared by identity so that a failed lookup is remembered and reflection is not
     * tried again.
     */
    private val NO_MODULE = ModuleCache(null, null, null)

    // Reflection handles resolved on first use; NO_MODULE when the module API is unavailable
    private var cache: ModuleCache? = null

    private fun resolveCache(baseContinuation: kotlin.coroutines.Continuation<*>): ModuleCache =
        try {
            val getModuleMethod: Method = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod: Method = baseContinuation.javaClass.classLoader.loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val nameMethod: Method = baseContinuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                .getDeclaredMethod("name")
            ModuleCache(getModuleMethod, getDescriptorMethod, nameMethod).also { cache = it }
        } catch (_: Exception) {
            NO_MODULE.also { cache = it }
        }

    fun getModuleName(continuation: kotlin.coroutines.Continuation<*>): String? {
        val cache = cache ?: resolveCache(continuation)
        if (cache === NO_MODULE) return null
        val module: Any = cache.getModuleMethod?.invoke(continuation.javaClass) ?: return null
        val descriptor: Any = cache.getDescriptorMethod?.invoke(module) ?: return null
        return cache.nameMethod?.invoke(descriptor) as? String
    }
}
