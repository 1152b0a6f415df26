/*
 * Holds one process-wide AdCardStyle; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package unnamed

object ConfigStore {

    lateinit var config: AdCardStyle

}
