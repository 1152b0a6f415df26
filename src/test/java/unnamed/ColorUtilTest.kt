/*
 * Checks parseColorOrDefault under Robolectric: a valid hex string gives its colour, text that is
 * not a colour falls back to white when no default is passed, and an empty string gives the
 * default passed in.
 */
package unnamed

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorUtilTest {
    @Test
    fun colourFromTheServerParsesOrFallsBack() {
        assertEquals(Color.rgb(0x12, 0x34, 0x56), "#123456".parseColorOrDefault())
        assertEquals(Color.WHITE, "not a colour".parseColorOrDefault())
        assertEquals(Color.BLACK, "".parseColorOrDefault(Color.BLACK))
    }
}
