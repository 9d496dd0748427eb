/*
 * Sorts unpaid orders into four lists by whether each order is locked and whether payment may
 * continue. The methods check only whether the lists are empty and how long they are.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class UnpaidOrdersDataInfo constructor(

    val lockAndNotAllowPay: MutableList<PayOrder> = ArrayList(), //锁订单且不允许继续支付
    val noLockAndNotAllowPay: MutableList<PayOrder> = ArrayList(), //不锁订单且不允许继续支付
    val lockAndAllowPay: MutableList<PayOrder> = ArrayList(), //锁订单且允许继续支付
    val noLockAndAllowPay: MutableList<PayOrder> = ArrayList()//不锁订单且允许继续支付
)
{
    /**
     * 是否可以直接支付
     */
    fun isAllowPay(): Boolean {
        // True only when both not-allow-pay lists are empty, whatever the allow-pay lists hold.
        return lockAndNotAllowPay.isEmpty() && noLockAndNotAllowPay.isEmpty()
    }

    /**
     * 是否存在锁定的订单
     */
    fun isLock(): Boolean {
        return lockAndAllowPay.isNotEmpty() || lockAndNotAllowPay.isNotEmpty()
    }

    /**
     * 总的待支付订单
     */
    fun getCount():Int{
        // Sums all four lists, so sizes 1, 0, 2 and 3 give 6.
        return lockAndNotAllowPay.size+noLockAndNotAllowPay.size+lockAndAllowPay.size+noLockAndAllowPay.size
    }
}
