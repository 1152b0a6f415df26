// Stand-in for the maker's base library (com.welveno.base, not served): the lazy fragment base of screens that carry ads.
package com.welveno.base.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class AdBaseLazyFragment<VM : ViewModel, DB : ViewDataBinding> : BaseLazyFragment<VM, DB>()
