/*
 * Start-up plumbing. AppInitializer starts LaunchTimer, and the tasks that run later call
 * StartupHelper.cleanup, refresh the ad config, register the app, and mark InitState finished,
 * which StartupTasks.isReady reads. The remaining objects are small shared helpers for logs, the
 * channel and debug checks, the app description and stored values.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.CommonApp
import java.io.File

/** onAppCreate: the app is known to the SDK and the launch timer runs. */
object AppInitializer {
    fun init(application: Application) {
        MainProcessChecker.app = application
        Utils.init(application)
        // LaunchTimer.finish measures from this moment; if start never ran, startedAt stays 0 and
        // the logged time covers the whole uptime since boot.
        LaunchTimer.start()
    }
}

/** The configs registered by name. */
object Checks {
    /**
     * Registering a name twice keeps only the later config.
     */
    val registered = HashMap<String, SdkConfig>()

    fun register(config: SdkConfig, name: String) {
        registered[name] = config
    }

    fun registerLater(config: SdkConfig, name: String) {
        // The registration is posted to the main thread with zero delay, so registered does not
        // hold it until that queued task runs.
        TaskScheduler.post { register(config, name) }
    }

    /**
     * TextUtils.equals treats two nulls as equal, while null and "" differ.
     */
    fun matches(value: String?, expected: String?) = TextUtils.equals(value, expected)
}

/** The app's channel: the manifest's meta-data CHANNEL. */
object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context?): String {
        if (context == null) return ""
        // applicationInfo's metaData can be null, so the package manager is asked again with
        // GET_META_DATA.
        val meta = context.applicationInfo.metaData ?: context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // A missing CHANNEL, or one whose value is not text, gives "".
        return meta?.getString("CHANNEL") ?: ""
    }
}

/** On when the app is built debuggable. */
object DebugSwitch {
    fun isEnabled(): Boolean {
        val info = CommonApp.Holder.get().getApp().applicationInfo
        // Infix and binds tighter than !=, so the flag is masked first and the result is then
        // compared with 0.
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}

/** The app described for the debug log. */
object AppInfoUtils {
    fun describe(application: Application?): String {
        val app = application ?: return ""
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Gives, for example, "packageName 1.2.0 (120)".
        return "${app.packageName} ${info.versionName} (${info.longVersionCode})"
    }
}

/**
 * A second name for AppInfoUtils; both names reach the same object.
 */
typealias DebugInfo = AppInfoUtils

object ListUtils {
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}

/** The app's own log switch; off in a release. */
object AppFlags {
    @JvmField var logEnabled = false
}

/** Whether the work after the start-up has run. */
object InitState {
    /**
     * Volatile, so finish() on one thread is seen by isFinished() on every other; nothing here
     * resets it.
     */
    @Volatile private var finished = false

    @JvmStatic fun isFinished() = finished

    @JvmStatic fun finish() {
        finished = true
    }
}

/** How long the start-up took, from onAppCreate to the end of initAll. */
object LaunchTimer {
    private var startedAt = 0L
    var duration = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun finish() {
        // With start at 1000 and finish at 1450, duration is 450, and "launch: took 450 ms" is
        // logged.
        duration = SystemClock.elapsedRealtime() - startedAt
        LaunchLog.log("launch", "took $duration ms")
    }
}

object LaunchLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        // Every entry is logged at info level under the LaunchLog tag as "tag: message".
        Log.i("LaunchLog", "$tag: $message")
    }
}

object AppLogger {
    fun log(tag: String, event: String, key: String, value: String) {
        Log.w("AppLogger", "$tag $event $key=$value")
    }
}

/** The work after initAll on a normal start: stale temp files go, and the start-up is finished. */
object PostInitTask {
    fun run(application: Application?) {
        if (application != null) StartupHelper.cleanup(application)
        // The state is marked finished even when application is null, so isReady turns true either
        // way.
        InitState.finish()
    }
}

/** delayInit's work, 3 s after the start: in the foreground the ad config is renewed if stale. */
class DelayedInitTask(private val inForeground: Boolean, private val application: Application?) : Runnable {
    override fun run() {
        if (application != null) StartupHelper.cleanup(application)
        // Cleanup always runs. The refresh happens only in the foreground, and refresh itself
        // fetches only when the config is missing or MAX_AGE old.
        if (inForeground) AdConfigManager.getInstance().refresh()
    }
}

/** initOnMainThread's work: the app registers with the SDK (its activity callbacks on the main thread). */
class MainThreadInitTask(private val application: Application) : Runnable {
    override fun run() {
        MainProcessChecker.registerApp(application)
    }
}

class DefaultSdkCallback {
    companion object {
        /**
         * One shared instance, seen from Java as a static INSTANCE field; DefaultStartCallback and
         * DefaultResultListener follow the same pattern.
         */
        @JvmField val INSTANCE = DefaultSdkCallback()
    }
}

class DefaultStartCallback {
    companion object {
        @JvmField val INSTANCE = DefaultStartCallback()
    }
}

/** Hears the device-id result; logs it. */
class DefaultResultListener {
    fun onResult(success: Boolean, data: Any?) {
        // Logs, for example, "device id: true <data>"; a null data prints as null.
        LaunchLog.log("device id", "$success $data")
    }

    companion object {
        @JvmField val INSTANCE = DefaultResultListener()
    }
}

/** Start-up cleaning, and the signature the app should carry. */
object StartupHelper {
    fun cleanup(context: Context?) {
        if (context != null) AppCleaner.clean(context)
    }

    fun referenceValue(context: Context?): String = StringCodec.decode("")
}

/** Clears the memory cache and the image files. */
object CacheCleaner {
    fun clear() {
        CacheManager.getInstance().clear()
        // listFiles is null when the folder is missing, so nothing is deleted then. Only direct
        // entries are removed, and File.delete leaves any subfolder that is not empty.
        File(StoragePaths.Holder.imageCacheDir).listFiles()?.forEach { it.delete() }
    }
}

/** The disk folder for the log files, made when the log is on. */
object FileDiskCache {
    var enabled = false

    fun start(enabled: Boolean) {
        this.enabled = enabled
        // Switching off only records the flag; an existing folder stays.
        if (enabled) File(StoragePaths.Holder.logDir).mkdirs()
    }
}

class ToolKit {
    object Api {
        fun init(application: Application?) {
            // A null application calls nothing, and the queue AppGlobals returns is not kept.
            if (application != null) AppGlobals.queue(application)
        }

        /** Whatever the store keeps under key, as text ("" when nothing). */
        fun readValue(context: Context?, key: String): String = PrefsStore.store.prefs().all[key]?.toString() ?: ""

        /**
         * The host from SdkInitializer.Tools comes before base, and the path parts are spread on
         * as varargs.
         */
        fun buildUrl(base: String, vararg path: String): String =
            SdkInitializer.Tools.buildUrl(SdkInitializer.Tools.getHost() + base, *path)
    }
}
