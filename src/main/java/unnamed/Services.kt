/*
 * Gathers the app's background services. They cover binding the channel and broadcasting the
 * result, and reporting start-up and activity to the backend. They also register for unlocks, read
 * first-launch dates and the device id, start the risk SDK, and route messages and services. Most
 * are singletons reached through getInstance, INSTANCE or an object. The report paths build URLs
 * through AppGlobals and StringCodec and send posts whose answers are not handled.
 */
package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.shuzilm.core.Main
import cn.tongdun.mobrisk.TDRisk
import com.android.volley.Request
import com.android.volley.Response
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.network.response.IResponse
import com.xiang.yun.common.base.services.IModuleSceneAdService
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Binds the app's channel on the backend. */
class ChannelBinder(val context: Context) {
    var bound = false
    val api = Api()

    inner class Api {
        // Sends body as a POST through a JsonRequest. The Volley listeners passed in, such as
        // ChannelBindSuccess and ChannelBindError, update bound and post a StateEvent.
        fun bindChannel(body: JSONObject, success: Response.Listener<JSONObject>, error: Response.ErrorListener) {
            val builder = JsonRequest.builder(context)
            builder.url = AppGlobals.buildUrl(StringCodec.decode(""))
            builder.body = body
            builder.method = Request.Method.POST
            builder.successListener = success
            builder.errorListener = error
            builder.build().send()
        }
    }

    companion object {
        private var instance: ChannelBinder? = null
        /**
         * The instance is reused only while its context is this application context; otherwise a
         * new binder replaces it.
         */
        @JvmStatic @Synchronized fun getInstance(context: Context): ChannelBinder =
            instance?.takeIf { it.context == context.applicationContext }
                ?: ChannelBinder(context.applicationContext).also { instance = it }
    }
}

class ChannelBindSuccess(private val binder: ChannelBinder) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        // bound is set before the event is posted, so subscribers that read it see the new state.
        binder.bound = true
        EventBus.getDefault().post(StateEvent(StateEvent.BOUND))
    }
}

class ChannelBindError(private val binder: ChannelBinder) : Response.ErrorListener {
    override fun onErrorResponse(error: com.android.volley.VolleyError?) {
        binder.bound = false
        EventBus.getDefault().post(StateEvent(StateEvent.FAILED))
    }
}

/** A channel-binding state: 1 binding, 2 bound, 3 failed. */
class StateEvent(val state: Int) {
    companion object {
        const val BOUND = 2
        const val FAILED = 3
    }
}

/** Reports to the backend that the device is active. */
object ActiveReporter {
    fun report(application: Application?) {
        // Posts a single field holding MainProcessChecker.identifier(). Because send gets null,
        // the answer is not handled.
        AppGlobals.postRequest(AppGlobals.buildUrl(StringCodec.decode("")))
            .put(StringCodec.decode(""), MainProcessChecker.identifier())
            .send(null)
    }
}

class AppStatistics private constructor(val application: Application?) {
    companion object {
        private var instance: AppStatistics? = null
        /**
         * The first call creates the instance with the application passed then; later arguments
         * have no effect.
         */
        @JvmStatic @Synchronized fun getInstance(application: Application?): AppStatistics =
            instance ?: AppStatistics(application).also { instance = it }
    }
}

/** The daily report's answer, logged. */
class DailyReportCallback : IResponse {
    /**
     * Both outcomes are only logged; nothing retries a failed report.
     */
    override fun onSuccess(response: JSONObject?) = LaunchLog.log("daily report", "sent")
    override fun onFailure(message: String?) = LaunchLog.log("daily report", "failed: $message")
}

/** 5 s after the start: the start-up time goes to the backend. */
class StartupReportTask : Runnable {
    override fun run() {
        // Sends LaunchTimer.duration as a single field, with the answer unhandled, like
        // ActiveReporter.
        AppGlobals.postRequest(AppGlobals.buildUrl(StringCodec.decode("")))
            .put(StringCodec.decode(""), LaunchTimer.duration)
            .send(null)
    }

    companion object {
        @JvmField val INSTANCE = StartupReportTask()
    }
}

/** A minute after the start: the device reports itself active. */
class DelayedReportTask : Runnable {
    /**
     * MainProcessChecker.app is read when the task runs, not when it is created.
     */
    override fun run() = ActiveReporter.report(MainProcessChecker.app)

    companion object {
        @JvmField val INSTANCE = DelayedReportTask()
    }
}

/** The resident task: each time the user unlocks the device, it is reported active. */
class ResidentTaskManager {
    var receiver: BroadcastReceiver? = null

