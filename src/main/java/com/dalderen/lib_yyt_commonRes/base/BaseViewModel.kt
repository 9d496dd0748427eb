/*
 * ViewModel base that exposes a mutable LiveData slot for a BaseBean load state.
 */
package com.dalderen.lib_yyt_commonRes.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalderen.lib_yyt_commonRes.bean.BaseBean

abstract class BaseViewModel : ViewModel() {
    val loadState = MutableLiveData<BaseBean>()

}
