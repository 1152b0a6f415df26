/*
 * Hard-coded edition and flavor flags, plus a check that combines them with AppInfo.channel to
 * decide whether the current channel is allowed. Only isEditionCharlie returns true, so every flag
 * call is a constant and isAllowedChannel depends on the channel string alone.
 */
package unnamed

import com.welveno.base.config.AppInfo

fun isEditionAlpha(): Boolean = false

fun isEditionBravo(): Boolean = false

fun isEditionCharlie(): Boolean = true

fun isEditionDelta(): Boolean = false

fun isFlavorBravo(): Boolean = false

fun isFlavorCharlie(): Boolean = false

fun isFlavorDelta(): Boolean = false

fun isFlavorEcho(): Boolean = false

fun isFlavorFoxtrot(): Boolean = false

fun isFlavorGolf(): Boolean = false

fun isFlavorHotel(): Boolean = false

fun isFlavorIndia(): Boolean = false

fun isFlavorJuliett(): Boolean = false

fun isFlavorKilo(): Boolean = false

fun isFlavorLima(): Boolean = false

fun isFlavorMike(): Boolean = false

fun isFlavorNovember(): Boolean = false

fun isFlavorOscar(): Boolean = false

fun isFlavorPapa(): Boolean = false

fun isFlavorQuebec(): Boolean = false

fun isFlavorRomeo(): Boolean = false

fun isFlavorSierra(): Boolean = false

fun isFlavorTango(): Boolean = false

fun isFlavorUniform(): Boolean = false

fun isFlavorVictor(): Boolean = false

fun isFlavorWhiskey(): Boolean = false

fun isFlavorXray(): Boolean = false

fun isFlavorYankee(): Boolean = false

fun isFlavorZulu(): Boolean = false

/**
 * With the current flags only the first branch can match: channel "004" gives true, while "001",
 * "002" or anything else falls through to false because the Mike, Lima and Kilo flags are false.
 */
fun isAllowedChannel(): Boolean =
    when {
        ((isFlavorPapa() || isEditionCharlie() || isEditionBravo() || isFlavorHotel() || isFlavorNovember() || isFlavorWhiskey() || isEditionDelta()) && AppInfo.channel == "004") -> true
        (isFlavorMike() && AppInfo.channel == "004") || isFlavorLima() -> true
        isFlavorKilo() && (AppInfo.channel == "001" || AppInfo.channel == "002") -> true
        else -> false
    }
