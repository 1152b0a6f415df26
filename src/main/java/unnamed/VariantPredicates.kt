/*
 * Top-level yes/no predicates that product screens ask about their layout, colours and features.
 * Each one is either a constant false or a call to one of the letter flag functions (isFlagK,
 * isFlagI, isFlagUpperC and so on), whose answer it passes on unchanged. Several predicates call
 * the same flag, so they always agree with each other. A constant false means the caller's branch
 * for that predicate never runs in this build. To switch a product feature on, point its predicate
 * at a flag. Changing the flag a shared predicate reads moves every screen that asks it.
 */
package unnamed

// Descriptive names the files give the product flags. Each is the letter its call sites match (same colours, texts or
// flag groups in the letter-flag files) where that is known, Edition Charlie where its call sites show this build's screens
// (Xree home; settings with log-off), and false where the call sites belong to other products only.
// AutoRenewalLinkStyle
fun isVersionK() = isFlagK()
// BellListAdapter
fun isBlueThemeSkin() = false
/**
 * Every BellListAdapter skin answers false, so none of its skin branches is taken.
 */
fun isCountPromptSkin() = false
fun isDiscMenuSkin() = false
fun isFavoriteLocalSkin() = false
fun isFreeTagSkin() = false
fun isHiddenCreateSkin() = false
fun isLoginBillSkin() = false
fun isLoginCreateSkin() = false
fun isLoginLabelSkin() = false
fun isNewBillHeadSkin() = false
fun isNewBillIconSkin() = false
fun isNewBillLogoSkin() = false
fun isNewBillMineSkin() = false
fun isNewBillRingSkin() = false
fun isRedThemeSkin() = false
// CallVideoFragment
val isBirthdayVariant get() = false
/**
 * The CallVideoFragment flags are properties with a getter rather than functions, so callers read
 * them without parentheses. All of them are false.
 */
val isDeviceToolVariant get() = false
val isFestivalVariant get() = false
val isFormulaVariant get() = false
// CallVideoVpFragment
val isDoubleColumnVariant get() = false
/**
 * None of the CallVideoVpFragment column or item-size variants is true, so a caller gets the same
 * result whichever order it checks them in.
 */
val isFourColumnVariant get() = false
val isLargeItemVariant get() = false
val isTwoColumnVariant get() = false
val isWideItemVariant get() = false
// ClassifyActivity
fun isSingerPageVariant() = false
fun isSingerPageVariant2() = false
fun isThemeRankingVariant() = false
// ClassifyNewAdapter
fun isFeedAdMarginVariant() = false
// ClassifyNewDetailActivity
fun isLightStatusBarVariant() = false
// ClassifyNewViewModel
fun isFeedAdEnabled() = false
// ContactUsFragment
fun isAltStyleChannel() = false
// CurrentRingActivity
fun isDarkMode() = false
// FTClassifyActivity
fun isInterstitialEnabled() = false
// FavoriteRingFragment2
fun isAltFiveColumnVariant() = false
/**
 * All fourteen FavoriteRingFragment2 flags return false, the five- and six-column forms included.
 */
fun isCollectFiveColumnVariant() = false
fun isCollectStateVariant() = false
fun isConditionalFiveColumnVariant() = false
fun isDirectPlayVariant() = false
fun isExtraFiveColumnVariant() = false
fun isFavoriteSyncVariant() = false
fun isFiveColumnVariant() = false
fun isLateFiveColumnVariant() = false
fun isLateSixColumnVariant() = false
fun isSingleColumnVariant() = false
fun isSixColumnVariant() = false
fun isSpacedThreeColumnVariant() = false
fun isThreeColumnVariant() = false
// FavoriteVideoFragment
fun useTwoColumnGrid() = false
// FreeRingtonesRankListAdapter
fun isLikeHidden() = false
// FreeTabRankingFragment
fun isCompactLayout() = false
fun isFullLayout() = false
// FullAgreementBuilder
fun isAltConnectorFlavor() = false
/**
 * The colour words here do not match the SmsLoginActivity group. isAzureFlavor reads isFlagE while
 * isAzureTheme reads isFlagZ, and isBlueFlavor reads isFlagB while isBlueTheme reads isFlagE. Go
 * by the flag each one calls, not by the colour in its name.
 */
