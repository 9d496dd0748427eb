package toast

import com.blankj.utilcode.util.ToastUtils

/** A short toast of the text. */
fun showToast(text: String) {
    ToastUtils.showShort(text)
}

/** A short toast of the string resource. */
fun showToastRes(resId: Int) {
    ToastUtils.showShort(resId)
}
