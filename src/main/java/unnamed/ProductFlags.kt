/*
 * Maps product-flag questions onto the edition and flavour checks defined elsewhere. Lower-case
 * letters B through Z call the matching isFlavor check and A is a constant false; UpperA–D call
 * the edition checks. Each object below re-exposes some of these under other names, and every one
 * of them ends in these top-level functions, so changing a letter's line here changes it
 * everywhere. Only ChannelFlagsKt gives isFlagB, C and D their edition meaning. Nothing is cached:
 * each call evaluates the underlying check again.
 */
package unnamed

// The product flags the code tests, joined to the editions and flavours of ChannelFlagsKt.kt; this build is Edition Charlie (isFlagUpperC).
fun isFlagA() = false // no flavour of ChannelFlagsKt.kt is A
/**
 * Each lower-case letter forwards to the flavour with the same initial, for example isFlagB to
 * isFlavorBravo.
 */
fun isFlagB() = isFlavorBravo()
fun isFlagC() = isFlavorCharlie()
fun isFlagD() = isFlavorDelta()
fun isFlagE() = isFlavorEcho()
fun isFlagF() = isFlavorFoxtrot()
fun isFlagG() = isFlavorGolf()
fun isFlagH() = isFlavorHotel()
fun isFlagI() = isFlavorIndia()
fun isFlagJ() = isFlavorJuliett()
fun isFlagK() = isFlavorKilo()
fun isFlagL() = isFlavorLima()
fun isFlagM() = isFlavorMike()
fun isFlagN() = isFlavorNovember()
fun isFlagO() = isFlavorOscar()
fun isFlagP() = isFlavorPapa()
fun isFlagQ() = isFlavorQuebec()
fun isFlagR() = isFlavorRomeo()
fun isFlagS() = isFlavorSierra()
fun isFlagT() = isFlavorTango()
fun isFlagU() = isFlavorUniform()
fun isFlagV() = isFlavorVictor()
fun isFlagW() = isFlavorWhiskey()
fun isFlagX() = isFlavorXray()
fun isFlagY() = isFlavorYankee()
fun isFlagZ() = isFlavorZulu()
/**
 * UpperA through UpperD are the editions Alpha through Delta.
 */
fun isFlagUpperA() = isEditionAlpha()
fun isFlagUpperB() = isEditionBravo()
fun isFlagUpperC() = isEditionCharlie()
fun isFlagUpperD() = isEditionDelta()
// The same flags under the spellings some files use for the upper-case editions and the lower-case letters.
fun isFlagB2() = isFlagUpperB()
/**
 * C2 and CapC both mean edition Charlie, the same as isFlagUpperC.
 */
fun isFlagC2() = isFlagUpperC()
fun isFlagCapC() = isFlagUpperC()
fun isFlagD2() = isFlagUpperD()
/**
 * LowerD and DLower mean the flavour letter D, not the edition.
 */
fun isFlagLowerD() = isFlagD()
fun isFlagDLower() = isFlagD()

/**
 * Each member has the meaning of the top-level function with the same name, so
 * ChannelFlags.isFlagC() is the flavour check, not the edition.
 */
object ChannelFlags {
    fun isFlagB() = unnamed.isFlagB()
    fun isFlagC() = unnamed.isFlagC()
    fun isFlagD() = unnamed.isFlagD()
    fun isFlagE() = unnamed.isFlagE()
    fun isFlagF() = unnamed.isFlagF()
    fun isFlagG() = unnamed.isFlagG()
    fun isFlagH() = unnamed.isFlagH()
    fun isFlagI() = unnamed.isFlagI()
    fun isFlagJ() = unnamed.isFlagJ()
    fun isFlagL() = unnamed.isFlagL()
    fun isFlagM() = unnamed.isFlagM()
    fun isFlagN() = unnamed.isFlagN()
    fun isFlagP() = unnamed.isFlagP()
    fun isFlagQ() = unnamed.isFlagQ()
    fun isFlagR() = unnamed.isFlagR()
    fun isFlagS() = unnamed.isFlagS()
    fun isFlagT() = unnamed.isFlagT()
    fun isFlagU() = unnamed.isFlagU()
    fun isFlagUpperA() = unnamed.isFlagUpperA()
    fun isFlagUpperB() = unnamed.isFlagUpperB()
    fun isFlagUpperC() = unnamed.isFlagUpperC()
    fun isFlagUpperD() = unnamed.isFlagUpperD()
    fun isFlagV() = unnamed.isFlagV()
    fun isFlagW() = unnamed.isFlagW()
    fun isFlagY() = unnamed.isFlagY()
    fun isFlagZ() = unnamed.isFlagZ()
}

