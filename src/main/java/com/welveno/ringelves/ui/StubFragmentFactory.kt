package com.welveno.ringelves.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Instantiates the fragment class named [clazzName] through the activity's fragment factory. */
internal fun FragmentActivity.createFragment(clazzName: String): Fragment =
    supportFragmentManager.fragmentFactory.instantiate(classLoader, clazzName)