fun isAzureFlavor() = isFlagE()
fun isBlueFlavor() = isFlagB()
fun isCrimsonFlavor() = isFlagW()
fun isCyanFlavor() = isFlagR()
fun isFormalConnectorFlavor() = false
fun isGoldFlavor() = isFlagH()
fun isGreenFlavor() = isFlagF()
fun isIndigoFlavor() = isFlagS()
fun isMagentaFlavor() = isFlagC()
fun isMintFlavor() = isFlagU()
fun isOrangeFlavor() = isFlagN()
fun isPaleGreenFlavor() = isFlagQ()
fun isPurpleFlavor() = isFlagX()
fun isRedFlavor() = isFlagL()
fun isSkyBlueFlavor() = isFlagZ()
/**
 * isTealFlavor calls isFlagA, while isTealTheme calls isFlagUpperA. These are two different flag
 * functions.
 */
fun isTealFlavor() = isFlagA()
fun isUserAgreementFlavor() = false
/**
 * isVioletFlavor shares isFlagK with isVersionK, isEditableListApp and isPurpleTheme, so all four
 * change together.
 */
fun isVioletFlavor() = isFlagK()
// HomeBannerActivity
fun isChannelGridFlavor() = false
fun isCollectFlavor() = false
fun isFiveColumnFlavor() = false
fun isFiveColumnLiteFlavor() = false
fun isFiveColumnMiniFlavor() = false
fun isFiveColumnProFlavor() = false
fun isPeriodGridFlavor() = false
fun isSixColumnFlavor() = false
fun isSixColumnLiteFlavor() = false
fun isSixColumnProFlavor() = false
fun isSpacedGridFlavor() = false
fun isTapToPlayFlavor() = false
fun isThreeColumnFlavor() = false
fun isWideSheetFlavor() = false
// HomeFreeFragment
fun isAltStyle() = false
// HotFeatureFragment
fun isLodV61() = false
fun isPackageT() = false
// HotFreeTabAdapter
fun isAlternateStyle() = false
fun isQwStyle() = false
// LanguageAdapter
fun useLocalThemeImages() = false
// LocalMusicFragment
fun isBackButtonStyle() = false
fun isPlayAllStyle() = false
// LogoffActivity
fun isAccountNumberWording() = false
// MainAdapter
fun isFrtProduct() = isFlagI()
/**
 * isXreeProduct and isLogOffVariant both read isFlagUpperC, so the Xree home screen and the
 * log-off setting come and go together.
 */
fun isXreeProduct() = isFlagUpperC()
// MembershipAgreementSpanBuilder
fun isVersionB() = false
fun isVersionC() = false
fun isVersionD() = false
/**
 * isVersionI reads the same isFlagI as isFrtProduct and both dialog-style predicates.
 */
fun isVersionI() = isFlagI()
/**
 * isVersionR reads isFlagR, the same flag as isCyanFlavor.
 */
fun isVersionR() = isFlagR()
/**
 * isVersionS reads isFlagN, the flag behind isOrangeFlavor, not an S flag.
 */
fun isVersionS() = isFlagN()
fun isVersionV() = false
// MineFragment.6
fun isFlavorEagerFeed() = false
fun isFlavorExtraInfo() = false
fun isFlavorHeadAvatar() = false
fun isFlavorKf() = false
fun isFlavorLocalRing() = false
fun isFlavorLsk1() = false
fun isFlavorLsk2() = false
fun isFlavorLsk3() = false
fun isFlavorRefreshCache() = false
fun isFlavorTeenageMode() = false
fun isFlavorZy() = false
// RankDetailActivity
fun isLightBarStyle() = false
fun showRankBgImage() = false
// RecentlyRingAdapter
fun isAlbumDescApp() = false
fun isDescCoverApp() = false
/**
 * This is the only RecentlyRingAdapter predicate that is not a constant. It follows isFlagK.
 */
