/*
 * Builds a Fragment by class name through its no-arg constructor, or returns a plain Fragment on
 * any failure.
 */
package unnamed

import androidx.fragment.app.Fragment

fun createFragment(clazzName: String): Fragment =
    try {
        Class.forName(clazzName).getDeclaredConstructor().newInstance() as Fragment
    } catch (e: Exception) {
        Fragment()
    }
