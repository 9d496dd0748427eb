package gsonconfig

import com.google.gson.GsonBuilder

/** The builder the app's Gson starts from. */
object GsonBuilderProvider {
    fun newBuilder(): GsonBuilder = GsonBuilder()
}