/**
 * This is pure delegation: each member returns the top-level flag of the same name.
 */
object BuildProfile {
    fun isFlagD() = unnamed.isFlagD()
    fun isFlagE() = unnamed.isFlagE()
    fun isFlagF() = unnamed.isFlagF()
    fun isFlagG() = unnamed.isFlagG()
    fun isFlagH() = unnamed.isFlagH()
    fun isFlagI() = unnamed.isFlagI()
    fun isFlagJ() = unnamed.isFlagJ()
    fun isFlagK() = unnamed.isFlagK()
    fun isFlagM() = unnamed.isFlagM()
    fun isFlagN() = unnamed.isFlagN()
    fun isFlagP() = unnamed.isFlagP()
    fun isFlagQ() = unnamed.isFlagQ()
    fun isFlagR() = unnamed.isFlagR()
    fun isFlagS() = unnamed.isFlagS()
    fun isFlagT() = unnamed.isFlagT()
    fun isFlagU() = unnamed.isFlagU()
    fun isFlagUpperB() = unnamed.isFlagUpperB()
    fun isFlagUpperC() = unnamed.isFlagUpperC()
    fun isFlagUpperD() = unnamed.isFlagUpperD()
    fun isFlagV() = unnamed.isFlagV()
    fun isFlagW() = unnamed.isFlagW()
    fun isFlagX() = unnamed.isFlagX()
}

// isFlavorX are the letters, isAltFlavorA..D the upper-case editions.
object AppFlavor {
    fun isAllowedChannel() = unnamed.isAllowedChannel()
    /**
     * AltFlavorA–D are the four upper-case editions.
     */
    fun isAltFlavorA() = isFlagUpperA()
    fun isAltFlavorB() = isFlagUpperB()
    fun isAltFlavorC() = isFlagUpperC()
    fun isAltFlavorD() = isFlagUpperD()
    fun isFlagA() = unnamed.isFlagA()
    fun isFlagC() = unnamed.isFlagC()
    fun isFlagD() = unnamed.isFlagD()
    fun isFlagF() = unnamed.isFlagF()
    fun isFlagG() = unnamed.isFlagG()
    fun isFlagH() = unnamed.isFlagH()
    fun isFlagM() = unnamed.isFlagM()
    fun isFlagQ() = unnamed.isFlagQ()
    fun isFlagS() = unnamed.isFlagS()
    fun isFlagT() = unnamed.isFlagT()
    fun isFlagU() = unnamed.isFlagU()
    fun isFlagUpperB() = unnamed.isFlagUpperB()
    fun isFlagX() = unnamed.isFlagX()
    fun isFlagY() = unnamed.isFlagY()
    fun isFlagZ() = unnamed.isFlagZ()
    /**
     * The isFlavor members go through the flags, for example AppFlavor.isFlavorF() calls
     * AppFlavor.isFlagF(), which calls top-level isFlagF(), which calls isFlavorFoxtrot().
     */
    fun isFlavorB() = isFlagB()
    fun isFlavorE() = isFlagE()
    fun isFlavorF() = isFlagF()
    fun isFlavorH() = isFlagH()
    fun isFlavorI() = isFlagI()
    fun isFlavorJ() = isFlagJ()
    fun isFlavorK() = isFlagK()
    fun isFlavorL() = isFlagL()
    fun isFlavorM() = isFlagM()
    fun isFlavorN() = isFlagN()
    fun isFlavorP() = isFlagP()
    fun isFlavorQ() = isFlagQ()
    fun isFlavorR() = isFlagR()
    fun isFlavorS() = isFlagS()
    fun isFlavorT() = isFlagT()
    fun isFlavorU() = isFlagU()
    fun isFlavorV() = isFlagV()
    fun isFlavorW() = isFlagW()
    fun isFlavorX() = isFlagX()
}

