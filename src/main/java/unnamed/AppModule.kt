/*
 * Declares the start-up and service contract that CommonApp drives. It covers the lifecycle hooks
 * onCreate calls in order, memory release from the trim callbacks, and config, status, event and
 * review-status calls that answer through IResponse.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.telravik.tool.network.response.IResponse

/** The start-up module that the Application runs (AppModuleImpl). */
interface AppModule {
    fun onAppCreate(application: Application)
    fun initCore(application: Application?)
    fun fetchConfig(listener: IResponse)
    fun fetchStatus(listener: IResponse)
    fun reportEvent(context: Context?, enabled: Boolean, data: String?, status: Boolean, callback: IResponse?)
    fun initAll(application: Application?, debug: Boolean)
    fun releaseResources()
    fun delayInit(application: Application?, inForeground: Boolean)
    fun initAds(context: Context?)
    fun scheduleDailyReport()
    fun registerVivoPushUpdateCallBack(application: Application?)
    fun requestReviewStatus(context: Context?, response: IResponse?)
    fun initOnMainThread(application: Application)
}
