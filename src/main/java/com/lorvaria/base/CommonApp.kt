package com.lorvaria.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's Application; the code reaches it as CommonApp.Holder.get().getApp().
 */
open class CommonApp : Application() {

    class Holder private constructor(private val app: Application) {
        fun getApp(): Application = app

        companion object {
            private var instance: Holder? = null

            @JvmStatic
            fun get(): Holder = instance!!

            internal fun set(app: Application) {
                instance = Holder(app)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Holder.set(this)
        ARouter.init(this)
    }
}
