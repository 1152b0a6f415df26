package com.welveno.ringelves.event

/** The feed ads may show again (posted when the ad-free state ends). */
class AddAdStartFeed

/** The feed ads are to be taken off every screen. */
class RemoveAdStartFeed

/** Switches the main screen to the home tab. */
class ToHomeFragmentEvent(val type: Int)

/** Switches the main screen to its second tab. */
class ToHomeFragmentEvent2

/** A WeChat result: type 1 is a sign-in answer carrying the auth code, 3 a paid order. */
class WeChatAuthEvent(val code: String, val type: Int)

/**
 * A plain class, so two events with the same fields are not equal.
 */
class LoginResultEvent(val isSuccess: Boolean, val fromPage: Int)

class PageSelectEvent(val page: Int)

class UpdateSongSheetEvent(val name: String, val desc: String, val url: String)

/** An Alipay order reported paid. */
class ZFBResultEvent

/** The phone state changed: ringing with the caller's number, or idle / off-hook. */
class IncomingPhoneEvent(val isRingingState: Boolean, val phoneNumber: String)
