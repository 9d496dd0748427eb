package storage

import kvstore.KvStore
import kvstore.KvStoreFactory

/** The app's own key-value store ("qlt_data"), for flags kept between the login and the main screens. */
object JsonUtilHolder {
    fun getStore(): KvStore = KvStoreFactory.open("qlt_data")
}
