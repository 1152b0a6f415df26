// Stand-in for the maker's base library (com.welveno.base, not served): view model base holding its repository.
package com.welveno.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<R : BaseRepository> : ViewModel() {
    /** An instance of the repository class given as type argument. */
    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy { typeArgument(javaClass, 0)!!.getDeclaredConstructor().newInstance() as R }
}
