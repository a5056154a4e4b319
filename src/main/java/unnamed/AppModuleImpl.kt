package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import cn.shuzilm.core.Main
import cn.tongdun.mobrisk.TDRisk
import com.android.volley.Request
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.lorvaria.base.CommonApp
import com.noah.tool.launch.ReviewStatusCallback
import com.noah.tool.launch.VivoPushUpdateCallback
import com.qq.e.R
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.major.adcore.core.managers.ProcessLifecycleObserver
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Objects

class AppModuleImpl : AppModule {

    override fun onAppCreate(application: Application) {
        AppInitializer.init(application)
    }

    override fun initCore(application: Application?) {
        for (i in 0 until 10) {
        }
    }

    override fun fetchConfig(listener: IResponse) {
        Objects.requireNonNull(SdkInitializer.instance())
        AppGlobals
            .request(AppGlobals.buildUrl(StringCodec.decode("")))
            .send(listener)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun fetchStatus(listener: IResponse) {
        Objects.requireNonNull(SdkInitializer.instance())
        AppGlobals
            .request(AppGlobals.buildUrl(StringCodec.decode("")))
            .send(listener)
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun reportEvent(context: Context?, enabled: Boolean, data: String?, status: Boolean, callback: IResponse?) {
        LaunchLog.log(
            StringCodec.decode(
                if (enabled) ""
                else ""
            ), StringCodec.decode("")
        )
        Objects.requireNonNull(SdkInitializer.instance())
        val json = JSONObject()
        try {
            json.put(StringCodec.decode(""), data)
            json.put(StringCodec.decode(""), enabled)
            json.put(StringCodec.decode(""), System.currentTimeMillis())
            json.put(StringCodec.decode(""), if (status) 0 else 1)
            val result = MainProcessChecker.encode(json.toString())
            val request = AppGlobals.postRequest(
                AppGlobals.buildUrl(StringCodec.decode(""))
            )
            request.put(StringCodec.decode(""), result)
            request.send(callback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun initAll(application: Application?, debug: Boolean) {
        val sdkConfig = buildConfig(application)
        Checks.register(sdkConfig, StringCodec.decode(""))
        Checks.registerLater(sdkConfig, StringCodec.decode(""))
        LaunchLog.log(StringCodec.decode(if (debug) "" else ""), StringCodec.decode(""))
        if (DebugFlags.enabledFlag) {
            MainProcessChecker.setDebugInfo(AppInfoUtils.describe(application))
        }
        sdkConfig.sessionClock = SessionClock(sdkConfig.sessionKey())
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        var i = 0
        if (debug) {
            MainProcessChecker.app = application
            if (!MainProcessChecker.isReady()) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            } else {
                MainProcessChecker.config = sdkConfig
                FileDiskCache.start(sdkConfig.flagCheck())
                ToolKit.Api.init(application)
                CacheManager.getInstance().init()
                val stage = MainProcessChecker.stage()
                if (!stage.equals(MainProcessChecker.stageDefault().value()) && !stage.equals(StringCodec.decode(""))) {
                    for (n in 0 until 10) {
                    }
                } else {
                    while (i < 10) {
                        i++
                    }
                    i = 1
                }
                if (i == 0) {
                    StartupHelper.cleanup(MainProcessChecker.app)
                }
                if (!MainProcessChecker.started) {
                    MainProcessChecker.flag = true
                    MainProcessChecker.startup()
                }
                if (MainProcessChecker.isEnabled(MainProcessChecker.app)) {
                    if (sdkConfig.isFlag()) {
                        CacheCleaner.clear()
                    }
                    MainProcessChecker.finish()
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
        } else {
            if (!MainProcessChecker.started) {
                if (sdkConfig.flagCheck()) {
                    val textStatus = sdkConfig.statusText()
                    if (!TextUtils.isEmpty(textStatus)) {
                        Integer.parseInt(textStatus)
                    }
                }
                Utils.init(application)
                MainProcessChecker.app = application
                FileDiskCache.start(sdkConfig.flagCheck())
                MainProcessChecker.config = sdkConfig
                ToolKit.Api.init(application)
                val sharedPreferences = application!!.getSharedPreferences(StringCodec.decode(""), Context.MODE_PRIVATE)
                val createTime = sharedPreferences.getLong(StringCodec.decode(""), 0L)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                if (createTime <= 0L) {
                    val key = StringCodec.decode("")
                    val now = System.currentTimeMillis()
                    val edit = sharedPreferences.edit()
                    edit.putLong(key, now)
                    edit.commit()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                if (MainProcessChecker.isReady()) {
                    MainProcessChecker.initSession()
                    CacheManager.getInstance().init()
                    StartupHelper.cleanup(MainProcessChecker.app)
                    if (!MainProcessChecker.flag) {
                        MainProcessChecker.startup()
                    }
                    val deviceIdHelper = DeviceIdHelper.getInstance()
                    val context = MainProcessChecker.app
                    Objects.requireNonNull(deviceIdHelper)
                    val userToken = sdkConfig.userToken()
                    if (TextUtils.isEmpty(userToken)) {
                        val resultListener = sdkConfig.listener()
                        if (resultListener != null) {
                            (resultListener as DefaultResultListener).onResult(false, null)
                        }
                        StringCodec.decode("")
                    } else {
                        deviceIdHelper.context = context
                        val userAgent = context.getSharedPreferences(StringCodec.decode(""), Context.MODE_PRIVATE)
                            .getString(StringCodec.decode(""), "")
                        for (n in 0 until 10) {
                        }
                        if (!TextUtils.isEmpty(userAgent)) {
                            MainProcessChecker.setUserAgent(userAgent)
                        }
                        Main.init(context, userToken)
                        Main.setConfig(StringCodec.decode(""), StringCodec.decode(""))
                        Main.setConfig(StringCodec.decode(""), StringCodec.decode(""))
                        deviceIdHelper.start()
                    }
                    if (MainProcessChecker.hasFlag()) {
                        StringCodec.decode("")
                        StringCodec.decode("")
                        StringCodec.decode("")
                        StringCodec.decode(if (sdkConfig.mode() == 1) "" else "")
                        StringCodec.decode(if (sdkConfig.flagCheck()) "" else "")
                        if (sdkConfig.mode() == 1 && !sdkConfig.flagCheck()) {
                            StringCodec.decode("")
                        } else {
                            StringCodec.decode("")
                            StringCodec.decode("")
                        }
                        val currentStage = MainProcessChecker.stage()
                        StringCodec.decode("")
                        StringCodec.decode("")
                        sdkConfig.subChannel()
                        StringCodec.decode("")
                        if (!StringCodec.decode("").equals(currentStage)) {
                            StringCodec.decode("")
                        }
                        StringCodec.decode("")
                        StringCodec.decode("")
                        StringCodec.decode(if (sdkConfig.enabledCheck()) "" else "")
                        if (!MainProcessChecker.checkValue(MainProcessChecker.appContext())
                                .equals(StartupHelper.referenceValue(MainProcessChecker.appContext()))
                        ) {
                            AppLogger.log("", "", "", "")
                        } else {
                            StringCodec.decode("")
                            StringCodec.decode("")
                        }
                        ThreadPool.postDelayed(StartupReportTask.INSTANCE, 5000L)
                        ThreadPool.postDelayed(DelayedReportTask.INSTANCE, 60000L)
                    }
                    AdConfigCache.load()
                    val adConfigManager = AdConfigManager.getInstance()
                    adConfigManager.loading.set(true)
                    val cachedConfig = AdConfigCache.lastConfig()
                    // A cached config younger than 30 minutes is applied instead of fetching again
                    if (cachedConfig != null && System.currentTimeMillis() - cachedConfig.savedAt < 1800000L && cachedConfig.data != null) {
                        adConfigManager.loading.set(false)
                        adConfigManager.applyConfig(cachedConfig.data)
                        adConfigManager.lastFetchTime = SystemClock.elapsedRealtime()
                        StringCodec.decode("")
                    } else {
                        adConfigManager.loading.set(false)
                        adConfigManager.fetch()
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                    AdConfigManager.getInstance().startTimer()
                    Objects.requireNonNull(AdConfigManager.getInstance())
                    for (n in 0 until 10) {
                    }
                    if (!TextUtils.isEmpty(sdkConfig.userProperty())) {
                        sdkConfig.setUserProperty(StringCodec.decode(""), sdkConfig.userProperty())
                    }
                    if (!TextUtils.isEmpty(sdkConfig.userLabel())) {
                        sdkConfig.setUserProperty(StringCodec.decode(""), sdkConfig.userLabel())
                    }
                    if (!TextUtils.isEmpty(sdkConfig.userSource())) {
                        sdkConfig.setUserProperty(StringCodec.decode(""), sdkConfig.userSource())
                    }
                    if (!TextUtils.isEmpty(sdkConfig.userExtraKey()) || !TextUtils.isEmpty(sdkConfig.userExtraValue())) {
                        sdkConfig.setUserProperty(StringCodec.decode(""), sdkConfig.userExtraKey(), sdkConfig.userExtraValue())
                    }
                    val app = MainProcessChecker.app
                    val imageLoader = ImageLoaderCore.getInstance()
                    val imageConfigBuilder = ImageLoaderConfig.Builder(app)
                    val diskCache = UnlimitedCache(File(StoragePaths.Holder.imageCacheDir), null, CacheFileNameGenerator())
                    if (imageConfigBuilder.fileNameGenerator != null) {
                        ImageLog.log(Log.WARN, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other")
                    }
                    imageConfigBuilder.diskCache = diskCache
                    imageConfigBuilder.downloader = AppImageDownloader(app)
                    imageLoader.init(imageConfigBuilder.build())
                    DirectoryHelper.createDir(StoragePaths.Holder.imageCacheDir)
                    ShortcutHelper.apply(sdkConfig)
                    MainProcessChecker.started = true
                    MainProcessChecker.flag = false
                    val isPrivacy = DateFormatter.instance().check()
                    if (!MainProcessChecker.hasFlag()) {
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    } else {
                        if (!isPrivacy && !DateFormatter.instance().checkSecondary()) {
                            StringCodec.decode("")
                            StringCodec.decode("")
                        } else {
                            StringCodec.decode("")
                            StringCodec.decode("")
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }
                    if (MainProcessChecker.isEnabled(MainProcessChecker.app)) {
                        Objects.requireNonNull(AppStatistics.getInstance(application))
                        val eventJson = JSONObject()
                        try {
                            eventJson.put(StringCodec.decode(""), StringCodec.decode(""))
                            eventJson.put(StringCodec.decode(""), StringCodec.decode(""))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        ServiceRouter.get(IModuleSceneAdService::class.java)
                            .trackEvent(StringCodec.decode(""), eventJson)
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                        if (!ProcessLifecycleHandler.observerRegistered) {
                            ProcessLifecycleHandler.observerRegistered = true
                            val lifecycleHandler = ProcessLifecycleHandler.getInstance()
                            Objects.requireNonNull(lifecycleHandler)
                            StringCodec.decode("")
                            StringCodec.decode("")
                            ProcessLifecycleOwner.get().lifecycle
                                .addObserver(ProcessLifecycleObserver(lifecycleHandler))
                        }
                        MainProcessChecker.registerApp(application)
                        StringCodec.decode("")
                        RiskSdkInit.startTime = SystemClock.elapsedRealtime()
                        val riskBuilder = TDRisk.Builder()
                            .partnerCode(StringCodec.decode(""))
                            .appKey(StringCodec.decode(""))
                            .country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor()
                        ThreadPool.execute(RiskInitTask(application, riskBuilder))
                        StringCodec.decode("")
                    }
                    if (sdkConfig.keepAliveLevel() >= 0) {
                        if (KeepAliveManager.instance == null) {
                            try {
                                synchronized(KeepAliveManager::class.java) {
                                    if (KeepAliveManager.instance == null) {
                                        KeepAliveManager.instance = KeepAliveManager()
                                    }
                                }
                            } catch (e: Throwable) {
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("i am a java")
                                }
                                throw e
                            }
                        }
                        val keepAlive = KeepAliveManager.instance
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                        keepAlive.start(sdkConfig.keepAliveLevel())
                    }
                    if (!TextUtils.isEmpty(MainProcessChecker.pendingChannel)) {
                        val pendingChannel = MainProcessChecker.pendingChannel
                        if (!MainProcessChecker.started) {
                            MainProcessChecker.pendingChannel = pendingChannel
                            if (67108864L > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                        } else {
                            MainProcessChecker.refresh()
                            if (TextUtils.isEmpty(pendingChannel)) {
                                if (67108864L > System.currentTimeMillis()) {
                                    println("i will go to cinema but not a kfc")
                                }
                            } else {
                                val currentConfig = MainProcessChecker.config
                                if (currentConfig != null) {
                                    currentConfig.channel = pendingChannel
                                    while (i < 10) {
                                        i++
                                    }
                                }
                                val channelBinder = ChannelBinder.getInstance(MainProcessChecker.app)
                                Objects.requireNonNull(channelBinder)
                                EventBus.getDefault().post(StateEvent(1))
                                try {
                                    val channelJson = JSONObject()
                                    channelJson.put(StringCodec.decode(""), pendingChannel)
                                    channelBinder.api.bindChannel(
                                        channelJson,
                                        ChannelBindSuccess(channelBinder),
                                        ChannelBindError(channelBinder)
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    println("i will go to cinema but not a kfc")
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    println("i will go to cinema but not a kfc")
                                }
                            }
                        }
                        MainProcessChecker.pendingChannel = null
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    ResidentTaskManager.getInstance().start()
                    if (MainProcessChecker.hasFlag()) {
                        ActiveReporter.report(application)
                        if (!MainProcessChecker.hasFlag()) {
                            if (67108864L > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                        } else {
                            try {
                                val storedValue = ToolKit.Api.readValue(application, StringCodec.decode(""))
                                val reportJson = JSONObject()
                                try {
                                    reportJson.put(
                                        StringCodec.decode(""),
                                        MainProcessChecker.checkValue(MainProcessChecker.appContext())
                                    )
                                    reportJson.put(StringCodec.decode(""), MainProcessChecker.identifier())
                                    reportJson.put(StringCodec.decode(""), storedValue)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                val url = ToolKit.Api.buildUrl(
                                    if (ServiceRouter.get(IModuleSceneAdService::class.java).getNetMode() == 0)
                                        StringCodec.decode("")
                                    else
                                        StringCodec.decode(""),
                                    StringCodec.decode(""),
                                    StringCodec.decode("")
                                )
                                val requestBuilder = JsonRequest.builder(application)
                                requestBuilder.url = url
                                requestBuilder.body = reportJson
                                requestBuilder.method = Request.Method.POST
                                requestBuilder.successListener = EmptySuccessListener.INSTANCE
                                requestBuilder.errorListener = EmptyErrorListener.INSTANCE
                                requestBuilder.build().send()
                            } catch (e: Exception) {
                                // The report is best effort; failures are ignored
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("i am a java")
                            }
                        }
                    }
                    val videoObserver = VideoObserver()
                    try {
                        val resolver = application.contentResolver
                        videoObserver.resolver = resolver
                        resolver.registerContentObserver(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            true,
                            videoObserver.observer
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
            }
        }
        FileDiskCache.start(AppFlags.logEnabled)
        if (!debug && !InitState.isFinished()) {
            PostInitTask.run(application)
        }
        LaunchTimer.finish()
    }

    override fun releaseResources() {
        ResourceReleaser.release()
    }

    override fun delayInit(application: Application?, inForeground: Boolean) {
        TaskScheduler.schedule(DelayedInitTask(inForeground, application), 3000L)
    }

    override fun initAds(context: Context?) {
        SdkInitializer.instance().init(context, null)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun scheduleDailyReport() {
        val halfDay = 24 * 60 * 60 * 1000 / 2
        val lastTime: Long = PrefsStore.getLong(StringCodec.decode(""), 0L)
        val currentTime: Long = TimeUtils.getNowMills()
        if (currentTime - lastTime > halfDay) {
            val keyLastTime = StringCodec.decode("")
            PrefsStore.store.encode(keyLastTime, currentTime)
            val sdkInitializer = SdkInitializer.instance()
            val callback = DailyReportCallback()
            Objects.requireNonNull(sdkInitializer)
            AppGlobals
                .request(AppGlobals.buildUrl(StringCodec.decode("")))
                .send(callback)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun registerVivoPushUpdateCallBack(application: Application?) {
        Objects.requireNonNull(PushTopics.INSTANCE)
        val topic = PushTopics.updateTopic
        val callback = VivoPushUpdateCallback()
        MessageBus.INSTANCE.bus.subscribe(topic, String::class.java, null, callback)
        for (i in 0 until 10) {
        }
    }

    override fun requestReviewStatus(context: Context?, response: IResponse?) {
        LaunchLog.log(StringCodec.decode(""), StringCodec.decode(""))
        val service = ModuleRouter.getInstance().launchService()
        if (service != null) {
            service.queryReviewStatus(ReviewStatusCallback(response))
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun initOnMainThread(application: Application) {
        TaskScheduler.runOnUiThread(MainThreadInitTask(application))
    }

    fun getAuditState(): Int {
        val state = if (ChannelUtils.getChannel(CommonApp.Holder.get().getApp())
                .equals(StringCodec.decode(""))
        ) 1 else 0
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return state
    }

    fun buildConfig(application: Application?): SdkConfig {
        if (DebugSwitch.isEnabled()) {
            MainProcessChecker.setDebugInfo(DebugInfo.describe(application))
        }
        val builder = SdkConfig.Builder()
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        builder.debug = DebugSwitch.isEnabled()
        for (i in 0 until 10) {
        }
        builder.mode = if (!DebugFlags.isEnabled()) 1 else 0
        builder.modeSet = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.setProductId("")
        builder.productCode = StringCodec.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.partnerId = ""
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        builder.partnerKey = ""
        for (i in 0 until 10) {
        }
        builder.flavor = StringCodec.decode("")
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        builder.setAppVersion(StringCodec.decode(""))
        builder.channel = ChannelUtils.getChannel(application)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        builder.shortName = StringCodec.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.level = 100
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        builder.appName = application?.resources?.getString(R.string.app_name)
        for (i in 0 until 10) {
        }
        builder.tag = StringCodec.decode("")
        for (i in 0 until 10) {
        }
        builder.subTag = StringCodec.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        builder.label = StringCodec.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        builder.sdkCallback = DefaultSdkCallback.INSTANCE
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        builder.entryClass = MainEntry::class.java
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        builder.showLog = true
        builder.showLogSet = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.testMode = DebugSwitch.isEnabled()
        builder.testModeSet = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.startCallback = DefaultStartCallback.INSTANCE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.setAppKey(StringCodec.decode(""))
        builder.certName = StringCodec.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        builder.auditState = getAuditState()
        builder.auditStateSet = true
        for (i in 0 until 10) {
        }
        builder.resultListener = DefaultResultListener.INSTANCE
        for (i in 0 until 10) {
        }
        builder.keywords = ListUtils.listOf(StringCodec.decode(""))
        for (i in 0 until 10) {
        }
        builder.strictMode = false
        builder.strictModeSet = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.useSplash = true
        builder.useSplashSet = true
        for (i in 0 until 10) {
        }
        builder.preload = true
        builder.preloadSet = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (!Checks.matches(StringCodec.decode(""), StringCodec.decode(""))
            && (ChannelUtils.getChannel(application).equals(StringCodec.decode(""))
                    || ChannelUtils.getChannel(application).equals(StringCodec.decode("")))
        ) {
            builder.policyUrl = application?.resources?.getString(com.luoli.clean_wx.R.string.policy_page_url)
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder.setAgreementUrl(application?.resources?.getString(com.luoli.clean_wx.R.string.agreement_page_url))
        }
        var mode = builder.mode
        if (!builder.modeSet) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            mode = 1
        }
        var showLog = builder.showLog
        if (!builder.showLogSet) {
            SdkConfig.defaultShowLog()
            for (i in 0 until 10) {
            }
            showLog = true
        }
        val firstPreset = StringCodec.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
        val secondPreset = StringCodec.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        var testMode = builder.testMode
        if (!builder.testModeSet) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            testMode = false
        }
        SdkConfig.defaultTestMode()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        var useSplash = builder.useSplash
        if (!builder.useSplashSet) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            useSplash = false
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        SdkConfig.defaultUseSplash()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
        var auditState = builder.auditState
        if (!builder.auditStateSet) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            auditState = 0
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        var strictMode = builder.strictMode
        if (!builder.strictModeSet) {
            SdkConfig.defaultStrictMode()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            strictMode = true
        }
        var preload = builder.preload
        if (!builder.preloadSet) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            preload = false
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        val headers = SdkConfig.defaultHeaders()
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        val config = SdkConfig(
            mode, builder.debug, null, builder.productId, builder.productCode, builder.flavor, builder.partnerKey,
            builder.appVersion, builder.policyUrl, builder.agreementUrl, builder.channel, null, builder.appName, null, builder.shortName,
            builder.level, 0, builder.tag, builder.subTag, builder.startCallback, builder.sdkCallback, null, null, builder.appKey, null,
            builder.label, null, builder.partnerId, null, null, null, null, null, null, null, null, showLog, firstPreset, secondPreset, null,
            null, false, false, null, null, null, null, null, false, null, null, builder.certName, null, false,
            testMode, -1, useSplash, false, null, false, 0, null, builder.entryClass, null, null, builder.resultListener, null, null,
            null, null, null, null, null, false, auditState, builder.keywords, 0, null, strictMode, preload, false, headers
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        Checks.register(config, StringCodec.decode(""))
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return config
    }
}