fun isEditableListApp() = isFlagK()
fun isFeedAdApp() = false
fun isFreeIconApp() = false
fun isHiddenCoverApp() = false
fun isImageCoverApp() = false
fun isMineRingCoverApp() = false
fun isMoreDisabledApp() = false
fun isNumberedListApp() = false
fun isRecentDescApp() = false
fun isRecentImageCoverApp() = false
fun isSecondsUnitApp() = false
fun isShapeCoverApp() = false
// RingSearchHomeFragment
fun isVipChannel() = false
// SearchRingFragment
fun isChannelSheetApp() = false
fun isCollectSheetApp() = false
fun isCompactListApp() = false
fun isCompactSheetApp() = false
fun isCustomSpacingApp() = false
fun isDirectPlayApp() = false
fun isFavoriteSheetApp() = false
fun isFiveColumnSheetApp() = false
fun isFullSheetApp() = false
fun isGridResultApp() = false
fun isHeaderListApp() = false
fun isHintEmptyViewApp() = false
fun isIconEmptyViewApp() = false
fun isLargeSheetApp() = false
fun isListSheetApp() = false
fun isMediumDividerApp() = false
fun isMoreDialogApp() = false
fun isNarrowDividerApp() = false
fun isOffsetPlayApp() = false
fun isSingleColumnSheetApp() = false
fun isSixColumnSheetApp() = false
fun isSmallDividerApp() = false
fun isSpacedListApp() = false
fun isThreeColumnSheetApp() = false
fun isWideSheetApp() = false
// SetActivity
fun isAccountHiddenVariant() = false
fun isBottomTimerVariant() = false
fun isContactUsVariant() = false
fun isCustomerServiceVariant() = false
fun isEmptyCacheVariant() = false
fun isFeedbackIconVariant() = false
fun isFeedbackTextVariant() = false
fun isImmersiveVariant() = false
fun isLightBackVariant() = false
fun isLightImmersiveVariant() = false
/**
 * The log-off entry is the only SetActivity predicate that can be true.
 */
fun isLogOffVariant() = isFlagUpperC()
fun isLoginGatedVariant() = false
fun isPlayCacheVariant() = false
fun isSheetTimerVariant() = false
fun isTeenageVariant() = false
// ShowRankFragment
fun isCompactMoreSheet() = false
fun isCompactMoreSheetSpan() = false
// SingerAdapter2
fun isQwAdStyle() = false
fun isWideSingerStyle() = false
// SingerFragment
fun isSingerDetailsEnabled() = false
fun isSingleColumnSingers() = false
// SingerWorksActivity
fun isBannerStyle() = false
fun isDarkHeaderStyle() = false
// SmsLoginActivity
fun isAzureTheme() = isFlagZ()
fun isBlueTheme() = isFlagE()
fun isConsentDialogTheme() = false
fun isCoolTheme() = isFlagB()
fun isCyanTheme() = isFlagG()
fun isEmeraldTheme() = isFlagF()
fun isGreenTheme() = isFlagT()
fun isIndigoTheme() = isFlagS()
fun isLightMintTheme() = isFlagQ()
fun isMagentaTheme() = isFlagC()
fun isMintTheme() = isFlagU()
fun isPurpleTheme() = isFlagK()
fun isRedTheme() = isFlagL()
fun isTealTheme() = isFlagUpperA()
fun isVipTheme() = isFlagX()
fun isWhiteBackTheme() = isFlagD()
// SongListActivity
fun useFourColumnGrid() = false
// SongSheetAdapter
fun isSheetImageCoverApp() = false
fun isSheetPlainCoverApp() = false
// SongSheetAdapter2
fun isUnshapedCoverApp() = false
// TeenageActivity
fun isActiveLabelFlavor() = false
fun isCancelIconFlavor() = false
fun isDarkStatusBarFlavor() = false
fun isExclaimTextFlavor() = false
fun isIconStateFlavor() = false
fun isSolidButtonFlavor() = false
fun isThemedButtonFlavor() = false
// TeenageModeController
fun isCloseIconFlavor() = false
// ThemeTextColorStyle
fun isVersionW() = false
// TikTokActivity
fun isFullScreenStyle() = false
// TopRankRingAdapter
fun isFeedAdFlavor() = false
fun isInlineAdFlavor() = false
// TopRankRingAdapter2
fun isRankBadgeShown() = false
// UsuallyRingActivity
val isCompactFlavor get() = false
val isLightBarFlavor get() = false
val isListSheetFlavor get() = false
val isRecentPlayFlavor get() = false
// UsuallyRingAdapter
fun isFeedAdChannel() = false
fun isLikeHiddenChannel() = false
// VideoFlowAdapter
fun useAdSideMargins() = false
// VideoRingtoneListDetailFragment
fun isLargeScreen() = false
// BirthdayDialog, ConstellationDialog (the custom dialog style DialogFactory gives I)
fun useNormalDialogStyle() = isFlagI()
/**
 * Both dialog-style predicates return isFlagI, so they are always true together or false together.
 */
fun useCustomDialogStyle() = isFlagI()
// MineFragment.3: guest and login-optional products open the VIP page without login
object AppFlags {
    // Both answer false, so neither the guest condition nor the login-optional condition holds.
    fun isLoginOptional() = false
    fun isGuestModeEnabled() = false
}