// Callers read ChannelFlagsKt as an object: there B, C and D are the upper-case editions, LowerC/LowerD the letters; the VIP display styles are other products'.
object ChannelFlagsKt {
    /**
     * The style checks are constant false in every build, so any branch a caller takes on them
     * never runs.
     */
    fun isAppPrivilegeStyle() = false
    fun isAppVipPrivilegeStyle() = false
    fun isExpireTimeSuffixStyle() = false
    fun isFansClickableStyle() = false
    /**
     * Here B, C and D are editions, so ChannelFlagsKt.isFlagC() and ChannelFlags.isFlagC() can
     * give different answers in the same build.
     */
    fun isFlagB() = isFlagUpperB()
    fun isFlagC() = isFlagUpperC()
    fun isFlagD() = isFlagUpperD()
    fun isFlagE() = unnamed.isFlagE()
    fun isFlagF() = unnamed.isFlagF()
    fun isFlagH() = unnamed.isFlagH()
    fun isFlagI() = unnamed.isFlagI()
    fun isFlagJ() = unnamed.isFlagJ()
    fun isFlagK() = unnamed.isFlagK()
    fun isFlagL() = unnamed.isFlagL()
    /**
     * LowerC and LowerD restore the flavour-letter meaning that isFlagC and isFlagD have in the
     * other objects.
     */
    fun isFlagLowerC() = unnamed.isFlagC()
    fun isFlagLowerD() = unnamed.isFlagD()
    fun isFlagM() = unnamed.isFlagM()
    fun isFlagN() = unnamed.isFlagN()
    fun isFlagP() = unnamed.isFlagP()
    fun isFlagQ() = unnamed.isFlagQ()
    fun isFlagR() = unnamed.isFlagR()
    fun isFlagS() = unnamed.isFlagS()
    fun isFlagT() = unnamed.isFlagT()
    fun isFlagU() = unnamed.isFlagU()
    fun isFlagV() = unnamed.isFlagV()
    fun isFlagW() = unnamed.isFlagW()
    fun isFlagX() = unnamed.isFlagX()
    /**
     * These display-style checks are fixed at false, like the ones above.
     */
    fun isGoOpenStyle() = false
    fun isRenewNowStyle() = false
    fun isSlashExpireDateStyle() = false
    fun isVipIconStyle() = false
    fun isVipLogoStyle() = false
    fun isVipStatusStyle() = false
    fun isVipTextColorStyle() = false
    fun isVipTypeBadgeStyle() = false
    fun isVipUnitStyle() = false
}

object ChannelUtils {
    /**
     * isChannelX renames flavour letter X one to one.
     */
    fun isChannelE() = isFlagE()
    fun isChannelG() = isFlagG()
    fun isChannelH() = isFlagH()
    fun isChannelJ() = isFlagJ()
    fun isChannelK() = isFlagK()
    fun isChannelL() = isFlagL()
    fun isChannelM() = isFlagM()
    fun isChannelN() = isFlagN()
    fun isChannelP() = isFlagP()
    fun isChannelV() = isFlagV()
    /**
     * This returns false whatever the build.
     */
    fun isSpecialChannel() = false
}

// Skins by their colours (#f79c00 is Edition Charlie's, as in LoginActivity; #2267F2/#FFFF591F/#FFF83937 as in TeenageLockScreenActivity).
object FlavorsConfig {
    /**
     * Each skin check reads exactly one flag: Azure is edition B, Orange is edition C, and the
     * rest are flavour letters. Blue, Brief, Green, Ink and InputTitle are always false. The
     * checks are independent of each other, so nothing here ensures that only one skin is true.
     */
    fun isAzureSkin() = isFlagUpperB()
    fun isBlueSkin() = false
    fun isBriefSkin() = false
    fun isCobaltSkin() = isFlagH()
    fun isCoralSkin() = isFlagN()
    fun isCyanSkin() = isFlagR()
    fun isDarkSkin() = isFlagJ()
    fun isGreenSkin() = false
    fun isInkSkin() = false
    fun isInputTitleSkin() = false
    fun isOrangeSkin() = isFlagUpperC()
    fun isPrimarySkin() = isFlagI()
    fun isPurpleSkin() = isFlagK()
    fun isRedSkin() = isFlagW()
}