    fun start() {
        // A second start does nothing, so each manager registers its receiver at most once.
        if (receiver != null) return
        val app = MainProcessChecker.app
        val unlock = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = ActiveReporter.report(app)
        }
        receiver = unlock
        val filter = IntentFilter(Intent.ACTION_USER_PRESENT)
        // From API 33, the overload that takes flags is used and the receiver is marked exported;
        // older systems use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(unlock, filter, Context.RECEIVER_EXPORTED)
        else app.registerReceiver(unlock, filter)
    }

    companion object {
        private val instance = ResidentTaskManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** In review mode (audit state 1) the app's dynamic shortcuts are taken away. */
object ShortcutHelper {
    fun apply(config: SdkConfig) {
        // Shortcut APIs exist only from API 25, so older systems return early, and so does any
        // audit state other than 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 || config.auditState != 1) return
        MainProcessChecker.app.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
    }
}

/** Dates of the first launch (kept by initAll): check is whether it was today, checkSecondary yesterday. */
class DateFormatter {
    /**
     * Reads one long from a preferences file, with both names produced by StringCodec. A missing
     * value reads as 0, the epoch, so neither check is true until the date is stored.
     */
    private fun firstLaunch() = MainProcessChecker.app.getSharedPreferences(StringCodec.decode(""), 0)
        .getLong(StringCodec.decode(""), 0L)

    fun check() = TimeUtils.isToday(firstLaunch())

    /**
     * Adding one day, 86,400,000 ms, moves a timestamp from yesterday into today. So this is true
     * when the first launch fell on the previous day.
     */
    fun checkSecondary() = TimeUtils.isToday(firstLaunch() + 86400000L)

    companion object {
        private val instance = DateFormatter()
        @JvmStatic fun instance() = instance
    }
}

/** The device id, asked of the device-id SDK in the background. */
class DeviceIdHelper {
    var context: Context? = null
    @Volatile private var id: String? = null

    fun start() {
        val context = context ?: return
        // Without a context, start does nothing. The lookup runs on ThreadPool, and the volatile
        // id makes its result visible to other threads.
        ThreadPool.execute { id = Main.getQueryID(context) }
    }

    /**
     * Returns an empty string until the background lookup finishes, or if the lookup yields null.
     */
    fun getOaid(): String = id ?: ""

    companion object {
        private val instance = DeviceIdHelper()
        @JvmStatic fun getInstance() = instance
    }
}

/** Watches the external videos; counts the changes for the next clean-up scan. */
class VideoObserver {
    var resolver: ContentResolver? = null
    @Volatile var changes = 0
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            // The handler ties onChange to the main looper, so all increments happen on one
            // thread; volatile lets other threads read the count.
            changes++
        }
    }
}

class RiskSdkInit {
    companion object {
        const val TAG = "RiskSdkInit"
        /**
         * RiskInitTask subtracts this from elapsedRealtime to log the start-up time, so it must be
         * set from the same clock before the task runs.
         */
        @JvmField var startTime = 0L
    }
}

/** Starts the risk SDK in the background with its options. */
class RiskInitTask(private val application: Application?, private val builder: TDRisk.Builder) : Runnable {
    override fun run() {
        TDRisk.initWithOptions(application, builder)
        LaunchLog.log(RiskSdkInit.TAG, "started after ${android.os.SystemClock.elapsedRealtime() - RiskSdkInit.startTime} ms")
    }
}

/** Topics with subscribers; what is posted reaches, on the main thread, each subscriber of its type. */
class MessageBus {
    fun interface Callback<T> {
        fun onMessage(value: T)
    }

    class Bus {
        private class Subscriber(val type: Class<*>, val callback: Callback<Any>)
        private val topics = ConcurrentHashMap<String, CopyOnWriteArrayList<Subscriber>>()
        private val handler = Handler(Looper.getMainLooper())

        @Suppress("UNCHECKED_CAST")
        fun <T> subscribe(topic: String, type: Class<T>, owner: LifecycleOwner?, callback: Callback<T>) {
            /**
             * The callback is cast without a check; delivery stays type-correct because post calls
             * only subscribers whose type accepts the value.
             */
            val subscriber = Subscriber(type, callback as Callback<Any>)
            /**
             * On a ConcurrentHashMap, getOrPut stores through putIfAbsent, so concurrent first
             * subscribers to a topic end up on the same list.
             */
            val list = topics.getOrPut(topic) { CopyOnWriteArrayList() }
            list.add(subscriber)
            /**
             * With an owner, the subscriber is removed on ON_DESTROY; without one, nothing here
             * removes it. A Lifecycle's addObserver must be called on the main thread.
             */
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) list.remove(subscriber)
            })
        }

        fun post(topic: String, value: Any) {
            // Delivery always happens later on the main thread, even when post is called from it.
            // The copy-on-write list lets a subscriber be removed during delivery. A topic without
            // subscribers drops the value.
            handler.post {
                topics[topic]?.forEach { if (it.type.isInstance(value)) it.callback.onMessage(value) }
            }
        }
    }

    val bus = Bus()

    companion object {
        @JvmField val INSTANCE = MessageBus()
    }
}

class PushTopics {
    companion object {
        @JvmField val INSTANCE = PushTopics()
        const val updateTopic = "push_update"
    }
}

/** The services the app gets by their interface. */
object ServiceRouter {
    /**
     * Only IModuleSceneAdService is registered, mapped to its Default implementation.
     */
    private val services = ConcurrentHashMap<Class<*>, Any>(
        mapOf(IModuleSceneAdService::class.java to IModuleSceneAdService.Default())
    )

    /**
     * For an unregistered type, the map yields null and !! throws NullPointerException.
     */
    fun <T> get(type: Class<T>): T = type.cast(services[type])!!
}

/** The modules' services; the launch service asks the backend for the review status. */
class ModuleRouter {
    interface LaunchService {
        fun queryReviewStatus(callback: IResponse)
    }

    private val launch = object : LaunchService {
        override fun queryReviewStatus(callback: IResponse) {
            // The callback receives the backend's raw answer, and reading the review status from
            // it is left to the caller.
            AppGlobals.request(AppGlobals.buildUrl(StringCodec.decode(""))).send(callback)
        }
    }

    /**
     * Always returns the same service object.
     */
    fun launchService(): LaunchService? = launch

    companion object {
        private val instance = ModuleRouter()
        @JvmStatic fun getInstance() = instance
    }
}
