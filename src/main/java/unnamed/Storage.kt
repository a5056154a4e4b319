/*
 * Storage for the ad config. StoragePaths resolves folders, CacheManager is a shared LRU memory
 * cache, and AdConfigCache mirrors a JSON file into that cache. AdConfigManager fetches at most
 * one config at a time and renews it on a main-thread timer. ResourceReleaser empties the cache
 * and stops the timer.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.LruCache
import com.lorvaria.base.CommonApp
import com.telravik.tool.network.response.IResponse
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** The app's folders, under its cache and files folders. */
object StoragePaths {
    object Holder {
        /**
         * These are getters, so each read builds the path again from the application; nothing here
         * creates the folders.
         */
        val imageCacheDir: String get() = File(CommonApp.Holder.get().getApp().cacheDir, "images").path
        val logDir: String get() = File(CommonApp.Holder.get().getApp().cacheDir, "log").path
        val dataDir: String get() = File(CommonApp.Holder.get().getApp().filesDir, "data").path
    }
}

/** The in-memory cache; its data folder is made on init. */
class CacheManager {
    /**
     * Holds at most 64 entries. Adding a 65th evicts the least recently used one, and putting an
     * existing key replaces its value.
     */
    private val memory = LruCache<String, Any>(64)

    fun init() {
        File(StoragePaths.Holder.dataDir).mkdirs()
    }

    fun put(key: String, value: Any) {
        memory.put(key, value)
    }

    fun get(key: String): Any? = memory.get(key)

    fun clear() {
        memory.evictAll()
    }

    companion object {
        private val instance = CacheManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** The last ad config, kept on disk with the time it was saved, and in memory once loaded. */
object AdConfigCache {
    class Cached(val savedAt: Long, val data: JSONObject?)

    private const val KEY = "ad_config"
    private val file get() = File(StoragePaths.Holder.dataDir, "ad_config.json")

    fun load() {
        if (!file.exists()) return
        // Malformed JSON or a missing savedAt throws out of load; a missing data field gives a
        // Cached with null data.
        val json = JSONObject(file.readText())
        CacheManager.getInstance().put(KEY, Cached(json.getLong("savedAt"), json.optJSONObject("data")))
    }

    /**
     * Null when nothing was loaded or saved, or when the entry was evicted from the shared cache
     * or cleared.
     */
    fun lastConfig(): Cached? = CacheManager.getInstance().get(KEY) as Cached?

    fun save(data: JSONObject, savedAt: Long = System.currentTimeMillis()) {
        file.parentFile?.mkdirs()
        // The file is written before memory is updated. savedAt is wall-clock time, unlike
        // lastFetchTime, which is time since boot.
        file.writeText(JSONObject().put("savedAt", savedAt).put("data", data).toString())
        CacheManager.getInstance().put(KEY, Cached(savedAt, data))
    }
}

/** The ad config in use: applied from the cache or fetched from the backend, renewed every 30 minutes. */
class AdConfigManager {
    val loading = AtomicBoolean(false)
    var lastFetchTime = 0L
    var config: JSONObject? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timer = object : Runnable {
        override fun run() {
            refresh()
            // Each run refreshes and posts itself again, so once started it repeats every MAX_AGE
            // on the main thread until stopTimer.
            handler.postDelayed(this, MAX_AGE)
        }
    }

    fun applyConfig(data: JSONObject?) {
        config = data
    }

    fun fetch() {
        // Only the caller that flips loading from false to true fetches; all others return at once
        // while a fetch is in flight.
        if (!loading.compareAndSet(false, true)) return
        AppGlobals.request(AppGlobals.buildUrl(StringCodec.decode(""))).send(object : IResponse {
            override fun onSuccess(response: JSONObject) {
                loading.set(false)
                applyConfig(response)
                lastFetchTime = SystemClock.elapsedRealtime()
                AdConfigCache.save(response)
            }

            override fun onFailure(message: String?) {
                // Both callbacks clear loading so a later fetch can start. A failure keeps config
                // and lastFetchTime, so the next refresh tries again.
                loading.set(false)
            }
        })
    }

    /** Fetches when the config in use is older than 30 minutes (or there is none). */
    fun refresh() {
        // lastFetchTime starts at 0. With it at 1,000,000 and now at 2,800,000, the gap is
        // 1,800,000, equal to MAX_AGE, so a fetch starts.
        if (config == null || SystemClock.elapsedRealtime() - lastFetchTime >= MAX_AGE) fetch()
    }

    fun startTimer() {
        // Removing the timer first keeps repeated calls from stacking two timers.
        handler.removeCallbacks(timer)
        handler.postDelayed(timer, MAX_AGE)
    }

    fun stopTimer() {
        handler.removeCallbacks(timer)
    }

    companion object {
        /**
         * 30 × 60 × 1000 ms.
         */
        const val MAX_AGE = 1800000L
        private val instance = AdConfigManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Frees what can be had again: the memory cache and the ad config's timer. */
object ResourceReleaser {
    @JvmStatic
    fun release() {
        CacheManager.getInstance().clear()
        // The config in AdConfigManager is kept, but lastConfig returns null until the next load
        // or save.
        AdConfigManager.getInstance().stopTimer()
    }
}
