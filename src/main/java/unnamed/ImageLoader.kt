/*
 * Minimal image-loading setup. A process-wide ImageLoaderCore keeps the first ImageLoaderConfig it
 * is given, and a config pairs an optional disk cache with a downloader. The cache maps each URL
 * to a file named by CacheFileNameGenerator, and the downloader opens the URL's stream directly.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.io.InputStream
import java.net.URL
import java.security.MessageDigest

/** The image loader: set up once with its disk cache and downloader. */
class ImageLoaderCore {
    var config: ImageLoaderConfig? = null

    fun init(config: ImageLoaderConfig) {
        // Only the first init takes effect; later calls keep the old config and just log a
        // warning.
        if (this.config == null) this.config = config
        else ImageLog.log(Log.WARN, null, "ImageLoader is already set up")
    }

    companion object {
        private val instance = ImageLoaderCore()
        @JvmStatic fun getInstance() = instance
    }
}

class ImageLoaderConfig(val diskCache: UnlimitedCache?, val downloader: AppImageDownloader?) {
    class Builder(val context: Context) {
        var fileNameGenerator: CacheFileNameGenerator? = null
        var diskCache: UnlimitedCache? = null
        var downloader: AppImageDownloader? = null

        /**
         * The builder supplies a downloader on its context when none was set. The disk cache stays
         * null unless it is set, and build never reads fileNameGenerator.
         */
        fun build() = ImageLoaderConfig(diskCache, downloader ?: AppImageDownloader(context))
    }
}

/** A disk cache with no size limit: one file per image in cacheDir (reserveDir when cacheDir can't be had). */
class UnlimitedCache(val cacheDir: File, val reserveDir: File?, val nameGenerator: CacheFileNameGenerator) {
    fun file(url: String): File {
        // Falls back to reserveDir only when cacheDir is not a directory, cannot be created, and a
        // reserve exists. The reserve itself is not created here.
        val dir = if (cacheDir.isDirectory || cacheDir.mkdirs() || reserveDir == null) cacheDir else reserveDir
        return File(dir, nameGenerator.generate(url))
    }
}

/** An image's file name: the MD5 of its URL. */
class CacheFileNameGenerator {
    fun generate(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}

class AppImageDownloader(val context: Context) {
    /**
     * No cache lookup and no timeouts are set here, and the caller must close the stream.
     */
    fun getStream(url: String): InputStream = URL(url).openStream()
}

object ImageLog {
    fun log(priority: Int, error: Throwable?, message: String) {
        Log.println(priority, "ImageLoader", if (error == null) message else "$message: $error")
    }
}

object DirectoryHelper {
    fun createDir(path: String) = File(path).mkdirs()
}
