/*
 * Maps each data-bound layout of the app to its binding class. A layout resource id is turned into
 * a small local number, the number picks one of four switch helpers by range, and the chosen
 * helper checks the root view's tag before building the matching BindingImpl. A second table runs
 * the other way, from a tag string back to a layout resource id. A one-entry table turns binding
 * variable ids into names. All three tables are static and filled once, so calls share nothing
 * else; a layout or id this mapper lacks yields null or 0, and collectDependencies names two more
 * mappers to consult.
 */
package com.welveno.ringelves;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welveno.ringelves.databinding.ActivityAboutBindingImpl;
import com.welveno.ringelves.databinding.ActivityAccountSetBindingImpl;
import com.welveno.ringelves.databinding.ActivityBindMobileBindingImpl;
import com.welveno.ringelves.databinding.ActivityCallPreviewBindingImpl;
import com.welveno.ringelves.databinding.ActivityCheckMobileBindingImpl;
import com.welveno.ringelves.databinding.ActivityCheckPermissionBindingImpl;
import com.welveno.ringelves.databinding.ActivityClassifyBindingImpl;
import com.welveno.ringelves.databinding.ActivityClassifyNewDetailBindingImpl;
import com.welveno.ringelves.databinding.ActivityCtRingBindingImpl;
import com.welveno.ringelves.databinding.ActivityCurrentRingBindingImpl;
import com.welveno.ringelves.databinding.ActivityDistrictSceneDetailsBindingImpl;
import com.welveno.ringelves.databinding.ActivityDownloadRingBindingImpl;
import com.welveno.ringelves.databinding.ActivityEditorSongSheetBindingImpl;
import com.welveno.ringelves.databinding.ActivityFavoriteBindingImpl;
import com.welveno.ringelves.databinding.ActivityFeedbackBindingImpl;
import com.welveno.ringelves.databinding.ActivityFindRankingListBindingImpl;
import com.welveno.ringelves.databinding.ActivityFragmentContainerBindingImpl;
import com.welveno.ringelves.databinding.ActivityFreeRankingListBindingImpl;
import com.welveno.ringelves.databinding.ActivityFreeRingtonesRankListBindingImpl;
import com.welveno.ringelves.databinding.ActivityFreeTodayGasPriceBindingImpl;
import com.welveno.ringelves.databinding.ActivityFrontSplashBindingImpl;
import com.welveno.ringelves.databinding.ActivityFtClassifyBindingImpl;
import com.welveno.ringelves.databinding.ActivityHomeBannerBindingImpl;
import com.welveno.ringelves.databinding.ActivityHomeRankingBindingImpl;
import com.welveno.ringelves.databinding.ActivityHotBindingImpl;
import com.welveno.ringelves.databinding.ActivityHotSingerBindingImpl;
import com.welveno.ringelves.databinding.ActivityHotSingerListBindingImpl;
import com.welveno.ringelves.databinding.ActivityKnowledgeDetailBindingImpl;
import com.welveno.ringelves.databinding.ActivityLoanBindingImpl;
import com.welveno.ringelves.databinding.ActivityLoanNewBindingImpl;
import com.welveno.ringelves.databinding.ActivityLoanResultBindingImpl;
import com.welveno.ringelves.databinding.ActivityLocalityBillBindingImpl;
import com.welveno.ringelves.databinding.ActivityLogOffBindingImpl;
import com.welveno.ringelves.databinding.ActivityLoginBindingImpl;
import com.welveno.ringelves.databinding.ActivityMainBindingImpl;
import com.welveno.ringelves.databinding.ActivityMyBillBindingImpl;
import com.welveno.ringelves.databinding.ActivityPermissionGuideBindingImpl;
import com.welveno.ringelves.databinding.ActivityPermissionGuideNewBindingImpl;
import com.welveno.ringelves.databinding.ActivityPersonBindingImpl;
import com.welveno.ringelves.databinding.ActivityPlayLocalMusicBindingImpl;
import com.welveno.ringelves.databinding.ActivityPlayMusicBindingImpl;
import com.welveno.ringelves.databinding.ActivityQwClassifyBindingImpl;
import com.welveno.ringelves.databinding.ActivityQwVideoDetailsBindingImpl;
import com.welveno.ringelves.databinding.ActivityRankDetailBindingImpl;
import com.welveno.ringelves.databinding.ActivityRankXreeBindingImpl;
import com.welveno.ringelves.databinding.ActivityRankingListBindingImpl;
import com.welveno.ringelves.databinding.ActivityRecentlyRingBindingImpl;
import com.welveno.ringelves.databinding.ActivityRedPacketBindingImpl;
import com.welveno.ringelves.databinding.ActivityRedPacketRuleBindingImpl;
import com.welveno.ringelves.databinding.ActivitySceneDetailsBindingImpl;
import com.welveno.ringelves.databinding.ActivitySearchBindingImpl;
import com.welveno.ringelves.databinding.ActivitySetBindingImpl;
import com.welveno.ringelves.databinding.ActivitySetPasswordBindingImpl;
import com.welveno.ringelves.databinding.ActivitySetVideoRingelvesBindingImpl;
import com.welveno.ringelves.databinding.ActivitySetWallpagerBindingImpl;
import com.welveno.ringelves.databinding.ActivitySingerDetailsBindingImpl;
import com.welveno.ringelves.databinding.ActivitySingerWorksBindingImpl;
import com.welveno.ringelves.databinding.ActivitySmsLoginBindingImpl;
import com.welveno.ringelves.databinding.ActivitySongListBindingImpl;
import com.welveno.ringelves.databinding.ActivitySongSheetBindingImpl;
import com.welveno.ringelves.databinding.ActivitySplashBindingImpl;
import com.welveno.ringelves.databinding.ActivityStubBindingImpl;
import com.welveno.ringelves.databinding.ActivityTeenageBindingImpl;
import com.welveno.ringelves.databinding.ActivityTeenageFilmBindingImpl;
import com.welveno.ringelves.databinding.ActivityTeenageLockScreenBindingImpl;
import com.welveno.ringelves.databinding.ActivityTeenagePasswordBindingImpl;
import com.welveno.ringelves.databinding.ActivityTikTokBindingImpl;
import com.welveno.ringelves.databinding.ActivityTopRankingListBindingImpl;
import com.welveno.ringelves.databinding.ActivityTranslateBindingImpl;
import com.welveno.ringelves.databinding.ActivityUsuallyRingBindingImpl;
import com.welveno.ringelves.databinding.ActivityVipBindingImpl;
import com.welveno.ringelves.databinding.ActivityWebviewBindingImpl;
import com.welveno.ringelves.databinding.ActivityZipCodeBindingImpl;
import com.welveno.ringelves.databinding.BannerImageNumBindingImpl;
import com.welveno.ringelves.databinding.BannerImageThemeBindingImpl;
import com.welveno.ringelves.databinding.CommonEmptyLayoutBindingImpl;
import com.welveno.ringelves.databinding.DialogAboutUsBindingImpl;
import com.welveno.ringelves.databinding.DialogAgreementMemberBindingImpl;
import com.welveno.ringelves.databinding.DialogAgreementStrictModeBindingImpl;
import com.welveno.ringelves.databinding.DialogAvatarBindingImpl;
import com.welveno.ringelves.databinding.DialogCommonListBindingImpl;
import com.welveno.ringelves.databinding.DialogCommonUpdateInfoBindingImpl;
import com.welveno.ringelves.databinding.DialogContactUsBindingImpl;
import com.welveno.ringelves.databinding.DialogCreateRingBellBindingImpl;
import com.welveno.ringelves.databinding.DialogDeleteRingBillBindingImpl;
import com.welveno.ringelves.databinding.DialogDeleteSearchHistoryBindingImpl;
import com.welveno.ringelves.databinding.DialogDownloadSuccessBindingImpl;
import com.welveno.ringelves.databinding.DialogFeedbackSuccessBindingImpl;
import com.welveno.ringelves.databinding.DialogLogoffBindingImpl;
import com.welveno.ringelves.databinding.DialogLogoffNewBindingImpl;
import com.welveno.ringelves.databinding.DialogLogoutBindingImpl;
import com.welveno.ringelves.databinding.DialogLogoutNewBindingImpl;
import com.welveno.ringelves.databinding.DialogModifyBirthdayBindingImpl;
import com.welveno.ringelves.databinding.DialogModifyConstellationBindingImpl;
import com.welveno.ringelves.databinding.DialogModifyGenderBottomBindingImpl;
import com.welveno.ringelves.databinding.DialogModifyRingBillNameBindingImpl;
import com.welveno.ringelves.databinding.DialogModifySexBindingImpl;
import com.welveno.ringelves.databinding.DialogNicknameBindingImpl;
import com.welveno.ringelves.databinding.DialogPermissionTipsBindingImpl;
import com.welveno.ringelves.databinding.DialogRejectPermissionTipsBindingImpl;
import com.welveno.ringelves.databinding.DialogSexBindingImpl;
import com.welveno.ringelves.databinding.DialogShareBindingImpl;
import com.welveno.ringelves.databinding.DialogYinsiConfirmBindingImpl;
import com.welveno.ringelves.databinding.DialogYinsiNewBindingImpl;
import com.welveno.ringelves.databinding.DialogYinsiNewDiffBindingImpl;
import com.welveno.ringelves.databinding.FlowItemLayoutBindingImpl;
import com.welveno.ringelves.databinding.FragmentBottomBarBindingImpl;
import com.welveno.ringelves.databinding.FragmentBottomDiffBarBindingImpl;
import com.welveno.ringelves.databinding.FragmentCallVideoBindingImpl;
import com.welveno.ringelves.databinding.FragmentCallVideoVpBindingImpl;
import com.welveno.ringelves.databinding.FragmentClassFrtBindingImpl;
import com.welveno.ringelves.databinding.FragmentClassifyBindingImpl;
import com.welveno.ringelves.databinding.FragmentClassifyNewBindingImpl;
import com.welveno.ringelves.databinding.FragmentContactUsBindingImpl;
import com.welveno.ringelves.databinding.FragmentCrbtBindingImpl;
import com.welveno.ringelves.databinding.FragmentCtRingBindingImpl;
import com.welveno.ringelves.databinding.FragmentDemoBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogContactPermissionsBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogRingBillBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogRingListBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogSetChargeSingBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogSetChargeSingSuccessBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogSetMoreBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogSetRingBindingImpl;
import com.welveno.ringelves.databinding.FragmentDialogSetTimerBindingImpl;
import com.welveno.ringelves.databinding.FragmentDistrictBindingImpl;
import com.welveno.ringelves.databinding.FragmentDistrictSceneBindingImpl;
import com.welveno.ringelves.databinding.FragmentDistrictSingerBindingImpl;
import com.welveno.ringelves.databinding.FragmentFavoriteRingBindingImpl;
import com.welveno.ringelves.databinding.FragmentFavoriteVideoBindingImpl;
import com.welveno.ringelves.databinding.FragmentFindBindingImpl;
import com.welveno.ringelves.databinding.FragmentFreeRingCalendarBindingImpl;
import com.welveno.ringelves.databinding.FragmentFreeRingtonesHomeBindingImpl;
import com.welveno.ringelves.databinding.FragmentFreeRingtonesMineBindingImpl;
import com.welveno.ringelves.databinding.FragmentFreeRingtonesRankBindingImpl;
import com.welveno.ringelves.databinding.FragmentFreeTabRankingBindingImpl;
import com.welveno.ringelves.databinding.FragmentFreeringCrbtBindingImpl;
import com.welveno.ringelves.databinding.FragmentFtBellSheetBindingImpl;
import com.welveno.ringelves.databinding.FragmentFtClassifyBindingImpl;
import com.welveno.ringelves.databinding.FragmentFtHomeBindingImpl;
import com.welveno.ringelves.databinding.FragmentFtThemeBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeBannerDetailBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeCtBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeDiffBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeFreeBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeFrtBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomePopularBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeVpBindingImpl;
import com.welveno.ringelves.databinding.FragmentHomeXreeBindingImpl;
import com.welveno.ringelves.databinding.FragmentHotFeatureBindingImpl;
import com.welveno.ringelves.databinding.FragmentKnowledgeBindingImpl;
import com.welveno.ringelves.databinding.FragmentLanguageBindingImpl;
import com.welveno.ringelves.databinding.FragmentLoanMeshworkkyesBindingImpl;
import com.welveno.ringelves.databinding.FragmentLocalMusicBindingImpl;
import com.welveno.ringelves.databinding.FragmentMineBindingImpl;
import com.welveno.ringelves.databinding.FragmentMusicBindingImpl;
import com.welveno.ringelves.databinding.FragmentMyRingtoneBindingImpl;
import com.welveno.ringelves.databinding.FragmentMyToolBindingImpl;
import com.welveno.ringelves.databinding.FragmentQwBellSheetBindingImpl;
import com.welveno.ringelves.databinding.FragmentQwHomeBindingImpl;
import com.welveno.ringelves.databinding.FragmentRankBindingImpl;
import com.welveno.ringelves.databinding.FragmentRankListBindingImpl;
import com.welveno.ringelves.databinding.FragmentRankingBindingImpl;
import com.welveno.ringelves.databinding.FragmentRankingFreeBindingImpl;
import com.welveno.ringelves.databinding.FragmentRankingFreeThemeBindingImpl;
import com.welveno.ringelves.databinding.FragmentRecyclerBindingImpl;
import com.welveno.ringelves.databinding.FragmentRingBillBindingImpl;
import com.welveno.ringelves.databinding.FragmentRingSearchHomeBindingImpl;
import com.welveno.ringelves.databinding.FragmentRingSheetPopularBindingImpl;
import com.welveno.ringelves.databinding.FragmentSearchBindingImpl;
import com.welveno.ringelves.databinding.FragmentSearchRecommendBindingImpl;
import com.welveno.ringelves.databinding.FragmentSearchResultBindingImpl;
import com.welveno.ringelves.databinding.FragmentSearchRingBindingImpl;
import com.welveno.ringelves.databinding.FragmentSearchVideoBindingImpl;
import com.welveno.ringelves.databinding.FragmentSettingsBindingImpl;
import com.welveno.ringelves.databinding.FragmentShowRankBindingImpl;
import com.welveno.ringelves.databinding.FragmentSingerBindingImpl;
import com.welveno.ringelves.databinding.FragmentTabToolsBindingImpl;
import com.welveno.ringelves.databinding.FragmentTabWeatherBindingImpl;
import com.welveno.ringelves.databinding.FragmentThemeBindingImpl;
import com.welveno.ringelves.databinding.FragmentTiktokBindingImpl;
import com.welveno.ringelves.databinding.FragmentTopClassifyBindingImpl;
import com.welveno.ringelves.databinding.FragmentTrendDetailBindingImpl;
import com.welveno.ringelves.databinding.FragmentTrendListBindingImpl;
import com.welveno.ringelves.databinding.FragmentVideoBindingImpl;
import com.welveno.ringelves.databinding.FragmentVideoRingtoneListBindingImpl;
import com.welveno.ringelves.databinding.FragmentVideoRingtoneListDetailBindingImpl;
import com.welveno.ringelves.databinding.FragmentXreeRingBindingImpl;
import com.welveno.ringelves.databinding.HeadViewHomeFragmentBindingImpl;
import com.welveno.ringelves.databinding.HomeTabLayoutBindingImpl;
import com.welveno.ringelves.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.welveno.ringelves.databinding.IncludeTitleBarBindingImpl;
import com.welveno.ringelves.databinding.IncludeTitleBarWhiteBindingImpl;
import com.welveno.ringelves.databinding.ItemAgreementBindingImpl;
import com.welveno.ringelves.databinding.ItemBellListBindingImpl;
import com.welveno.ringelves.databinding.ItemCallVideoBindingImpl;
import com.welveno.ringelves.databinding.ItemCurrentRingBindingImpl;
import com.welveno.ringelves.databinding.ItemFavoriteVideoBindingImpl;
import com.welveno.ringelves.databinding.ItemFeatureClassifyBindingImpl;
import com.welveno.ringelves.databinding.ItemFindMusicBindingImpl;
import com.welveno.ringelves.databinding.ItemFindRankingBindingImpl;
import com.welveno.ringelves.databinding.ItemFindRankingLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemFreeHotBindingImpl;
import com.welveno.ringelves.databinding.ItemFreeHotTabBindingImpl;
import com.welveno.ringelves.databinding.ItemHomeBannerDetailBindingImpl;
import com.welveno.ringelves.databinding.ItemHomeFragmentBindingImpl;
import com.welveno.ringelves.databinding.ItemHomeItemTagLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemHomeTopLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemHomeVpLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemLanguageBindingImpl;
import com.welveno.ringelves.databinding.ItemLocalLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemLocalRingBindingImpl;
import com.welveno.ringelves.databinding.ItemMineVipBindingImpl;
import com.welveno.ringelves.databinding.ItemMoreSheetBindingImpl;
import com.welveno.ringelves.databinding.ItemMusicTemplateBindingImpl;
import com.welveno.ringelves.databinding.ItemQwRecentlyRingBindingImpl;
import com.welveno.ringelves.databinding.ItemQwVideoDetailsBindingImpl;
import com.welveno.ringelves.databinding.ItemRankingMusicBindingImpl;
import com.welveno.ringelves.databinding.ItemRankingTypeBindingImpl;
import com.welveno.ringelves.databinding.ItemRecentlyRing2BindingImpl;
import com.welveno.ringelves.databinding.ItemRecentlyRingBindingImpl;
import com.welveno.ringelves.databinding.ItemRingBellBindingImpl;
import com.welveno.ringelves.databinding.ItemRingListBindingImpl;
import com.welveno.ringelves.databinding.ItemRingSearchHomeBindingImpl;
import com.welveno.ringelves.databinding.ItemSceneLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemSearchDiscoveredBindingImpl;
import com.welveno.ringelves.databinding.ItemSearchRingBindingImpl;
import com.welveno.ringelves.databinding.ItemSearchVideoBindingImpl;
import com.welveno.ringelves.databinding.ItemSetChargeSingBindingImpl;
import com.welveno.ringelves.databinding.ItemSetTimerBindingImpl;
import com.welveno.ringelves.databinding.ItemSimpleListTextBindingImpl;
import com.welveno.ringelves.databinding.ItemSinger2BindingImpl;
import com.welveno.ringelves.databinding.ItemSingerBindingImpl;
import com.welveno.ringelves.databinding.ItemSingerLabelBindingImpl;
import com.welveno.ringelves.databinding.ItemSingerLayoutBindingImpl;
import com.welveno.ringelves.databinding.ItemSongSheetBindingImpl;
import com.welveno.ringelves.databinding.ItemTagBindingImpl;
import com.welveno.ringelves.databinding.ItemThemeBindingImpl;
import com.welveno.ringelves.databinding.ItemThemeSelectSecondBindingImpl;
import com.welveno.ringelves.databinding.ItemTopClassifyBindingImpl;
import com.welveno.ringelves.databinding.ItemTrendDetailBindingImpl;
import com.welveno.ringelves.databinding.ItemVipBindingImpl;
import com.welveno.ringelves.databinding.LayoutListEmptyViewBindingImpl;
import com.welveno.ringelves.databinding.LocalRingtoneEmptyLayoutBindingImpl;
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBindingImpl;
import com.welveno.ringelves.databinding.PlayBottomSheetDialogBindingImpl;
import com.welveno.ringelves.databinding.PopupwindowEditRingBillBindingImpl;
import com.welveno.ringelves.databinding.PopupwindowEditRingSheetBindingImpl;
import com.welveno.ringelves.databinding.SetIncomeCallVideoBottomSheetDialogBindingImpl;
import com.welveno.ringelves.databinding.TabHomeTitleBindingImpl;
import com.ddx.coolmusic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the DataBinderMapper lookups for this app's layouts from three static tables: resource
 * id to local id, tag string to resource id, and binding variable id to name. Instances carry no
 * fields of their own, so every instance behaves the same and creating several costs nothing
 * beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not handled here", so a layout numbered 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSET = 2;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 3;

  private static final int LAYOUT_ACTIVITYCALLPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYCHECKMOBILE = 5;

  private static final int LAYOUT_ACTIVITYCHECKPERMISSION = 6;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 7;

  private static final int LAYOUT_ACTIVITYCLASSIFYNEWDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCTRING = 9;

  private static final int LAYOUT_ACTIVITYCURRENTRING = 10;

  private static final int LAYOUT_ACTIVITYDISTRICTSCENEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYDOWNLOADRING = 12;

  private static final int LAYOUT_ACTIVITYEDITORSONGSHEET = 13;

  private static final int LAYOUT_ACTIVITYFAVORITE = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYFINDRANKINGLIST = 16;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 17;

  private static final int LAYOUT_ACTIVITYFREERANKINGLIST = 18;

  private static final int LAYOUT_ACTIVITYFREERINGTONESRANKLIST = 19;

  private static final int LAYOUT_ACTIVITYFREETODAYGASPRICE = 20;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 21;

  private static final int LAYOUT_ACTIVITYFTCLASSIFY = 22;

  private static final int LAYOUT_ACTIVITYHOMEBANNER = 23;

  private static final int LAYOUT_ACTIVITYHOMERANKING = 24;

  private static final int LAYOUT_ACTIVITYHOT = 25;

  private static final int LAYOUT_ACTIVITYHOTSINGER = 26;

  private static final int LAYOUT_ACTIVITYHOTSINGERLIST = 27;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYLOAN = 29;

  private static final int LAYOUT_ACTIVITYLOANNEW = 30;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 31;

  private static final int LAYOUT_ACTIVITYLOCALITYBILL = 32;

  /**
   * activity_log_off gets 33 and activity_login gets 34 because the numbers follow the layout
   * names in sorted order, and '_' sorts before 'i'. The order matters because the helper ranges
   * in getDataBinder are cut along these numbers.
   */
  private static final int LAYOUT_ACTIVITYLOGOFF = 33;

  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  /**
   * Local id 35 comes from this constant's position in the list, whichever R class supplies the
   * resource id that maps to it. activity_main is therefore routed to internalGetViewDataBinding0
   * like its neighbours.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 35;

  private static final int LAYOUT_ACTIVITYMYBILL = 36;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 37;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDENEW = 38;

  private static final int LAYOUT_ACTIVITYPERSON = 39;

  private static final int LAYOUT_ACTIVITYPLAYLOCALMUSIC = 40;

  private static final int LAYOUT_ACTIVITYPLAYMUSIC = 41;

  private static final int LAYOUT_ACTIVITYQWCLASSIFY = 42;

  private static final int LAYOUT_ACTIVITYQWVIDEODETAILS = 43;

  private static final int LAYOUT_ACTIVITYRANKDETAIL = 44;

  private static final int LAYOUT_ACTIVITYRANKXREE = 45;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 46;

  private static final int LAYOUT_ACTIVITYRECENTLYRING = 47;

  /**
   * Local id 48 and 49 below are dispatched by number alone. Both land in the first helper, as
   * activity_main does, even though their resource ids come from the same second R class.
   */
  private static final int LAYOUT_ACTIVITYREDPACKET = 48;

  private static final int LAYOUT_ACTIVITYREDPACKETRULE = 49;

  /**
   * 50 is the top of the first range, and getDataBinder writes this bound as the constant's name.
   * If a new layout is numbered in before scene_details, the bound moves with scene_details to 51,
   * and internalGetViewDataBinding0 must then hold the new case. If a case sits in a helper whose
   * range excludes it, that helper's switch finds nothing and the caller silently gets null.
   */
  private static final int LAYOUT_ACTIVITYSCENEDETAILS = 50;

  /**
   * 51 opens the second range, which internalGetViewDataBinding1 handles up to and including 100.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 51;

  private static final int LAYOUT_ACTIVITYSET = 52;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 53;

  private static final int LAYOUT_ACTIVITYSETVIDEORINGELVES = 54;

  private static final int LAYOUT_ACTIVITYSETWALLPAGER = 55;

  private static final int LAYOUT_ACTIVITYSINGERDETAILS = 56;

  private static final int LAYOUT_ACTIVITYSINGERWORKS = 57;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 58;

  private static final int LAYOUT_ACTIVITYSONGLIST = 59;

  private static final int LAYOUT_ACTIVITYSONGSHEET = 60;

  private static final int LAYOUT_ACTIVITYSPLASH = 61;

  private static final int LAYOUT_ACTIVITYSTUB = 62;

  private static final int LAYOUT_ACTIVITYTEENAGE = 63;

  private static final int LAYOUT_ACTIVITYTEENAGEFILM = 64;

  private static final int LAYOUT_ACTIVITYTEENAGELOCKSCREEN = 65;

  private static final int LAYOUT_ACTIVITYTEENAGEPASSWORD = 66;

  private static final int LAYOUT_ACTIVITYTIKTOK = 67;

  private static final int LAYOUT_ACTIVITYTOPRANKINGLIST = 68;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 69;

  private static final int LAYOUT_ACTIVITYUSUALLYRING = 70;

  private static final int LAYOUT_ACTIVITYVIP = 71;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 72;

  private static final int LAYOUT_ACTIVITYZIPCODE = 73;

  private static final int LAYOUT_BANNERIMAGENUM = 74;

  private static final int LAYOUT_BANNERIMAGETHEME = 75;

  private static final int LAYOUT_COMMONEMPTYLAYOUT = 76;

  private static final int LAYOUT_DIALOGABOUTUS = 77;

  private static final int LAYOUT_DIALOGAGREEMENTMEMBER = 78;

  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 79;

  private static final int LAYOUT_DIALOGAVATAR = 80;

  private static final int LAYOUT_DIALOGCOMMONLIST = 81;

  private static final int LAYOUT_DIALOGCOMMONUPDATEINFO = 82;

  private static final int LAYOUT_DIALOGCONTACTUS = 83;

  private static final int LAYOUT_DIALOGCREATERINGBELL = 84;

  private static final int LAYOUT_DIALOGDELETERINGBILL = 85;

  private static final int LAYOUT_DIALOGDELETESEARCHHISTORY = 86;

  private static final int LAYOUT_DIALOGDOWNLOADSUCCESS = 87;

  private static final int LAYOUT_DIALOGFEEDBACKSUCCESS = 88;

  private static final int LAYOUT_DIALOGLOGOFF = 89;

  private static final int LAYOUT_DIALOGLOGOFFNEW = 90;

  private static final int LAYOUT_DIALOGLOGOUT = 91;

  private static final int LAYOUT_DIALOGLOGOUTNEW = 92;

  private static final int LAYOUT_DIALOGMODIFYBIRTHDAY = 93;

  private static final int LAYOUT_DIALOGMODIFYCONSTELLATION = 94;

  private static final int LAYOUT_DIALOGMODIFYGENDERBOTTOM = 95;

  private static final int LAYOUT_DIALOGMODIFYRINGBILLNAME = 96;

  private static final int LAYOUT_DIALOGMODIFYSEX = 97;

  private static final int LAYOUT_DIALOGNICKNAME = 98;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 99;

  /**
   * 100 closes the second range because getDataBinder uses it as the upper bound for
   * internalGetViewDataBinding1. The dialog layouts from 77 to 100 therefore share that helper
   * with the activity layouts from 51 to 73.
   */
  private static final int LAYOUT_DIALOGREJECTPERMISSIONTIPS = 100;

  /**
   * 101 starts the third range, the widest one. internalGetViewDataBinding2 covers 101 through
   * 206, which is 106 cases, while the other helpers hold 50, 50 and 46.
   */
  private static final int LAYOUT_DIALOGSEX = 101;

  private static final int LAYOUT_DIALOGSHARE = 102;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 103;

  private static final int LAYOUT_DIALOGYINSINEW = 104;

  private static final int LAYOUT_DIALOGYINSINEWDIFF = 105;

  private static final int LAYOUT_FLOWITEMLAYOUT = 106;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 107;

  private static final int LAYOUT_FRAGMENTBOTTOMDIFFBAR = 108;

  private static final int LAYOUT_FRAGMENTCALLVIDEO = 109;

  private static final int LAYOUT_FRAGMENTCALLVIDEOVP = 110;

  private static final int LAYOUT_FRAGMENTCLASSFRT = 111;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 112;

  private static final int LAYOUT_FRAGMENTCLASSIFYNEW = 113;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 114;

  private static final int LAYOUT_FRAGMENTCRBT = 115;

  private static final int LAYOUT_FRAGMENTCTRING = 116;

  private static final int LAYOUT_FRAGMENTDEMO = 117;

  private static final int LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS = 118;

  private static final int LAYOUT_FRAGMENTDIALOGRINGBILL = 119;

  private static final int LAYOUT_FRAGMENTDIALOGRINGLIST = 120;

  private static final int LAYOUT_FRAGMENTDIALOGSETCHARGESING = 121;

  private static final int LAYOUT_FRAGMENTDIALOGSETCHARGESINGSUCCESS = 122;

  private static final int LAYOUT_FRAGMENTDIALOGSETMORE = 123;

  private static final int LAYOUT_FRAGMENTDIALOGSETRING = 124;

  private static final int LAYOUT_FRAGMENTDIALOGSETTIMER = 125;

  private static final int LAYOUT_FRAGMENTDISTRICT = 126;

  private static final int LAYOUT_FRAGMENTDISTRICTSCENE = 127;

  private static final int LAYOUT_FRAGMENTDISTRICTSINGER = 128;

  private static final int LAYOUT_FRAGMENTFAVORITERING = 129;

  private static final int LAYOUT_FRAGMENTFAVORITEVIDEO = 130;

  private static final int LAYOUT_FRAGMENTFIND = 131;

  private static final int LAYOUT_FRAGMENTFREERINGCALENDAR = 132;

  private static final int LAYOUT_FRAGMENTFREERINGTONESHOME = 133;

  private static final int LAYOUT_FRAGMENTFREERINGTONESMINE = 134;

  private static final int LAYOUT_FRAGMENTFREERINGTONESRANK = 135;

  private static final int LAYOUT_FRAGMENTFREETABRANKING = 136;

  private static final int LAYOUT_FRAGMENTFREERINGCRBT = 137;

  private static final int LAYOUT_FRAGMENTFTBELLSHEET = 138;

  private static final int LAYOUT_FRAGMENTFTCLASSIFY = 139;

  private static final int LAYOUT_FRAGMENTFTHOME = 140;

  private static final int LAYOUT_FRAGMENTFTTHEME = 141;

  private static final int LAYOUT_FRAGMENTHOME = 142;

  private static final int LAYOUT_FRAGMENTHOMEBANNERDETAIL = 143;

  private static final int LAYOUT_FRAGMENTHOMECT = 144;

  private static final int LAYOUT_FRAGMENTHOMEDIFF = 145;

  private static final int LAYOUT_FRAGMENTHOMEFREE = 146;

  private static final int LAYOUT_FRAGMENTHOMEFRT = 147;

  private static final int LAYOUT_FRAGMENTHOMEPOPULAR = 148;

  private static final int LAYOUT_FRAGMENTHOMEVP = 149;

  private static final int LAYOUT_FRAGMENTHOMEXREE = 150;

  private static final int LAYOUT_FRAGMENTHOTFEATURE = 151;

  private static final int LAYOUT_FRAGMENTKNOWLEDGE = 152;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 153;

  private static final int LAYOUT_FRAGMENTLOANMESHWORKKYES = 154;

  private static final int LAYOUT_FRAGMENTLOCALMUSIC = 155;

  private static final int LAYOUT_FRAGMENTMINE = 156;

  private static final int LAYOUT_FRAGMENTMUSIC = 157;

  private static final int LAYOUT_FRAGMENTMYRINGTONE = 158;

  private static final int LAYOUT_FRAGMENTMYTOOL = 159;

  private static final int LAYOUT_FRAGMENTQWBELLSHEET = 160;

  private static final int LAYOUT_FRAGMENTQWHOME = 161;

  private static final int LAYOUT_FRAGMENTRANK = 162;

  private static final int LAYOUT_FRAGMENTRANKLIST = 163;

  private static final int LAYOUT_FRAGMENTRANKING = 164;

  private static final int LAYOUT_FRAGMENTRANKINGFREE = 165;

  private static final int LAYOUT_FRAGMENTRANKINGFREETHEME = 166;

  private static final int LAYOUT_FRAGMENTRECYCLER = 167;

  private static final int LAYOUT_FRAGMENTRINGBILL = 168;

  private static final int LAYOUT_FRAGMENTRINGSEARCHHOME = 169;

  private static final int LAYOUT_FRAGMENTRINGSHEETPOPULAR = 170;

  private static final int LAYOUT_FRAGMENTSEARCH = 171;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 172;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 173;

  private static final int LAYOUT_FRAGMENTSEARCHRING = 174;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 175;

  private static final int LAYOUT_FRAGMENTSETTINGS = 176;

  private static final int LAYOUT_FRAGMENTSHOWRANK = 177;

  private static final int LAYOUT_FRAGMENTSINGER = 178;

  private static final int LAYOUT_FRAGMENTTABTOOLS = 179;

  private static final int LAYOUT_FRAGMENTTABWEATHER = 180;

  private static final int LAYOUT_FRAGMENTTHEME = 181;

  private static final int LAYOUT_FRAGMENTTIKTOK = 182;

  private static final int LAYOUT_FRAGMENTTOPCLASSIFY = 183;

  private static final int LAYOUT_FRAGMENTTRENDDETAIL = 184;

  private static final int LAYOUT_FRAGMENTTRENDLIST = 185;

  private static final int LAYOUT_FRAGMENTVIDEO = 186;

  private static final int LAYOUT_FRAGMENTVIDEORINGTONELIST = 187;

  private static final int LAYOUT_FRAGMENTVIDEORINGTONELISTDETAIL = 188;

  private static final int LAYOUT_FRAGMENTXREERING = 189;

  private static final int LAYOUT_HEADVIEWHOMEFRAGMENT = 190;

  private static final int LAYOUT_HOMETABLAYOUT = 191;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 192;

  private static final int LAYOUT_INCLUDETITLEBAR = 193;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 194;

  private static final int LAYOUT_ITEMAGREEMENT = 195;

  private static final int LAYOUT_ITEMBELLLIST = 196;

  private static final int LAYOUT_ITEMCALLVIDEO = 197;

  private static final int LAYOUT_ITEMCURRENTRING = 198;

  private static final int LAYOUT_ITEMFAVORITEVIDEO = 199;

  private static final int LAYOUT_ITEMFEATURECLASSIFY = 200;

  private static final int LAYOUT_ITEMFINDMUSIC = 201;

  private static final int LAYOUT_ITEMFINDRANKING = 202;

  private static final int LAYOUT_ITEMFINDRANKINGLAYOUT = 203;

  private static final int LAYOUT_ITEMFREEHOMEVPLAYOUT = 204;

  private static final int LAYOUT_ITEMFREEHOT = 205;

  /**
   * 206 is the last id routed to internalGetViewDataBinding2. Any local id above it goes to the
   * fourth helper without a further comparison.
   */
  private static final int LAYOUT_ITEMFREEHOTTAB = 206;

  /**
   * 207 is the first id of the fourth range. internalGetViewDataBinding3 receives every positive
   * local id greater than 206.
   */
  private static final int LAYOUT_ITEMHOMEBANNERDETAIL = 207;

  private static final int LAYOUT_ITEMHOMEFRAGMENT = 208;

  private static final int LAYOUT_ITEMHOMEITEMTAGLAYOUT = 209;

  private static final int LAYOUT_ITEMHOMETOPLAYOUT = 210;

  private static final int LAYOUT_ITEMHOMEVPLAYOUT = 211;

  private static final int LAYOUT_ITEMLANGUAGE = 212;

  private static final int LAYOUT_ITEMLOCALLAYOUT = 213;

  private static final int LAYOUT_ITEMLOCALRING = 214;

  private static final int LAYOUT_ITEMMINEVIP = 215;

  private static final int LAYOUT_ITEMMORESHEET = 216;

  private static final int LAYOUT_ITEMMUSICTEMPLATE = 217;

  private static final int LAYOUT_ITEMQWRECENTLYRING = 218;

  private static final int LAYOUT_ITEMQWVIDEODETAILS = 219;

  private static final int LAYOUT_ITEMRANKINGMUSIC = 220;

  private static final int LAYOUT_ITEMRANKINGTYPE = 221;

  /**
   * item_recently_ring (222) comes before item_recently_ring2 (223) because a name that is a
   * prefix of another sorts first.
   */
  private static final int LAYOUT_ITEMRECENTLYRING = 222;

  private static final int LAYOUT_ITEMRECENTLYRING2 = 223;

  private static final int LAYOUT_ITEMRINGBELL = 224;

  private static final int LAYOUT_ITEMRINGLIST = 225;

  private static final int LAYOUT_ITEMRINGSEARCHHOME = 226;

  private static final int LAYOUT_ITEMSCENELAYOUT = 227;

  private static final int LAYOUT_ITEMSEARCHDISCOVERED = 228;

  private static final int LAYOUT_ITEMSEARCHRING = 229;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 230;

  private static final int LAYOUT_ITEMSETCHARGESING = 231;

  private static final int LAYOUT_ITEMSETTIMER = 232;

  private static final int LAYOUT_ITEMSIMPLELISTTEXT = 233;

  private static final int LAYOUT_ITEMSINGER = 234;

  /**
   * item_singer2 is 235, between item_singer (234) and item_singer_label (236), because the digit
   * '2' sorts before '_'. Inserting new layouts in this same order keeps the numbering consistent
   * with the rest of the table.
   */
  private static final int LAYOUT_ITEMSINGER2 = 235;

  private static final int LAYOUT_ITEMSINGERLABEL = 236;

  private static final int LAYOUT_ITEMSINGERLAYOUT = 237;

  private static final int LAYOUT_ITEMSONGSHEET = 238;

  private static final int LAYOUT_ITEMTAG = 239;

  private static final int LAYOUT_ITEMTHEME = 240;

  private static final int LAYOUT_ITEMTHEMESELECTSECOND = 241;

  private static final int LAYOUT_ITEMTOPCLASSIFY = 242;

  private static final int LAYOUT_ITEMTRENDDETAIL = 243;

  private static final int LAYOUT_ITEMVIP = 244;

  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 245;

  private static final int LAYOUT_LOCALRINGTONEEMPTYLAYOUT = 246;

  private static final int LAYOUT_MOREBOTTOMSHEETDIALOG = 247;

  private static final int LAYOUT_PLAYBOTTOMSHEETDIALOG = 248;

  private static final int LAYOUT_POPUPWINDOWEDITRINGBILL = 249;

  private static final int LAYOUT_POPUPWINDOWEDITRINGSHEET = 250;

  private static final int LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG = 251;

  /**
   * 252 is the highest local id and also the capacity given to both lookup tables.
   * internalGetViewDataBinding3 has no upper bound check, so an id above 252 would still reach its
   * switch, match nothing and return null.
   */
  private static final int LAYOUT_TABHOMETITLE = 252;

  /**
   * Keyed by layout resource id and holding local ids 1 to 252. An initial capacity of 252 gives
   * one slot per layout, so the static block fills it without regrowth. Looking up a resource id
   * that was never put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(252);

  static {
    // Filled once, when DataBinderMapperImpl is first initialized, and only read afterwards. If
    // two put calls used the same resource id, SparseIntArray would keep the later local id, and
    // the earlier layout could no longer be reached through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_set, LAYOUT_ACTIVITYACCOUNTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_preview, LAYOUT_ACTIVITYCALLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_mobile, LAYOUT_ACTIVITYCHECKMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_permission, LAYOUT_ACTIVITYCHECKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_new_detail, LAYOUT_ACTIVITYCLASSIFYNEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ct_ring, LAYOUT_ACTIVITYCTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_ring, LAYOUT_ACTIVITYCURRENTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_district_scene_details, LAYOUT_ACTIVITYDISTRICTSCENEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_ring, LAYOUT_ACTIVITYDOWNLOADRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_song_sheet, LAYOUT_ACTIVITYEDITORSONGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_ranking_list, LAYOUT_ACTIVITYFINDRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_ranking_list, LAYOUT_ACTIVITYFREERANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_ringtones_rank_list, LAYOUT_ACTIVITYFREERINGTONESRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_today_gas_price, LAYOUT_ACTIVITYFREETODAYGASPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ft_classify, LAYOUT_ACTIVITYFTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_banner, LAYOUT_ACTIVITYHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ranking, LAYOUT_ACTIVITYHOMERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot, LAYOUT_ACTIVITYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_singer, LAYOUT_ACTIVITYHOTSINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_singer_list, LAYOUT_ACTIVITYHOTSINGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_detail, LAYOUT_ACTIVITYKNOWLEDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan, LAYOUT_ACTIVITYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_new, LAYOUT_ACTIVITYLOANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locality_bill, LAYOUT_ACTIVITYLOCALITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // This layout and the two red packet layouts take their ids from com.welveno.base.R, not the
    // app's R. Both the tag table below and this table must use the same R class for each layout,
    // or lookups will not round-trip.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bill, LAYOUT_ACTIVITYMYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide_new, LAYOUT_ACTIVITYPERMISSIONGUIDENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_local_music, LAYOUT_ACTIVITYPLAYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_music, LAYOUT_ACTIVITYPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qw_classify, LAYOUT_ACTIVITYQWCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qw_video_details, LAYOUT_ACTIVITYQWVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_detail, LAYOUT_ACTIVITYRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_xree, LAYOUT_ACTIVITYRANKXREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_ring, LAYOUT_ACTIVITYRECENTLYRING);
    // activity_red_packet becomes local id 48. That is at or below 50, so getDataBinder hands it
    // to internalGetViewDataBinding0 for the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_red_packet_rule, LAYOUT_ACTIVITYREDPACKETRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_details, LAYOUT_ACTIVITYSCENEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_video_ringelves, LAYOUT_ACTIVITYSETVIDEORINGELVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wallpager, LAYOUT_ACTIVITYSETWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singer_details, LAYOUT_ACTIVITYSINGERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singer_works, LAYOUT_ACTIVITYSINGERWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_list, LAYOUT_ACTIVITYSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_sheet, LAYOUT_ACTIVITYSONGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stub, LAYOUT_ACTIVITYSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage, LAYOUT_ACTIVITYTEENAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_film, LAYOUT_ACTIVITYTEENAGEFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_lock_screen, LAYOUT_ACTIVITYTEENAGELOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_password, LAYOUT_ACTIVITYTEENAGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_ranking_list, LAYOUT_ACTIVITYTOPRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usually_ring, LAYOUT_ACTIVITYUSUALLYRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_code, LAYOUT_ACTIVITYZIPCODE);
    // banner_image_num maps to 74 and lands in the second helper's range although it is not an
    // activity layout. The ranges split the numbered list, not kinds of layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_num, LAYOUT_BANNERIMAGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_theme, LAYOUT_BANNERIMAGETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_layout, LAYOUT_COMMONEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_us, LAYOUT_DIALOGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_member, LAYOUT_DIALOGAGREEMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar, LAYOUT_DIALOGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_update_info, LAYOUT_DIALOGCOMMONUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_us, LAYOUT_DIALOGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_ring_bell, LAYOUT_DIALOGCREATERINGBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_ring_bill, LAYOUT_DIALOGDELETERINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_search_history, LAYOUT_DIALOGDELETESEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_success, LAYOUT_DIALOGDOWNLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_success, LAYOUT_DIALOGFEEDBACKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logoff, LAYOUT_DIALOGLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logoff_new, LAYOUT_DIALOGLOGOFFNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_new, LAYOUT_DIALOGLOGOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_birthday, LAYOUT_DIALOGMODIFYBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_constellation, LAYOUT_DIALOGMODIFYCONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_gender_bottom, LAYOUT_DIALOGMODIFYGENDERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_ring_bill_name, LAYOUT_DIALOGMODIFYRINGBILLNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_sex, LAYOUT_DIALOGMODIFYSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nickname, LAYOUT_DIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reject_permission_tips, LAYOUT_DIALOGREJECTPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex, LAYOUT_DIALOGSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new_diff, LAYOUT_DIALOGYINSINEWDIFF);
    // flow_item_layout is 106. It and the fragment layouts after it fall inside the 101 to 206
    // range of the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_item_layout, LAYOUT_FLOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_diff_bar, LAYOUT_FRAGMENTBOTTOMDIFFBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_video, LAYOUT_FRAGMENTCALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_video_vp, LAYOUT_FRAGMENTCALLVIDEOVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_frt, LAYOUT_FRAGMENTCLASSFRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_new, LAYOUT_FRAGMENTCLASSIFYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crbt, LAYOUT_FRAGMENTCRBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ct_ring, LAYOUT_FRAGMENTCTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo, LAYOUT_FRAGMENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_contact_permissions, LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_bill, LAYOUT_FRAGMENTDIALOGRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_list, LAYOUT_FRAGMENTDIALOGRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_charge_sing, LAYOUT_FRAGMENTDIALOGSETCHARGESING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_charge_sing_success, LAYOUT_FRAGMENTDIALOGSETCHARGESINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_more, LAYOUT_FRAGMENTDIALOGSETMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_ring, LAYOUT_FRAGMENTDIALOGSETRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_timer, LAYOUT_FRAGMENTDIALOGSETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district, LAYOUT_FRAGMENTDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district_scene, LAYOUT_FRAGMENTDISTRICTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district_singer, LAYOUT_FRAGMENTDISTRICTSINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_ring, LAYOUT_FRAGMENTFAVORITERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_video, LAYOUT_FRAGMENTFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ring_calendar, LAYOUT_FRAGMENTFREERINGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ringtones_home, LAYOUT_FRAGMENTFREERINGTONESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ringtones_mine, LAYOUT_FRAGMENTFREERINGTONESMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_ringtones_rank, LAYOUT_FRAGMENTFREERINGTONESRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_tab_ranking, LAYOUT_FRAGMENTFREETABRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freering_crbt, LAYOUT_FRAGMENTFREERINGCRBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_bell_sheet, LAYOUT_FRAGMENTFTBELLSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_classify, LAYOUT_FRAGMENTFTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_home, LAYOUT_FRAGMENTFTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_theme, LAYOUT_FRAGMENTFTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_banner_detail, LAYOUT_FRAGMENTHOMEBANNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ct, LAYOUT_FRAGMENTHOMECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_diff, LAYOUT_FRAGMENTHOMEDIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_free, LAYOUT_FRAGMENTHOMEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_frt, LAYOUT_FRAGMENTHOMEFRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_popular, LAYOUT_FRAGMENTHOMEPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_vp, LAYOUT_FRAGMENTHOMEVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_xree, LAYOUT_FRAGMENTHOMEXREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_feature, LAYOUT_FRAGMENTHOTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledge, LAYOUT_FRAGMENTKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan_meshworkkyes, LAYOUT_FRAGMENTLOANMESHWORKKYES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_music, LAYOUT_FRAGMENTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ringtone, LAYOUT_FRAGMENTMYRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tool, LAYOUT_FRAGMENTMYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qw_bell_sheet, LAYOUT_FRAGMENTQWBELLSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qw_home, LAYOUT_FRAGMENTQWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_free, LAYOUT_FRAGMENTRANKINGFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_free_theme, LAYOUT_FRAGMENTRANKINGFREETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_bill, LAYOUT_FRAGMENTRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_search_home, LAYOUT_FRAGMENTRINGSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_sheet_popular, LAYOUT_FRAGMENTRINGSHEETPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_ring, LAYOUT_FRAGMENTSEARCHRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_rank, LAYOUT_FRAGMENTSHOWRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_singer, LAYOUT_FRAGMENTSINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_tools, LAYOUT_FRAGMENTTABTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_weather, LAYOUT_FRAGMENTTABWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_classify, LAYOUT_FRAGMENTTOPCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_detail, LAYOUT_FRAGMENTTRENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_list, LAYOUT_FRAGMENTTRENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_ringtone_list, LAYOUT_FRAGMENTVIDEORINGTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_ringtone_list_detail, LAYOUT_FRAGMENTVIDEORINGTONELISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xree_ring, LAYOUT_FRAGMENTXREERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_home_fragment, LAYOUT_HEADVIEWHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_layout, LAYOUT_HOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bell_list, LAYOUT_ITEMBELLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_video, LAYOUT_ITEMCALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_ring, LAYOUT_ITEMCURRENTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_video, LAYOUT_ITEMFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_classify, LAYOUT_ITEMFEATURECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_music, LAYOUT_ITEMFINDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_ranking, LAYOUT_ITEMFINDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_ranking_layout, LAYOUT_ITEMFINDRANKINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_home_vp_layout, LAYOUT_ITEMFREEHOMEVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_hot, LAYOUT_ITEMFREEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_hot_tab, LAYOUT_ITEMFREEHOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_detail, LAYOUT_ITEMHOMEBANNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_item_tag_layout, LAYOUT_ITEMHOMEITEMTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_layout, LAYOUT_ITEMHOMETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_vp_layout, LAYOUT_ITEMHOMEVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_layout, LAYOUT_ITEMLOCALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_ring, LAYOUT_ITEMLOCALRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_vip, LAYOUT_ITEMMINEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_sheet, LAYOUT_ITEMMORESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_template, LAYOUT_ITEMMUSICTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qw_recently_ring, LAYOUT_ITEMQWRECENTLYRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qw_video_details, LAYOUT_ITEMQWVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_music, LAYOUT_ITEMRANKINGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_type, LAYOUT_ITEMRANKINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_ring, LAYOUT_ITEMRECENTLYRING);
    // item_recently_ring2 maps to 223, which is above 206, so getDataBinder routes it to
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_ring2, LAYOUT_ITEMRECENTLYRING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_bell, LAYOUT_ITEMRINGBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_list, LAYOUT_ITEMRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_search_home, LAYOUT_ITEMRINGSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_layout, LAYOUT_ITEMSCENELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_discovered, LAYOUT_ITEMSEARCHDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ring, LAYOUT_ITEMSEARCHRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_charge_sing, LAYOUT_ITEMSETCHARGESING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_timer, LAYOUT_ITEMSETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_list_text, LAYOUT_ITEMSIMPLELISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer, LAYOUT_ITEMSINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer2, LAYOUT_ITEMSINGER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer_label, LAYOUT_ITEMSINGERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singer_layout, LAYOUT_ITEMSINGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_sheet, LAYOUT_ITEMSONGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_select_second, LAYOUT_ITEMTHEMESELECTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_classify, LAYOUT_ITEMTOPCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_detail, LAYOUT_ITEMTRENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_ringtone_empty_layout, LAYOUT_LOCALRINGTONEEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_bottom_sheet_dialog, LAYOUT_MOREBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_bottom_sheet_dialog, LAYOUT_PLAYBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_edit_ring_bill, LAYOUT_POPUPWINDOWEDITRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_edit_ring_sheet, LAYOUT_POPUPWINDOWEDITRINGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_income_call_video_bottom_sheet_dialog, LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG);
    // This is the last entry, tab_home_title to 252. After this block there has been one put for
    // each local id from 1 to 252.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_home_title, LAYOUT_TABHOMETITLE);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case accepts exactly one tag, the layout path
   * ending in _0, and constructs that layout's BindingImpl from the caller's component and view.
   * Any other tag, including one that is not a String, throws IllegalArgumentException naming the
   * layout and echoing the tag. An id with no case here leaves the switch and returns null.
   * getDataBinder is the only caller, and it has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1, the smallest. For R.layout.activity_about, getDataBinder finds 1, sees that 1
      // is at most 50 and comes here. Only the exact tag "layout/activity_about_0" yields
      // ActivityAboutBindingImpl.
      case  LAYOUT_ACTIVITYABOUT: {
        // The test is whole-string equality, not prefix matching. Trailing text or a different
        // number after the last underscore makes equals return false and leads to the throw.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the resource id names activity_about but the root view's tag differs.
        // String concatenation puts the received tag's toString into the message, so the log shows
        // the value that failed.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Local id 2. The return inside the if ends the case, and without a match execution reaches
      // the throw, so no case in these helpers ever falls through into the next layout's case.
      case  LAYOUT_ACTIVITYACCOUNTSET: {
        if ("layout/activity_account_set_0".equals(tag)) {
          return new ActivityAccountSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_set is invalid. Received: " + tag);
      }
      // activity_bind_mobile is local id 3. The DataBindingComponent the caller supplied goes into
      // the BindingImpl constructor unchanged, as in every case.
      case  LAYOUT_ACTIVITYBINDMOBILE: {
        if ("layout/activity_bind_mobile_0".equals(tag)) {
          return new ActivityBindMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLPREVIEW: {
        if ("layout/activity_call_preview_0".equals(tag)) {
          return new ActivityCallPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_preview is invalid. Received: " + tag);
      }
      // activity_check_mobile is 5, two after activity_bind_mobile at 3. Their tags differ in the
      // word before "_mobile", so a view tagged for one can never produce the other's binding.
      case  LAYOUT_ACTIVITYCHECKMOBILE: {
        if ("layout/activity_check_mobile_0".equals(tag)) {
          return new ActivityCheckMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_mobile is invalid. Received: " + tag);
      }
      // Local id 6. A view whose tag is "layout/activity_check_permission_0" returns
      // ActivityCheckPermissionBindingImpl. Any other non-null tag throws with
      // "activity_check_permission" in the message.
      case  LAYOUT_ACTIVITYCHECKPERMISSION: {
        if ("layout/activity_check_permission_0".equals(tag)) {
          return new ActivityCheckPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_permission is invalid. Received: " + tag);
      }
      // activity_classify at 7 and activity_classify_new_detail at 8 share a prefix. Equality on
      // the full literal keeps "layout/activity_classify_new_detail_0" from matching this case.
      case  LAYOUT_ACTIVITYCLASSIFY: {
        if ("layout/activity_classify_0".equals(tag)) {
          return new ActivityClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFYNEWDETAIL: {
        if ("layout/activity_classify_new_detail_0".equals(tag)) {
          return new ActivityClassifyNewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_new_detail is invalid. Received: " + tag);
      }
      // activity_ct_ring is local id 9 in this helper, while fragment_ct_ring is 116 in
      // internalGetViewDataBinding2. The two share a name fragment but are separate keys in every
      // table.
      case  LAYOUT_ACTIVITYCTRING: {
        if ("layout/activity_ct_ring_0".equals(tag)) {
          return new ActivityCtRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ct_ring is invalid. Received: " + tag);
      }
      // Local id 10. As with each case, the tag must equal the full literal, here
      // "layout/activity_current_ring_0", or the case throws.
      case  LAYOUT_ACTIVITYCURRENTRING: {
        if ("layout/activity_current_ring_0".equals(tag)) {
          return new ActivityCurrentRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_ring is invalid. Received: " + tag);
      }
      // activity_district_scene_details at 11 and activity_scene_details at 50 both end in
      // "scene_details". Only the full tag tells them apart, so the right case depends on the
      // exact string.
      case  LAYOUT_ACTIVITYDISTRICTSCENEDETAILS: {
        if ("layout/activity_district_scene_details_0".equals(tag)) {
          return new ActivityDistrictSceneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_district_scene_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADRING: {
        if ("layout/activity_download_ring_0".equals(tag)) {
          return new ActivityDownloadRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITORSONGSHEET: {
        if ("layout/activity_editor_song_sheet_0".equals(tag)) {
          return new ActivityEditorSongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editor_song_sheet is invalid. Received: " + tag);
      }
      // Local id 14 builds ActivityFavoriteBindingImpl. fragment_favorite_ring and
      // fragment_favorite_video are separate layouts at 129 and 130.
      case  LAYOUT_ACTIVITYFAVORITE: {
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ActivityFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // activity_find_ranking_list is 16. The id range test in getDataBinder (16 is at most 50)
      // chose this helper before any string comparison ran.
      case  LAYOUT_ACTIVITYFINDRANKINGLIST: {
        if ("layout/activity_find_ranking_list_0".equals(tag)) {
          return new ActivityFindRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_ranking_list is invalid. Received: " + tag);
      }
      // activity_fragment_container is an activity layout with local id 17, so it is handled here,
      // not with the fragment layouts numbered from 107.
      case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      // activity_free_ranking_list at 18 and activity_free_ringtones_rank_list at 19 start alike.
      // Each case compares its own complete literal, so neither tag satisfies the other.
      case  LAYOUT_ACTIVITYFREERANKINGLIST: {
        if ("layout/activity_free_ranking_list_0".equals(tag)) {
          return new ActivityFreeRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREERINGTONESRANKLIST: {
        if ("layout/activity_free_ringtones_rank_list_0".equals(tag)) {
          return new ActivityFreeRingtonesRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_ringtones_rank_list is invalid. Received: " + tag);
      }
      // Local id 20. On a mismatch the exception message begins with "The tag for
      // activity_free_today_gas_price is invalid." and ends with the received tag.
      case  LAYOUT_ACTIVITYFREETODAYGASPRICE: {
        if ("layout/activity_free_today_gas_price_0".equals(tag)) {
          return new ActivityFreeTodayGasPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_today_gas_price is invalid. Received: " + tag);
      }
      // activity_front_splash is 21 in this helper. activity_splash is 61, in
      // internalGetViewDataBinding1, even though the two names differ only by a prefix word.
      case  LAYOUT_ACTIVITYFRONTSPLASH: {
        if ("layout/activity_front_splash_0".equals(tag)) {
          return new ActivityFrontSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFTCLASSIFY: {
        if ("layout/activity_ft_classify_0".equals(tag)) {
          return new ActivityFtClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ft_classify is invalid. Received: " + tag);
      }
      // activity_home_banner is 23. The related fragment_home_banner_detail (143) and
      // item_home_banner_detail (207) sit in the third and fourth helpers.
      case  LAYOUT_ACTIVITYHOMEBANNER: {
        if ("layout/activity_home_banner_0".equals(tag)) {
          return new ActivityHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMERANKING: {
        if ("layout/activity_home_ranking_0".equals(tag)) {
          return new ActivityHomeRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_ranking is invalid. Received: " + tag);
      }
      // activity_hot at 25 is a prefix of activity_hot_singer at 26 and activity_hot_singer_list
      // at 27. Because "_0" is appended after the full name, "layout/activity_hot_0" can only come
      // from activity_hot.
      case  LAYOUT_ACTIVITYHOT: {
        if ("layout/activity_hot_0".equals(tag)) {
          return new ActivityHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSINGER: {
        if ("layout/activity_hot_singer_0".equals(tag)) {
          return new ActivityHotSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_singer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSINGERLIST: {
        if ("layout/activity_hot_singer_list_0".equals(tag)) {
          return new ActivityHotSingerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_singer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKNOWLEDGEDETAIL: {
        if ("layout/activity_knowledge_detail_0".equals(tag)) {
          return new ActivityKnowledgeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowledge_detail is invalid. Received: " + tag);
      }
      // activity_loan is 29 and activity_loan_new is 30. A view tagged
      // "layout/activity_loan_new_0" that arrives with id 29 throws here rather than building
      // ActivityLoanBindingImpl.
      case  LAYOUT_ACTIVITYLOAN: {
        if ("layout/activity_loan_0".equals(tag)) {
          return new ActivityLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANNEW: {
        if ("layout/activity_loan_new_0".equals(tag)) {
          return new ActivityLoanNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
      }
      // Local id 31, the last of the three loan layouts, which the name ordering puts next to each
      // other.
      case  LAYOUT_ACTIVITYLOANRESULT: {
        if ("layout/activity_loan_result_0".equals(tag)) {
          return new ActivityLoanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALITYBILL: {
        if ("layout/activity_locality_bill_0".equals(tag)) {
          return new ActivityLocalityBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locality_bill is invalid. Received: " + tag);
      }
      // The tag spells "activity_log_off" with an underscore, while dialog_logoff at 89 has none.
      // The two are unrelated entries handled by different helpers.
      case  LAYOUT_ACTIVITYLOGOFF: {
        if ("layout/activity_log_off_0".equals(tag)) {
          return new ActivityLogOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
      }
      // activity_login is 34. activity_sms_login, at 58, is compared against its own literal in
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Local id 35. The resource id for this layout comes from the second R class, yet the tag
      // check here is identical in form to every other case.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBILL: {
        if ("layout/activity_my_bill_0".equals(tag)) {
          return new ActivityMyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
        if ("layout/activity_permission_guide_0".equals(tag)) {
          return new ActivityPermissionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONGUIDENEW: {
        if ("layout/activity_permission_guide_new_0".equals(tag)) {
          return new ActivityPermissionGuideNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_guide_new is invalid. Received: " + tag);
      }
      // Local id 39. getDataBinder reaches this case when the lookup gives 39; the tag
      // "layout/activity_person_0" then selects ActivityPersonBindingImpl.
      case  LAYOUT_ACTIVITYPERSON: {
        if ("layout/activity_person_0".equals(tag)) {
          return new ActivityPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
      }
      // activity_play_local_music at 40 and activity_play_music at 41 differ by one word. Both
      // carry their own full tag literal, so a mix-up surfaces as an exception, not a wrong
      // binding.
      case  LAYOUT_ACTIVITYPLAYLOCALMUSIC: {
        if ("layout/activity_play_local_music_0".equals(tag)) {
          return new ActivityPlayLocalMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_local_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYMUSIC: {
        if ("layout/activity_play_music_0".equals(tag)) {
          return new ActivityPlayMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQWCLASSIFY: {
        if ("layout/activity_qw_classify_0".equals(tag)) {
          return new ActivityQwClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qw_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQWVIDEODETAILS: {
        if ("layout/activity_qw_video_details_0".equals(tag)) {
          return new ActivityQwVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qw_video_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKDETAIL: {
        if ("layout/activity_rank_detail_0".equals(tag)) {
          return new ActivityRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_detail is invalid. Received: " + tag);
      }
      // activity_rank_xree is 45. It sorts before activity_ranking_list at 46 because '_' sorts
      // before 'i'.
      case  LAYOUT_ACTIVITYRANKXREE: {
        if ("layout/activity_rank_xree_0".equals(tag)) {
          return new ActivityRankXreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_xree is invalid. Received: " + tag);
      }
      // Local id 46. activity_rank_detail at 44 and activity_rank_xree at 45 come just before it
      // and share its "activity_rank" start.
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTLYRING: {
        if ("layout/activity_recently_ring_0".equals(tag)) {
          return new ActivityRecentlyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_ring is invalid. Received: " + tag);
      }
      // activity_red_packet is 48 and activity_red_packet_rule is 49. Their tags differ only by
      // the "_rule" part before "_0".
      case  LAYOUT_ACTIVITYREDPACKET: {
        if ("layout/activity_red_packet_0".equals(tag)) {
          return new ActivityRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETRULE: {
        if ("layout/activity_red_packet_rule_0".equals(tag)) {
          return new ActivityRedPacketRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_rule is invalid. Received: " + tag);
      }
      // Local id 50, the last case of this helper and the value getDataBinder names as its first
      // upper bound.
      case  LAYOUT_ACTIVITYSCENEDETAILS: {
        if ("layout/activity_scene_details_0".equals(tag)) {
          return new ActivitySceneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_details is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder never sends one, because it routes
    // only 1 to 50 here and each of those has a case.
    return null;
  }

  /**
   * Handles local ids 51 to 100, activity_search through dialog_reject_permission_tips, with the
   * same tag rule as the first helper. The literal sits on the left of each equals call, so a tag
   * of another type just fails the match and reaches the throw rather than causing a
   * ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // activity_search is 51, the first id routed here. fragment_search at 171 and
      // item_search_ring at 229 belong to later helpers.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // activity_set is 52, and the set_password, set_video_ringelves and set_wallpager layouts
      // follow at 53 to 55. The tag "layout/activity_set_0" matches none of theirs.
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      // Local id 54. The tag literal spells the layout name as it stands,
      // "activity_set_video_ringelves", so the check succeeds only when the view's tag has that
      // exact spelling.
      case  LAYOUT_ACTIVITYSETVIDEORINGELVES: {
        if ("layout/activity_set_video_ringelves_0".equals(tag)) {
          return new ActivitySetVideoRingelvesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_video_ringelves is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETWALLPAGER: {
        if ("layout/activity_set_wallpager_0".equals(tag)) {
          return new ActivitySetWallpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_wallpager is invalid. Received: " + tag);
      }
      // activity_singer_details at 56 and activity_singer_works at 57 are adjacent. Each
      // constructs a different BindingImpl only when its own tag is present.
      case  LAYOUT_ACTIVITYSINGERDETAILS: {
        if ("layout/activity_singer_details_0".equals(tag)) {
          return new ActivitySingerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_singer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGERWORKS: {
        if ("layout/activity_singer_works_0".equals(tag)) {
          return new ActivitySingerWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_singer_works is invalid. Received: " + tag);
      }
      // activity_sms_login is 58. Its tag contains "login" but is a different string from
      // "layout/activity_login_0" at 34.
      case  LAYOUT_ACTIVITYSMSLOGIN: {
        if ("layout/activity_sms_login_0".equals(tag)) {
          return new ActivitySmsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONGLIST: {
        if ("layout/activity_song_list_0".equals(tag)) {
          return new ActivitySongListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_list is invalid. Received: " + tag);
      }
      // activity_song_sheet is 60. activity_song_list at 59 and activity_editor_song_sheet at 13
      // are separate cases in this helper and the first.
      case  LAYOUT_ACTIVITYSONGSHEET: {
        if ("layout/activity_song_sheet_0".equals(tag)) {
          return new ActivitySongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_sheet is invalid. Received: " + tag);
      }
      // Local id 61 builds ActivitySplashBindingImpl. The name is compared in full, so
      // "layout/activity_front_splash_0" from id 21 can never match here.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Local id 62. Like the other cases, the tag must equal "layout/activity_stub_0" exactly;
      // otherwise the message names activity_stub.
      case  LAYOUT_ACTIVITYSTUB: {
        if ("layout/activity_stub_0".equals(tag)) {
          return new ActivityStubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stub is invalid. Received: " + tag);
      }
      // activity_teenage is 63 and is a prefix of the film, lock_screen and password layouts at 64
      // to 66. The appended "_0" keeps its tag distinct from theirs.
      case  LAYOUT_ACTIVITYTEENAGE: {
        if ("layout/activity_teenage_0".equals(tag)) {
          return new ActivityTeenageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGEFILM: {
        if ("layout/activity_teenage_film_0".equals(tag)) {
          return new ActivityTeenageFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGELOCKSCREEN: {
        if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
          return new ActivityTeenageLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGEPASSWORD: {
        if ("layout/activity_teenage_password_0".equals(tag)) {
          return new ActivityTeenagePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
      }
      // The activity tag is spelled "activity_tik_tok", with an underscore between the words.
      // fragment_tiktok at 182 has none, so the two literals never coincide.
      case  LAYOUT_ACTIVITYTIKTOK: {
        if ("layout/activity_tik_tok_0".equals(tag)) {
          return new ActivityTikTokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPRANKINGLIST: {
        if ("layout/activity_top_ranking_list_0".equals(tag)) {
          return new ActivityTopRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSLATE: {
        if ("layout/activity_translate_0".equals(tag)) {
          return new ActivityTranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSUALLYRING: {
        if ("layout/activity_usually_ring_0".equals(tag)) {
          return new ActivityUsuallyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_usually_ring is invalid. Received: " + tag);
      }
      // activity_vip is 71. item_mine_vip at 215 and item_vip at 244 are handled by
      // internalGetViewDataBinding3.
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      // Local id 72. A wrong non-null tag here throws IllegalArgumentException whose message
      // starts with "The tag for activity_webview is invalid.".
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // activity_zip_code is 73, the last activity layout. Everything after it in the numbering
      // uses other name prefixes.
      case  LAYOUT_ACTIVITYZIPCODE: {
        if ("layout/activity_zip_code_0".equals(tag)) {
          return new ActivityZipCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zip_code is invalid. Received: " + tag);
      }
      // banner_image_num is 74 and banner_image_theme is 75. They are the first non-activity
      // layouts, yet they are dispatched by the same range test as the rest.
      case  LAYOUT_BANNERIMAGENUM: {
        if ("layout/banner_image_num_0".equals(tag)) {
          return new BannerImageNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_num is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERIMAGETHEME: {
        if ("layout/banner_image_theme_0".equals(tag)) {
          return new BannerImageThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_theme is invalid. Received: " + tag);
      }
      // common_empty_layout is 76. layout_list_empty_view at 245 and local_ringtone_empty_layout
      // at 246 are separate layouts with their own tags.
      case  LAYOUT_COMMONEMPTYLAYOUT: {
        if ("layout/common_empty_layout_0".equals(tag)) {
          return new CommonEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_empty_layout is invalid. Received: " + tag);
      }
      // dialog_about_us is 77. Its tag begins "layout/dialog_", so it is unrelated to
      // activity_about at 1 despite the shared word.
      case  LAYOUT_DIALOGABOUTUS: {
        if ("layout/dialog_about_us_0".equals(tag)) {
          return new DialogAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENTMEMBER: {
        if ("layout/dialog_agreement_member_0".equals(tag)) {
          return new DialogAgreementMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
        if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
          return new DialogAgreementStrictModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAVATAR: {
        if ("layout/dialog_avatar_0".equals(tag)) {
          return new DialogAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar is invalid. Received: " + tag);
      }
      // Local id 81. The match depends on the tag alone; the view's class or content plays no part
      // in choosing DialogCommonListBindingImpl.
      case  LAYOUT_DIALOGCOMMONLIST: {
        if ("layout/dialog_common_list_0".equals(tag)) {
          return new DialogCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONUPDATEINFO: {
        if ("layout/dialog_common_update_info_0".equals(tag)) {
          return new DialogCommonUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_update_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTACTUS: {
        if ("layout/dialog_contact_us_0".equals(tag)) {
          return new DialogContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATERINGBELL: {
        if ("layout/dialog_create_ring_bell_0".equals(tag)) {
          return new DialogCreateRingBellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_ring_bell is invalid. Received: " + tag);
      }
      // dialog_delete_ring_bill at 85 and dialog_delete_search_history at 86 share the
      // "dialog_delete_" start. Each accepts only its own complete tag.
      case  LAYOUT_DIALOGDELETERINGBILL: {
        if ("layout/dialog_delete_ring_bill_0".equals(tag)) {
          return new DialogDeleteRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETESEARCHHISTORY: {
        if ("layout/dialog_delete_search_history_0".equals(tag)) {
          return new DialogDeleteSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADSUCCESS: {
        if ("layout/dialog_download_success_0".equals(tag)) {
          return new DialogDownloadSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKSUCCESS: {
        if ("layout/dialog_feedback_success_0".equals(tag)) {
          return new DialogFeedbackSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_success is invalid. Received: " + tag);
      }
      // dialog_logoff is 89, dialog_logoff_new 90, dialog_logout 91 and dialog_logout_new 92. The
      // four literals differ in one or two characters, and equality tells them apart.
      case  LAYOUT_DIALOGLOGOFF: {
        if ("layout/dialog_logoff_0".equals(tag)) {
          return new DialogLogoffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logoff is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOFFNEW: {
        if ("layout/dialog_logoff_new_0".equals(tag)) {
          return new DialogLogoffNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logoff_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTNEW: {
        if ("layout/dialog_logout_new_0".equals(tag)) {
          return new DialogLogoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_new is invalid. Received: " + tag);
      }
      // Local id 93. The modify dialogs run from 93 to 97, with birthday, constellation,
      // gender_bottom, ring_bill_name and sex in name order.
      case  LAYOUT_DIALOGMODIFYBIRTHDAY: {
        if ("layout/dialog_modify_birthday_0".equals(tag)) {
          return new DialogModifyBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYCONSTELLATION: {
        if ("layout/dialog_modify_constellation_0".equals(tag)) {
          return new DialogModifyConstellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_constellation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYGENDERBOTTOM: {
        if ("layout/dialog_modify_gender_bottom_0".equals(tag)) {
          return new DialogModifyGenderBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_gender_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYRINGBILLNAME: {
        if ("layout/dialog_modify_ring_bill_name_0".equals(tag)) {
          return new DialogModifyRingBillNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_ring_bill_name is invalid. Received: " + tag);
      }
      // dialog_modify_sex is 97 in this helper. dialog_sex, at 101, is already in
      // internalGetViewDataBinding2 because it falls past the 100 bound.
      case  LAYOUT_DIALOGMODIFYSEX: {
        if ("layout/dialog_modify_sex_0".equals(tag)) {
          return new DialogModifySexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNICKNAME: {
        if ("layout/dialog_nickname_0".equals(tag)) {
          return new DialogNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
      }
      // dialog_permission_tips is 99. dialog_reject_permission_tips follows at 100, and its tag
      // adds "reject_" before the shared part.
      case  LAYOUT_DIALOGPERMISSIONTIPS: {
        if ("layout/dialog_permission_tips_0".equals(tag)) {
          return new DialogPermissionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
      }
      // Local id 100, the final case here and the value getDataBinder uses as the second upper
      // bound.
      case  LAYOUT_DIALOGREJECTPERMISSIONTIPS: {
        if ("layout/dialog_reject_permission_tips_0".equals(tag)) {
          return new DialogRejectPermissionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reject_permission_tips is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this helper. The dispatcher sends only 51 to 100,
    // and each of those has a case above.
    return null;
  }

  /**
   * Handles local ids 101 to 206: the last dialogs, flow_item_layout, every fragment layout, then
   * the header, tab, include and first item layouts. Cases are listed in numeric order, but a
   * switch matches by value, so the order inside the block does not affect which case runs.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // dialog_sex is 101, the first id past the second bound, so it lands here rather than beside
      // dialog_modify_sex at 97.
      case  LAYOUT_DIALOGSEX: {
        if ("layout/dialog_sex_0".equals(tag)) {
          return new DialogSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      // dialog_yinsi_confirm is 103, followed by dialog_yinsi_new at 104 and dialog_yinsi_new_diff
      // at 105. The three tags differ only in their endings before "_0".
      case  LAYOUT_DIALOGYINSICONFIRM: {
        if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
          return new DialogYinsiConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYINSINEW: {
        if ("layout/dialog_yinsi_new_0".equals(tag)) {
          return new DialogYinsiNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYINSINEWDIFF: {
        if ("layout/dialog_yinsi_new_diff_0".equals(tag)) {
          return new DialogYinsiNewDiffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yinsi_new_diff is invalid. Received: " + tag);
      }
      // flow_item_layout is 106, the only layout starting with "flow_". Its tag
      // "layout/flow_item_layout_0" builds FlowItemLayoutBindingImpl.
      case  LAYOUT_FLOWITEMLAYOUT: {
        if ("layout/flow_item_layout_0".equals(tag)) {
          return new FlowItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
      }
      // fragment_bottom_bar at 107 and fragment_bottom_diff_bar at 108 are the first fragment
      // layouts. 107 is above 100 and at most 206, so getDataBinder chose this helper.
      case  LAYOUT_FRAGMENTBOTTOMBAR: {
        if ("layout/fragment_bottom_bar_0".equals(tag)) {
          return new FragmentBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMDIFFBAR: {
        if ("layout/fragment_bottom_diff_bar_0".equals(tag)) {
          return new FragmentBottomDiffBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_diff_bar is invalid. Received: " + tag);
      }
      // fragment_call_video is 109 and fragment_call_video_vp is 110. item_call_video at 197 is a
      // third, unrelated entry with its own tag.
      case  LAYOUT_FRAGMENTCALLVIDEO: {
        if ("layout/fragment_call_video_0".equals(tag)) {
          return new FragmentCallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLVIDEOVP: {
        if ("layout/fragment_call_video_vp_0".equals(tag)) {
          return new FragmentCallVideoVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video_vp is invalid. Received: " + tag);
      }
      // fragment_class_frt is 111. It sorts before fragment_classify at 112 because "class_" puts
      // '_' where "classify" has 'i'.
      case  LAYOUT_FRAGMENTCLASSFRT: {
        if ("layout/fragment_class_frt_0".equals(tag)) {
          return new FragmentClassFrtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_frt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFY: {
        if ("layout/fragment_classify_0".equals(tag)) {
          return new FragmentClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFYNEW: {
        if ("layout/fragment_classify_new_0".equals(tag)) {
          return new FragmentClassifyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      // fragment_crbt is 115. fragment_freering_crbt at 137 also ends in "crbt" but has a longer
      // tag, so neither matches the other.
      case  LAYOUT_FRAGMENTCRBT: {
        if ("layout/fragment_crbt_0".equals(tag)) {
          return new FragmentCrbtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crbt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCTRING: {
        if ("layout/fragment_ct_ring_0".equals(tag)) {
          return new FragmentCtRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ct_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEMO: {
        if ("layout/fragment_demo_0".equals(tag)) {
          return new FragmentDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
      }
      // fragment_dialog_contact_permissions is 118, the first of the fragment_dialog layouts. They
      // run through 125 and are handled like any other case here.
      case  LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS: {
        if ("layout/fragment_dialog_contact_permissions_0".equals(tag)) {
          return new FragmentDialogContactPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_contact_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRINGBILL: {
        if ("layout/fragment_dialog_ring_bill_0".equals(tag)) {
          return new FragmentDialogRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRINGLIST: {
        if ("layout/fragment_dialog_ring_list_0".equals(tag)) {
          return new FragmentDialogRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_ring_list is invalid. Received: " + tag);
      }
      // fragment_dialog_set_charge_sing at 121 is a prefix of
      // fragment_dialog_set_charge_sing_success at 122. The tag ends in "_0" straight after the
      // name, which keeps them apart.
      case  LAYOUT_FRAGMENTDIALOGSETCHARGESING: {
        if ("layout/fragment_dialog_set_charge_sing_0".equals(tag)) {
          return new FragmentDialogSetChargeSingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_charge_sing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETCHARGESINGSUCCESS: {
        if ("layout/fragment_dialog_set_charge_sing_success_0".equals(tag)) {
          return new FragmentDialogSetChargeSingSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_charge_sing_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETMORE: {
        if ("layout/fragment_dialog_set_more_0".equals(tag)) {
          return new FragmentDialogSetMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETRING: {
        if ("layout/fragment_dialog_set_ring_0".equals(tag)) {
          return new FragmentDialogSetRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_ring is invalid. Received: " + tag);
      }
      // fragment_dialog_set_timer is 125. item_set_timer at 232 is in the fourth helper and needs
      // its own "layout/item_set_timer_0" tag.
      case  LAYOUT_FRAGMENTDIALOGSETTIMER: {
        if ("layout/fragment_dialog_set_timer_0".equals(tag)) {
          return new FragmentDialogSetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_set_timer is invalid. Received: " + tag);
      }
      // fragment_district is 126, with _scene at 127 and _singer at 128. A view tagged for one of
      // the longer names throws here if its resource id resolves to 126.
      case  LAYOUT_FRAGMENTDISTRICT: {
        if ("layout/fragment_district_0".equals(tag)) {
          return new FragmentDistrictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRICTSCENE: {
        if ("layout/fragment_district_scene_0".equals(tag)) {
          return new FragmentDistrictSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRICTSINGER: {
        if ("layout/fragment_district_singer_0".equals(tag)) {
          return new FragmentDistrictSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district_singer is invalid. Received: " + tag);
      }
      // fragment_favorite_ring at 129 and fragment_favorite_video at 130 differ in the last word
      // of the name only.
      case  LAYOUT_FRAGMENTFAVORITERING: {
        if ("layout/fragment_favorite_ring_0".equals(tag)) {
          return new FragmentFavoriteRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEVIDEO: {
        if ("layout/fragment_favorite_video_0".equals(tag)) {
          return new FragmentFavoriteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      // fragment_free_ring_calendar is 132. It comes before fragment_free_ringtones_home at 133
      // because "ring_" sorts ahead of "ringt".
      case  LAYOUT_FRAGMENTFREERINGCALENDAR: {
        if ("layout/fragment_free_ring_calendar_0".equals(tag)) {
          return new FragmentFreeRingCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ring_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGTONESHOME: {
        if ("layout/fragment_free_ringtones_home_0".equals(tag)) {
          return new FragmentFreeRingtonesHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ringtones_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGTONESMINE: {
        if ("layout/fragment_free_ringtones_mine_0".equals(tag)) {
          return new FragmentFreeRingtonesMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ringtones_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGTONESRANK: {
        if ("layout/fragment_free_ringtones_rank_0".equals(tag)) {
          return new FragmentFreeRingtonesRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_ringtones_rank is invalid. Received: " + tag);
      }
      // fragment_free_tab_ranking is 136, placed before fragment_freering_crbt at 137 since
      // "free_" sorts ahead of "freer".
      case  LAYOUT_FRAGMENTFREETABRANKING: {
        if ("layout/fragment_free_tab_ranking_0".equals(tag)) {
          return new FragmentFreeTabRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_tab_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREERINGCRBT: {
        if ("layout/fragment_freering_crbt_0".equals(tag)) {
          return new FragmentFreeringCrbtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_freering_crbt is invalid. Received: " + tag);
      }
      // fragment_ft_bell_sheet is 138. fragment_qw_bell_sheet at 160 is compared against its own
      // literal further down this switch.
      case  LAYOUT_FRAGMENTFTBELLSHEET: {
        if ("layout/fragment_ft_bell_sheet_0".equals(tag)) {
          return new FragmentFtBellSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_bell_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTCLASSIFY: {
        if ("layout/fragment_ft_classify_0".equals(tag)) {
          return new FragmentFtClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTHOME: {
        if ("layout/fragment_ft_home_0".equals(tag)) {
          return new FragmentFtHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTTHEME: {
        if ("layout/fragment_ft_theme_0".equals(tag)) {
          return new FragmentFtThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_theme is invalid. Received: " + tag);
      }
      // Worked case: R.layout.fragment_home looks up to 142, which is above 100 and at most 206,
      // so this helper runs and a tag of "layout/fragment_home_0" returns FragmentHomeBindingImpl.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEBANNERDETAIL: {
        if ("layout/fragment_home_banner_detail_0".equals(tag)) {
          return new FragmentHomeBannerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_banner_detail is invalid. Received: " + tag);
      }
      // Local id 144. fragment_home_ct sits between fragment_home_banner_detail at 143 and
      // fragment_home_diff at 145 in name order.
      case  LAYOUT_FRAGMENTHOMECT: {
        if ("layout/fragment_home_ct_0".equals(tag)) {
          return new FragmentHomeCtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_ct is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDIFF: {
        if ("layout/fragment_home_diff_0".equals(tag)) {
          return new FragmentHomeDiffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_diff is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFREE: {
        if ("layout/fragment_home_free_0".equals(tag)) {
          return new FragmentHomeFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFRT: {
        if ("layout/fragment_home_frt_0".equals(tag)) {
          return new FragmentHomeFrtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_frt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPOPULAR: {
        if ("layout/fragment_home_popular_0".equals(tag)) {
          return new FragmentHomePopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVP: {
        if ("layout/fragment_home_vp_0".equals(tag)) {
          return new FragmentHomeVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_vp is invalid. Received: " + tag);
      }
      // fragment_home_xree is 150, the last of the fragment_home layouts that start at 142.
      case  LAYOUT_FRAGMENTHOMEXREE: {
        if ("layout/fragment_home_xree_0".equals(tag)) {
          return new FragmentHomeXreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_xree is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTFEATURE: {
        if ("layout/fragment_hot_feature_0".equals(tag)) {
          return new FragmentHotFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKNOWLEDGE: {
        if ("layout/fragment_knowledge_0".equals(tag)) {
          return new FragmentKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      // Local id 154. The tag repeats the layout name exactly as "fragment_loan_meshworkkyes", and
      // only that spelling matches.
      case  LAYOUT_FRAGMENTLOANMESHWORKKYES: {
        if ("layout/fragment_loan_meshworkkyes_0".equals(tag)) {
          return new FragmentLoanMeshworkkyesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_meshworkkyes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALMUSIC: {
        if ("layout/fragment_local_music_0".equals(tag)) {
          return new FragmentLocalMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
      }
      // fragment_mine is 156. fragment_free_ringtones_mine at 134 also ends in "mine" but has its
      // own longer tag.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSIC: {
        if ("layout/fragment_music_0".equals(tag)) {
          return new FragmentMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRINGTONE: {
        if ("layout/fragment_my_ringtone_0".equals(tag)) {
          return new FragmentMyRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTOOL: {
        if ("layout/fragment_my_tool_0".equals(tag)) {
          return new FragmentMyToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_tool is invalid. Received: " + tag);
      }
      // fragment_qw_bell_sheet is 160 and fragment_qw_home 161. Both are handled here like the
      // other fragments.
      case  LAYOUT_FRAGMENTQWBELLSHEET: {
        if ("layout/fragment_qw_bell_sheet_0".equals(tag)) {
          return new FragmentQwBellSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qw_bell_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQWHOME: {
        if ("layout/fragment_qw_home_0".equals(tag)) {
          return new FragmentQwHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qw_home is invalid. Received: " + tag);
      }
      // fragment_rank at 162, fragment_rank_list at 163 and fragment_ranking at 164 are three
      // separate cases. The exact tag decides among them once the id has chosen the case.
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKLIST: {
        if ("layout/fragment_rank_list_0".equals(tag)) {
          return new FragmentRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGFREE: {
        if ("layout/fragment_ranking_free_0".equals(tag)) {
          return new FragmentRankingFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_free is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGFREETHEME: {
        if ("layout/fragment_ranking_free_theme_0".equals(tag)) {
          return new FragmentRankingFreeThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_free_theme is invalid. Received: " + tag);
      }
      // Local id 167. A null tag never reaches here, because getDataBinder throws RuntimeException
      // before dispatch.
      case  LAYOUT_FRAGMENTRECYCLER: {
        if ("layout/fragment_recycler_0".equals(tag)) {
          return new FragmentRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGBILL: {
        if ("layout/fragment_ring_bill_0".equals(tag)) {
          return new FragmentRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGSEARCHHOME: {
        if ("layout/fragment_ring_search_home_0".equals(tag)) {
          return new FragmentRingSearchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_search_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGSHEETPOPULAR: {
        if ("layout/fragment_ring_sheet_popular_0".equals(tag)) {
          return new FragmentRingSheetPopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_sheet_popular is invalid. Received: " + tag);
      }
      // fragment_search is 171, followed by _recommend, _result, _ring and _video at 172 to 175.
      // Each accepts only its own tag.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
        if ("layout/fragment_search_recommend_0".equals(tag)) {
          return new FragmentSearchRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRING: {
        if ("layout/fragment_search_ring_0".equals(tag)) {
          return new FragmentSearchRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVIDEO: {
        if ("layout/fragment_search_video_0".equals(tag)) {
          return new FragmentSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
      }
      // Local id 176. The tag "layout/fragment_settings_0" is the one getLayoutId maps back to
      // R.layout.fragment_settings.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWRANK: {
        if ("layout/fragment_show_rank_0".equals(tag)) {
          return new FragmentShowRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGER: {
        if ("layout/fragment_singer_0".equals(tag)) {
          return new FragmentSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_singer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABTOOLS: {
        if ("layout/fragment_tab_tools_0".equals(tag)) {
          return new FragmentTabToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABWEATHER: {
        if ("layout/fragment_tab_weather_0".equals(tag)) {
          return new FragmentTabWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEME: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      // fragment_tiktok is 182. Its tag has no underscore inside "tiktok", unlike the activity
      // layout at 67.
      case  LAYOUT_FRAGMENTTIKTOK: {
        if ("layout/fragment_tiktok_0".equals(tag)) {
          return new FragmentTiktokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPCLASSIFY: {
        if ("layout/fragment_top_classify_0".equals(tag)) {
          return new FragmentTopClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDDETAIL: {
        if ("layout/fragment_trend_detail_0".equals(tag)) {
          return new FragmentTrendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDLIST: {
        if ("layout/fragment_trend_list_0".equals(tag)) {
          return new FragmentTrendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_list is invalid. Received: " + tag);
      }
      // fragment_video is 186, a prefix of fragment_video_ringtone_list at 187 and
      // fragment_video_ringtone_list_detail at 188.
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORINGTONELIST: {
        if ("layout/fragment_video_ringtone_list_0".equals(tag)) {
          return new FragmentVideoRingtoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ringtone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORINGTONELISTDETAIL: {
        if ("layout/fragment_video_ringtone_list_detail_0".equals(tag)) {
          return new FragmentVideoRingtoneListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ringtone_list_detail is invalid. Received: " + tag);
      }
      // fragment_xree_ring is 189, the last fragment layout. head_view_home_fragment follows at
      // 190 under a different prefix.
      case  LAYOUT_FRAGMENTXREERING: {
        if ("layout/fragment_xree_ring_0".equals(tag)) {
          return new FragmentXreeRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xree_ring is invalid. Received: " + tag);
      }
      // Local id 190. Although its name ends in "fragment", it is compared like any other layout,
      // by its full tag.
      case  LAYOUT_HEADVIEWHOMEFRAGMENT: {
        if ("layout/head_view_home_fragment_0".equals(tag)) {
          return new HeadViewHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_view_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETABLAYOUT: {
        if ("layout/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
        if ("layout/include_splash_layout_loading_0".equals(tag)) {
          return new IncludeSplashLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
      }
      // include_title_bar at 193 and include_title_bar_white at 194 differ by the "_white" part.
      // Views from one fail the other's equality check.
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBARWHITE: {
        if ("layout/include_title_bar_white_0".equals(tag)) {
          return new IncludeTitleBarWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
      }
      // item_agreement is 195, the first item layout. The item layouts continue past this helper's
      // end at 206 into internalGetViewDataBinding3.
      case  LAYOUT_ITEMAGREEMENT: {
        if ("layout/item_agreement_0".equals(tag)) {
          return new ItemAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBELLLIST: {
        if ("layout/item_bell_list_0".equals(tag)) {
          return new ItemBellListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bell_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLVIDEO: {
        if ("layout/item_call_video_0".equals(tag)) {
          return new ItemCallVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTRING: {
        if ("layout/item_current_ring_0".equals(tag)) {
          return new ItemCurrentRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEVIDEO: {
        if ("layout/item_favorite_video_0".equals(tag)) {
          return new ItemFavoriteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATURECLASSIFY: {
        if ("layout/item_feature_classify_0".equals(tag)) {
          return new ItemFeatureClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feature_classify is invalid. Received: " + tag);
      }
      // Local id 201. item_find_music precedes item_find_ranking at 202 and
      // item_find_ranking_layout at 203 in name order.
      case  LAYOUT_ITEMFINDMUSIC: {
        if ("layout/item_find_music_0".equals(tag)) {
          return new ItemFindMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDRANKING: {
        if ("layout/item_find_ranking_0".equals(tag)) {
          return new ItemFindRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_ranking is invalid. Received: " + tag);
      }
      // item_find_ranking_layout is 203. Its tag extends item_find_ranking's by "_layout", and
      // each case accepts only its own string.
      case  LAYOUT_ITEMFINDRANKINGLAYOUT: {
        if ("layout/item_find_ranking_layout_0".equals(tag)) {
          return new ItemFindRankingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_ranking_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREEHOMEVPLAYOUT: {
        if ("layout/item_free_home_vp_layout_0".equals(tag)) {
          return new ItemFreeHomeVpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREEHOT: {
        if ("layout/item_free_hot_0".equals(tag)) {
          return new ItemFreeHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_hot is invalid. Received: " + tag);
      }
      // item_free_hot_tab is 206, the last id this helper takes. getDataBinder uses its constant
      // as the third upper bound.
      case  LAYOUT_ITEMFREEHOTTAB: {
        if ("layout/item_free_hot_tab_0".equals(tag)) {
          return new ItemFreeHotTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_hot_tab is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. Ids 101 to 206 each have a case, so
    // getDataBinder's routing does not reach this line.
    return null;
  }

  /**
   * Handles local ids 207 to 252: the remaining item layouts plus the empty-view, bottom sheet,
   * popup window and tab title layouts. It receives any local id above 206, so it is the one
   * helper with no upper range check before it.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_home_banner_detail is 207, the first id past 206. The matching fragment layout at 143
      // is in the previous helper.
      case  LAYOUT_ITEMHOMEBANNERDETAIL: {
        if ("layout/item_home_banner_detail_0".equals(tag)) {
          return new ItemHomeBannerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFRAGMENT: {
        if ("layout/item_home_fragment_0".equals(tag)) {
          return new ItemHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEITEMTAGLAYOUT: {
        if ("layout/item_home_item_tag_layout_0".equals(tag)) {
          return new ItemHomeItemTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_item_tag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOPLAYOUT: {
        if ("layout/item_home_top_layout_0".equals(tag)) {
          return new ItemHomeTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_layout is invalid. Received: " + tag);
      }
      // item_home_vp_layout is 211. item_free_home_vp_layout at 204 is in
      // internalGetViewDataBinding2, and the two tags differ by "free_".
      case  LAYOUT_ITEMHOMEVPLAYOUT: {
        if ("layout/item_home_vp_layout_0".equals(tag)) {
          return new ItemHomeVpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_vp_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALLAYOUT: {
        if ("layout/item_local_layout_0".equals(tag)) {
          return new ItemLocalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_layout is invalid. Received: " + tag);
      }
      // item_local_ring is 214, right after item_local_layout at 213. local_ringtone_empty_layout
      // at 246 has neither prefix.
      case  LAYOUT_ITEMLOCALRING: {
        if ("layout/item_local_ring_0".equals(tag)) {
          return new ItemLocalRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEVIP: {
        if ("layout/item_mine_vip_0".equals(tag)) {
          return new ItemMineVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORESHEET: {
        if ("layout/item_more_sheet_0".equals(tag)) {
          return new ItemMoreSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICTEMPLATE: {
        if ("layout/item_music_template_0".equals(tag)) {
          return new ItemMusicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_template is invalid. Received: " + tag);
      }
      // item_qw_recently_ring is 218. item_recently_ring at 222 and item_recently_ring2 at 223
      // have tags without "qw_".
      case  LAYOUT_ITEMQWRECENTLYRING: {
        if ("layout/item_qw_recently_ring_0".equals(tag)) {
          return new ItemQwRecentlyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qw_recently_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQWVIDEODETAILS: {
        if ("layout/item_qw_video_details_0".equals(tag)) {
          return new ItemQwVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qw_video_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGMUSIC: {
        if ("layout/item_ranking_music_0".equals(tag)) {
          return new ItemRankingMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGTYPE: {
        if ("layout/item_ranking_type_0".equals(tag)) {
          return new ItemRankingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYRING: {
        if ("layout/item_recently_ring_0".equals(tag)) {
          return new ItemRecentlyRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_ring is invalid. Received: " + tag);
      }
      // item_recently_ring2 is 223. Its tag is "layout/item_recently_ring2_0"; the "2" belongs to
      // the name and "_0" is the suffix.
      case  LAYOUT_ITEMRECENTLYRING2: {
        if ("layout/item_recently_ring2_0".equals(tag)) {
          return new ItemRecentlyRing2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_ring2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGBELL: {
        if ("layout/item_ring_bell_0".equals(tag)) {
          return new ItemRingBellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_bell is invalid. Received: " + tag);
      }
      // item_ring_list is 225. fragment_dialog_ring_list at 120 is a separate layout handled in
      // the third helper.
      case  LAYOUT_ITEMRINGLIST: {
        if ("layout/item_ring_list_0".equals(tag)) {
          return new ItemRingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGSEARCHHOME: {
        if ("layout/item_ring_search_home_0".equals(tag)) {
          return new ItemRingSearchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring_search_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENELAYOUT: {
        if ("layout/item_scene_layout_0".equals(tag)) {
          return new ItemSceneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHDISCOVERED: {
        if ("layout/item_search_discovered_0".equals(tag)) {
          return new ItemSearchDiscoveredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_discovered is invalid. Received: " + tag);
      }
      // Local id 229. item_search_ring is distinct from fragment_search_ring at 174 by its "item_"
      // prefix.
      case  LAYOUT_ITEMSEARCHRING: {
        if ("layout/item_search_ring_0".equals(tag)) {
          return new ItemSearchRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHVIDEO: {
        if ("layout/item_search_video_0".equals(tag)) {
          return new ItemSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETCHARGESING: {
        if ("layout/item_set_charge_sing_0".equals(tag)) {
          return new ItemSetChargeSingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_charge_sing is invalid. Received: " + tag);
      }
      // item_set_timer is 232. The tag check here is independent of fragment_dialog_set_timer at
      // 125.
      case  LAYOUT_ITEMSETTIMER: {
        if ("layout/item_set_timer_0".equals(tag)) {
          return new ItemSetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLELISTTEXT: {
        if ("layout/item_simple_list_text_0".equals(tag)) {
          return new ItemSimpleListTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_list_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGER: {
        if ("layout/item_singer_0".equals(tag)) {
          return new ItemSingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer is invalid. Received: " + tag);
      }
      // item_singer2 is 235. Its tag "layout/item_singer2_0" does not equal "layout/item_singer_0"
      // from 234.
      case  LAYOUT_ITEMSINGER2: {
        if ("layout/item_singer2_0".equals(tag)) {
          return new ItemSinger2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGERLABEL: {
        if ("layout/item_singer_label_0".equals(tag)) {
          return new ItemSingerLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGERLAYOUT: {
        if ("layout/item_singer_layout_0".equals(tag)) {
          return new ItemSingerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSONGSHEET: {
        if ("layout/item_song_sheet_0".equals(tag)) {
          return new ItemSongSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_song_sheet is invalid. Received: " + tag);
      }
      // Worked case: R.layout.item_tag looks up to 239, which is above 206, so getDataBinder comes
      // here directly. A tag of "layout/item_tag_0" returns ItemTagBindingImpl.
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEME: {
        if ("layout/item_theme_0".equals(tag)) {
          return new ItemThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
      }
      // item_theme_select_second is 241, after item_theme at 240. The shorter name's tag ends
      // sooner and cannot match this one.
      case  LAYOUT_ITEMTHEMESELECTSECOND: {
        if ("layout/item_theme_select_second_0".equals(tag)) {
          return new ItemThemeSelectSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_select_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPCLASSIFY: {
        if ("layout/item_top_classify_0".equals(tag)) {
          return new ItemTopClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDDETAIL: {
        if ("layout/item_trend_detail_0".equals(tag)) {
          return new ItemTrendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_detail is invalid. Received: " + tag);
      }
      // item_vip is 244. activity_vip at 71 and item_mine_vip at 215 each carry their own distinct
      // tags.
      case  LAYOUT_ITEMVIP: {
        if ("layout/item_vip_0".equals(tag)) {
          return new ItemVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      // layout_list_empty_view is 245. Its tag starts "layout/layout_", because the "layout/"
      // prefix comes before the name itself.
      case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
        if ("layout/layout_list_empty_view_0".equals(tag)) {
          return new LayoutListEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALRINGTONEEMPTYLAYOUT: {
        if ("layout/local_ringtone_empty_layout_0".equals(tag)) {
          return new LocalRingtoneEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_ringtone_empty_layout is invalid. Received: " + tag);
      }
      // more_bottom_sheet_dialog is 247 and play_bottom_sheet_dialog 248.
      // set_income_call_video_bottom_sheet_dialog follows later at 251.
      case  LAYOUT_MOREBOTTOMSHEETDIALOG: {
        if ("layout/more_bottom_sheet_dialog_0".equals(tag)) {
          return new MoreBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBOTTOMSHEETDIALOG: {
        if ("layout/play_bottom_sheet_dialog_0".equals(tag)) {
          return new PlayBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // popupwindow_edit_ring_bill at 249 and popupwindow_edit_ring_sheet at 250 differ in the
      // last word. Each case constructs its own BindingImpl.
      case  LAYOUT_POPUPWINDOWEDITRINGBILL: {
        if ("layout/popupwindow_edit_ring_bill_0".equals(tag)) {
          return new PopupwindowEditRingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_edit_ring_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWEDITRINGSHEET: {
        if ("layout/popupwindow_edit_ring_sheet_0".equals(tag)) {
          return new PopupwindowEditRingSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_edit_ring_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SETINCOMECALLVIDEOBOTTOMSHEETDIALOG: {
        if ("layout/set_income_call_video_bottom_sheet_dialog_0".equals(tag)) {
          return new SetIncomeCallVideoBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_income_call_video_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // tab_home_title is 252, the highest local id and the last case any helper holds.
      case  LAYOUT_TABHOMETITLE: {
        if ("layout/tab_home_title_0".equals(tag)) {
          return new TabHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_home_title is invalid. Received: " + tag);
      }
    }
    // Reached for any local id above 252. Such an id would be routed here but has no case, so
    // getDataBinder returns null for it.
    return null;
  }

  /**
   * Returns the binding for a single root view. It looks up the layout resource id, returns null
   * if the id is not in the table, requires a non-null tag, then picks a helper by local-id range.
   * The helper either builds the binding or throws IllegalArgumentException for a wrong tag. So
   * the outcomes are a binding, null, RuntimeException for a missing tag, or
   * IllegalArgumentException for a mismatched one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for any resource id not put in the static
    // block, which is how unknown layouts are recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this mapper. A 0 skips the tag read entirely and returns
    // null, so an untagged view is not an error when its layout is unknown here.
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout the view was built from. It is read once and
      // passed unchanged to whichever helper runs.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException, not the IllegalArgumentException the helpers
      // throw for a wrong non-null tag. Code that catches only one of the two types lets the other
      // through.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Split across several methods to keep each one below the JVM method size limit
      if(localizedLayoutId <= LAYOUT_ACTIVITYSCENEDETAILS) {
        // Example: R.layout.activity_hot gives 25, and 25 is at most 50, so
        // internalGetViewDataBinding0 runs and compares the tag with "layout/activity_hot_0".
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Reached only for ids above 50. dialog_nickname's 98, for instance, passes this test.
      if(localizedLayoutId <= LAYOUT_DIALOGREJECTPERMISSIONTIPS) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids from 101 to 206 stop here; fragment_home's 142 is one of them.
      if(localizedLayoutId <= LAYOUT_ITEMFREEHOTTAB) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Everything left is above 206, for example item_tag at 239. No upper bound is checked, so
      // the last helper must hold every case from 207 upward.
      return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, meaning this mapper has no entry for layoutId.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. A null or empty array returns null at once.
   * For a known layout it only requires that the first view carries a tag, throwing
   * RuntimeException otherwise. Every outcome that does not throw returns null, so no binding is
   * built through this overload for any layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, since indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id lookup as the single-view overload, with 0 again meaning the layout is
    // not in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is read; tags on later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverses the tag check. Given a root-view tag string, it returns the layout resource id stored
   * in InnerLayoutIdLookup, or 0 when the tag is null or unknown. For example, "layout/item_vip_0"
   * returns R.layout.item_vip, and passing that id to getDataBinder yields local id 244.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, which also means that class is
    // not initialized by a null-tag call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static block. The tag table is
    // therefore built only once some caller asks for a layout id by tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an unknown tag, which becomes 0, the same "absent" value
    // getDataBinder uses. A found Integer is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. That table holds only id 0,
   * mapped to "_all", so every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. No range check is needed, since SparseArray.get
    // returns null for any missing key, negative ones included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new ArrayList and new mapper instances on every call. Callers may change the returned
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Each one resolves layouts and ids
    // that this mapper returns null or 0 for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its fully qualified name because its simple name, DataBinderMapperImpl, is the
    // same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified, for the same name clash; this is the mapper from the tools package.
    result.add(new com.welveno.tools.DataBinderMapperImpl());
    // The list holds the androidx base adapters mapper first and the tools mapper second, in the
    // order they were added.
    return result;
  }

  /**
   * Holder class whose one-entry table is built only when convertBrIdToString first touches it,
   * independently of the outer class's layout table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; it is the only binding variable id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used only by getLayoutId, built on first use. Its keys
   * are the same literals the helper switches compare against. A layout renamed in one place must
   * be renamed in the other, or getLayoutId and getDataBinder will disagree about it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 252 up to 256 buckets with a threshold of 192 at the default 0.75 load
     * factor. The 193rd put in the block below therefore triggers one resize; the argument is a
     * sizing hint, not a limit on entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(252);

    static {
      // Each tag literal here is identical to the one the matching helper case accepts. For
      // example, "layout/activity_about_0" maps to R.layout.activity_about, whose local id is 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_set_0", R.layout.activity_account_set);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_call_preview_0", R.layout.activity_call_preview);
      sKeys.put("layout/activity_check_mobile_0", R.layout.activity_check_mobile);
      sKeys.put("layout/activity_check_permission_0", R.layout.activity_check_permission);
      sKeys.put("layout/activity_classify_0", R.layout.activity_classify);
      sKeys.put("layout/activity_classify_new_detail_0", R.layout.activity_classify_new_detail);
      sKeys.put("layout/activity_ct_ring_0", R.layout.activity_ct_ring);
      sKeys.put("layout/activity_current_ring_0", R.layout.activity_current_ring);
      sKeys.put("layout/activity_district_scene_details_0", R.layout.activity_district_scene_details);
      sKeys.put("layout/activity_download_ring_0", R.layout.activity_download_ring);
      sKeys.put("layout/activity_editor_song_sheet_0", R.layout.activity_editor_song_sheet);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_find_ranking_list_0", R.layout.activity_find_ranking_list);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_free_ranking_list_0", R.layout.activity_free_ranking_list);
      sKeys.put("layout/activity_free_ringtones_rank_list_0", R.layout.activity_free_ringtones_rank_list);
      sKeys.put("layout/activity_free_today_gas_price_0", R.layout.activity_free_today_gas_price);
      sKeys.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      sKeys.put("layout/activity_ft_classify_0", R.layout.activity_ft_classify);
      sKeys.put("layout/activity_home_banner_0", R.layout.activity_home_banner);
      sKeys.put("layout/activity_home_ranking_0", R.layout.activity_home_ranking);
      sKeys.put("layout/activity_hot_0", R.layout.activity_hot);
      sKeys.put("layout/activity_hot_singer_0", R.layout.activity_hot_singer);
      sKeys.put("layout/activity_hot_singer_list_0", R.layout.activity_hot_singer_list);
      sKeys.put("layout/activity_knowledge_detail_0", R.layout.activity_knowledge_detail);
      sKeys.put("layout/activity_loan_0", R.layout.activity_loan);
      sKeys.put("layout/activity_loan_new_0", R.layout.activity_loan_new);
      sKeys.put("layout/activity_loan_result_0", R.layout.activity_loan_result);
      sKeys.put("layout/activity_locality_bill_0", R.layout.activity_locality_bill);
      sKeys.put("layout/activity_log_off_0", R.layout.activity_log_off);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Traced: getLayoutId("layout/activity_main_0") returns this id. getDataBinder then looks it
      // up to get 35, and 35 being at most 50 sends the view to internalGetViewDataBinding0.
      sKeys.put("layout/activity_main_0", com.welveno.base.R.layout.activity_main);
      sKeys.put("layout/activity_my_bill_0", R.layout.activity_my_bill);
      sKeys.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      sKeys.put("layout/activity_permission_guide_new_0", R.layout.activity_permission_guide_new);
      sKeys.put("layout/activity_person_0", R.layout.activity_person);
      sKeys.put("layout/activity_play_local_music_0", R.layout.activity_play_local_music);
      sKeys.put("layout/activity_play_music_0", R.layout.activity_play_music);
      sKeys.put("layout/activity_qw_classify_0", R.layout.activity_qw_classify);
      sKeys.put("layout/activity_qw_video_details_0", R.layout.activity_qw_video_details);
      sKeys.put("layout/activity_rank_detail_0", R.layout.activity_rank_detail);
      sKeys.put("layout/activity_rank_xree_0", R.layout.activity_rank_xree);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_recently_ring_0", R.layout.activity_recently_ring);
      // "layout/activity_red_packet_0" returns an id that getDataBinder maps to 48. The rule entry
      // below maps to 49.
      sKeys.put("layout/activity_red_packet_0", com.welveno.base.R.layout.activity_red_packet);
      sKeys.put("layout/activity_red_packet_rule_0", com.welveno.base.R.layout.activity_red_packet_rule);
      sKeys.put("layout/activity_scene_details_0", R.layout.activity_scene_details);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_set_video_ringelves_0", R.layout.activity_set_video_ringelves);
      sKeys.put("layout/activity_set_wallpager_0", R.layout.activity_set_wallpager);
      sKeys.put("layout/activity_singer_details_0", R.layout.activity_singer_details);
      sKeys.put("layout/activity_singer_works_0", R.layout.activity_singer_works);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_song_list_0", R.layout.activity_song_list);
      sKeys.put("layout/activity_song_sheet_0", R.layout.activity_song_sheet);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_stub_0", R.layout.activity_stub);
      sKeys.put("layout/activity_teenage_0", R.layout.activity_teenage);
      sKeys.put("layout/activity_teenage_film_0", R.layout.activity_teenage_film);
      sKeys.put("layout/activity_teenage_lock_screen_0", R.layout.activity_teenage_lock_screen);
      sKeys.put("layout/activity_teenage_password_0", R.layout.activity_teenage_password);
      sKeys.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      sKeys.put("layout/activity_top_ranking_list_0", R.layout.activity_top_ranking_list);
      sKeys.put("layout/activity_translate_0", R.layout.activity_translate);
      sKeys.put("layout/activity_usually_ring_0", R.layout.activity_usually_ring);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_zip_code_0", R.layout.activity_zip_code);
      sKeys.put("layout/banner_image_num_0", R.layout.banner_image_num);
      sKeys.put("layout/banner_image_theme_0", R.layout.banner_image_theme);
      sKeys.put("layout/common_empty_layout_0", R.layout.common_empty_layout);
      sKeys.put("layout/dialog_about_us_0", R.layout.dialog_about_us);
      sKeys.put("layout/dialog_agreement_member_0", R.layout.dialog_agreement_member);
      sKeys.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_avatar_0", R.layout.dialog_avatar);
      sKeys.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      sKeys.put("layout/dialog_common_update_info_0", R.layout.dialog_common_update_info);
      sKeys.put("layout/dialog_contact_us_0", R.layout.dialog_contact_us);
      sKeys.put("layout/dialog_create_ring_bell_0", R.layout.dialog_create_ring_bell);
      sKeys.put("layout/dialog_delete_ring_bill_0", R.layout.dialog_delete_ring_bill);
      sKeys.put("layout/dialog_delete_search_history_0", R.layout.dialog_delete_search_history);
      sKeys.put("layout/dialog_download_success_0", R.layout.dialog_download_success);
      sKeys.put("layout/dialog_feedback_success_0", R.layout.dialog_feedback_success);
      sKeys.put("layout/dialog_logoff_0", R.layout.dialog_logoff);
      sKeys.put("layout/dialog_logoff_new_0", R.layout.dialog_logoff_new);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_logout_new_0", R.layout.dialog_logout_new);
      sKeys.put("layout/dialog_modify_birthday_0", R.layout.dialog_modify_birthday);
      sKeys.put("layout/dialog_modify_constellation_0", R.layout.dialog_modify_constellation);
      sKeys.put("layout/dialog_modify_gender_bottom_0", R.layout.dialog_modify_gender_bottom);
      sKeys.put("layout/dialog_modify_ring_bill_name_0", R.layout.dialog_modify_ring_bill_name);
      sKeys.put("layout/dialog_modify_sex_0", R.layout.dialog_modify_sex);
      sKeys.put("layout/dialog_nickname_0", R.layout.dialog_nickname);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      // This is the last tag whose layout falls in the 51 to 100 range. The next entry,
      // dialog_sex, maps to a layout numbered 101.
      sKeys.put("layout/dialog_reject_permission_tips_0", R.layout.dialog_reject_permission_tips);
      sKeys.put("layout/dialog_sex_0", R.layout.dialog_sex);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      sKeys.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      sKeys.put("layout/dialog_yinsi_new_diff_0", R.layout.dialog_yinsi_new_diff);
      sKeys.put("layout/flow_item_layout_0", R.layout.flow_item_layout);
      sKeys.put("layout/fragment_bottom_bar_0", R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_bottom_diff_bar_0", R.layout.fragment_bottom_diff_bar);
      sKeys.put("layout/fragment_call_video_0", R.layout.fragment_call_video);
      sKeys.put("layout/fragment_call_video_vp_0", R.layout.fragment_call_video_vp);
      sKeys.put("layout/fragment_class_frt_0", R.layout.fragment_class_frt);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_classify_new_0", R.layout.fragment_classify_new);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_crbt_0", R.layout.fragment_crbt);
      sKeys.put("layout/fragment_ct_ring_0", R.layout.fragment_ct_ring);
      sKeys.put("layout/fragment_demo_0", R.layout.fragment_demo);
      sKeys.put("layout/fragment_dialog_contact_permissions_0", R.layout.fragment_dialog_contact_permissions);
      sKeys.put("layout/fragment_dialog_ring_bill_0", R.layout.fragment_dialog_ring_bill);
      sKeys.put("layout/fragment_dialog_ring_list_0", R.layout.fragment_dialog_ring_list);
      sKeys.put("layout/fragment_dialog_set_charge_sing_0", R.layout.fragment_dialog_set_charge_sing);
      sKeys.put("layout/fragment_dialog_set_charge_sing_success_0", R.layout.fragment_dialog_set_charge_sing_success);
      sKeys.put("layout/fragment_dialog_set_more_0", R.layout.fragment_dialog_set_more);
      sKeys.put("layout/fragment_dialog_set_ring_0", R.layout.fragment_dialog_set_ring);
      sKeys.put("layout/fragment_dialog_set_timer_0", R.layout.fragment_dialog_set_timer);
      sKeys.put("layout/fragment_district_0", R.layout.fragment_district);
      sKeys.put("layout/fragment_district_scene_0", R.layout.fragment_district_scene);
      sKeys.put("layout/fragment_district_singer_0", R.layout.fragment_district_singer);
      sKeys.put("layout/fragment_favorite_ring_0", R.layout.fragment_favorite_ring);
      sKeys.put("layout/fragment_favorite_video_0", R.layout.fragment_favorite_video);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_free_ring_calendar_0", R.layout.fragment_free_ring_calendar);
      sKeys.put("layout/fragment_free_ringtones_home_0", R.layout.fragment_free_ringtones_home);
      sKeys.put("layout/fragment_free_ringtones_mine_0", R.layout.fragment_free_ringtones_mine);
      sKeys.put("layout/fragment_free_ringtones_rank_0", R.layout.fragment_free_ringtones_rank);
      sKeys.put("layout/fragment_free_tab_ranking_0", R.layout.fragment_free_tab_ranking);
      sKeys.put("layout/fragment_freering_crbt_0", R.layout.fragment_freering_crbt);
      sKeys.put("layout/fragment_ft_bell_sheet_0", R.layout.fragment_ft_bell_sheet);
      sKeys.put("layout/fragment_ft_classify_0", R.layout.fragment_ft_classify);
      sKeys.put("layout/fragment_ft_home_0", R.layout.fragment_ft_home);
      sKeys.put("layout/fragment_ft_theme_0", R.layout.fragment_ft_theme);
      // getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home. getDataBinder turns
      // that id into 142 and sends it to the third helper.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_banner_detail_0", R.layout.fragment_home_banner_detail);
      sKeys.put("layout/fragment_home_ct_0", R.layout.fragment_home_ct);
      sKeys.put("layout/fragment_home_diff_0", R.layout.fragment_home_diff);
      sKeys.put("layout/fragment_home_free_0", R.layout.fragment_home_free);
      sKeys.put("layout/fragment_home_frt_0", R.layout.fragment_home_frt);
      sKeys.put("layout/fragment_home_popular_0", R.layout.fragment_home_popular);
      sKeys.put("layout/fragment_home_vp_0", R.layout.fragment_home_vp);
      sKeys.put("layout/fragment_home_xree_0", R.layout.fragment_home_xree);
      sKeys.put("layout/fragment_hot_feature_0", R.layout.fragment_hot_feature);
      sKeys.put("layout/fragment_knowledge_0", R.layout.fragment_knowledge);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_loan_meshworkkyes_0", R.layout.fragment_loan_meshworkkyes);
      sKeys.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_my_ringtone_0", R.layout.fragment_my_ringtone);
      sKeys.put("layout/fragment_my_tool_0", R.layout.fragment_my_tool);
      sKeys.put("layout/fragment_qw_bell_sheet_0", R.layout.fragment_qw_bell_sheet);
      sKeys.put("layout/fragment_qw_home_0", R.layout.fragment_qw_home);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_list_0", R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      sKeys.put("layout/fragment_ranking_free_0", R.layout.fragment_ranking_free);
      sKeys.put("layout/fragment_ranking_free_theme_0", R.layout.fragment_ranking_free_theme);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_ring_bill_0", R.layout.fragment_ring_bill);
      sKeys.put("layout/fragment_ring_search_home_0", R.layout.fragment_ring_search_home);
      sKeys.put("layout/fragment_ring_sheet_popular_0", R.layout.fragment_ring_sheet_popular);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_ring_0", R.layout.fragment_search_ring);
      sKeys.put("layout/fragment_search_video_0", R.layout.fragment_search_video);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_show_rank_0", R.layout.fragment_show_rank);
      sKeys.put("layout/fragment_singer_0", R.layout.fragment_singer);
      sKeys.put("layout/fragment_tab_tools_0", R.layout.fragment_tab_tools);
      sKeys.put("layout/fragment_tab_weather_0", R.layout.fragment_tab_weather);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/fragment_top_classify_0", R.layout.fragment_top_classify);
      sKeys.put("layout/fragment_trend_detail_0", R.layout.fragment_trend_detail);
      sKeys.put("layout/fragment_trend_list_0", R.layout.fragment_trend_list);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_video_ringtone_list_0", R.layout.fragment_video_ringtone_list);
      sKeys.put("layout/fragment_video_ringtone_list_detail_0", R.layout.fragment_video_ringtone_list_detail);
      sKeys.put("layout/fragment_xree_ring_0", R.layout.fragment_xree_ring);
      sKeys.put("layout/head_view_home_fragment_0", R.layout.head_view_home_fragment);
      sKeys.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_white_0", R.layout.include_title_bar_white);
      sKeys.put("layout/item_agreement_0", R.layout.item_agreement);
      sKeys.put("layout/item_bell_list_0", R.layout.item_bell_list);
      sKeys.put("layout/item_call_video_0", R.layout.item_call_video);
      sKeys.put("layout/item_current_ring_0", R.layout.item_current_ring);
      sKeys.put("layout/item_favorite_video_0", R.layout.item_favorite_video);
      sKeys.put("layout/item_feature_classify_0", R.layout.item_feature_classify);
      sKeys.put("layout/item_find_music_0", R.layout.item_find_music);
      sKeys.put("layout/item_find_ranking_0", R.layout.item_find_ranking);
      sKeys.put("layout/item_find_ranking_layout_0", R.layout.item_find_ranking_layout);
      sKeys.put("layout/item_free_home_vp_layout_0", R.layout.item_free_home_vp_layout);
      sKeys.put("layout/item_free_hot_0", R.layout.item_free_hot);
      sKeys.put("layout/item_free_hot_tab_0", R.layout.item_free_hot_tab);
      sKeys.put("layout/item_home_banner_detail_0", R.layout.item_home_banner_detail);
      sKeys.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
      sKeys.put("layout/item_home_item_tag_layout_0", R.layout.item_home_item_tag_layout);
      sKeys.put("layout/item_home_top_layout_0", R.layout.item_home_top_layout);
      sKeys.put("layout/item_home_vp_layout_0", R.layout.item_home_vp_layout);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_local_layout_0", R.layout.item_local_layout);
      sKeys.put("layout/item_local_ring_0", R.layout.item_local_ring);
      sKeys.put("layout/item_mine_vip_0", R.layout.item_mine_vip);
      sKeys.put("layout/item_more_sheet_0", R.layout.item_more_sheet);
      sKeys.put("layout/item_music_template_0", R.layout.item_music_template);
      sKeys.put("layout/item_qw_recently_ring_0", R.layout.item_qw_recently_ring);
      sKeys.put("layout/item_qw_video_details_0", R.layout.item_qw_video_details);
      sKeys.put("layout/item_ranking_music_0", R.layout.item_ranking_music);
      sKeys.put("layout/item_ranking_type_0", R.layout.item_ranking_type);
      sKeys.put("layout/item_recently_ring_0", R.layout.item_recently_ring);
      // In "layout/item_recently_ring2_0" the "_0" is appended after the full name
      // item_recently_ring2. Its round trip through getDataBinder ends at local id 223.
      sKeys.put("layout/item_recently_ring2_0", R.layout.item_recently_ring2);
      sKeys.put("layout/item_ring_bell_0", R.layout.item_ring_bell);
      sKeys.put("layout/item_ring_list_0", R.layout.item_ring_list);
      sKeys.put("layout/item_ring_search_home_0", R.layout.item_ring_search_home);
      sKeys.put("layout/item_scene_layout_0", R.layout.item_scene_layout);
      sKeys.put("layout/item_search_discovered_0", R.layout.item_search_discovered);
      sKeys.put("layout/item_search_ring_0", R.layout.item_search_ring);
      sKeys.put("layout/item_search_video_0", R.layout.item_search_video);
      sKeys.put("layout/item_set_charge_sing_0", R.layout.item_set_charge_sing);
      sKeys.put("layout/item_set_timer_0", R.layout.item_set_timer);
      sKeys.put("layout/item_simple_list_text_0", R.layout.item_simple_list_text);
      sKeys.put("layout/item_singer_0", R.layout.item_singer);
      sKeys.put("layout/item_singer2_0", R.layout.item_singer2);
      sKeys.put("layout/item_singer_label_0", R.layout.item_singer_label);
      sKeys.put("layout/item_singer_layout_0", R.layout.item_singer_layout);
      sKeys.put("layout/item_song_sheet_0", R.layout.item_song_sheet);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_theme_0", R.layout.item_theme);
      sKeys.put("layout/item_theme_select_second_0", R.layout.item_theme_select_second);
      sKeys.put("layout/item_top_classify_0", R.layout.item_top_classify);
      sKeys.put("layout/item_trend_detail_0", R.layout.item_trend_detail);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/layout_list_empty_view_0", R.layout.layout_list_empty_view);
      sKeys.put("layout/local_ringtone_empty_layout_0", R.layout.local_ringtone_empty_layout);
      sKeys.put("layout/more_bottom_sheet_dialog_0", R.layout.more_bottom_sheet_dialog);
      sKeys.put("layout/play_bottom_sheet_dialog_0", R.layout.play_bottom_sheet_dialog);
      sKeys.put("layout/popupwindow_edit_ring_bill_0", R.layout.popupwindow_edit_ring_bill);
      sKeys.put("layout/popupwindow_edit_ring_sheet_0", R.layout.popupwindow_edit_ring_sheet);
      sKeys.put("layout/set_income_call_video_bottom_sheet_dialog_0", R.layout.set_income_call_video_bottom_sheet_dialog);
      // This is the last tag entry, for the layout numbered 252. Each key in this block names a
      // different layout, so no put replaced an earlier one.
      sKeys.put("layout/tab_home_title_0", R.layout.tab_home_title);
    }
  }
}
