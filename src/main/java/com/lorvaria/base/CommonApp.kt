/*
 * Boots the app process. onCreate first publishes the Application through Holder, then starts
 * analytics and routing and runs the module's start-up stages in a fixed order. Last, it hands the
 * Application and the process lifecycle handler to AppStartup. Both memory callbacks from the
 * system end in the module releasing its resources.
 */
package com.lorvaria.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import unnamed.AppModuleImpl
import unnamed.AppStartup
import unnamed.ProcessLifecycleHandler

/**
 * The app's Application; the code reaches it as CommonApp.Holder.get().getApp().
 * It runs the start-up module and AppStartup, and gives memory back through the module.
 */
open class CommonApp : Application() {
    val module = AppModuleImpl()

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
        // Set first, so every later start-up call that reaches the app through Holder.get()
        // already finds it.
        Holder.set(this)
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions(getString(R.string.analytics_server_url)))
        ARouter.init(this)
        module.onAppCreate(this)
        module.initAll(this, false)
        module.initAds(this)
        module.delayInit(this, true)
        module.initOnMainThread(this)
        module.scheduleDailyReport()
        module.registerVivoPushUpdateCallBack(this)
        AppStartup.application = this
        AppStartup.lifecycleHandler = ProcessLifecycleHandler.getInstance()
        AppStartup.init()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        module.releaseResources()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        module.releaseResources()
    }
}
