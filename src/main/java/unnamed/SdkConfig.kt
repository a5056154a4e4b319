/*
 * Holds the SDK's settings as one bundle built from a long positional constructor, plus two
 * mutable extras: the session clock and the user properties. Builder collects values as plain
 * public fields. Beside each Boolean or Int whose zero value could be a real choice sits a
 * matching Set flag, and the companion supplies the fallbacks. Most values are read directly as
 * Java fields; the private ones are reached through the accessor functions.
 */
package unnamed

/**
 * The SDK's configuration, made by AppModuleImpl.buildConfig from a [Builder]; a field the builder left
 * unset takes its default (the companion's). The parameters without a name are slots the app leaves empty.
 */
@Suppress("UNUSED_PARAMETER")
class SdkConfig(
    private val mode: Int, @JvmField val debug: Boolean, private val sessionKey: String?, @JvmField val productId: String?,
    @JvmField val productCode: String?, @JvmField val flavor: String?, @JvmField val partnerKey: String?,
    @JvmField val appVersion: String?, @JvmField val policyUrl: String?, @JvmField val agreementUrl: String?,
    @JvmField var channel: String?, private val userToken: String?, @JvmField val appName: String?,
    private val statusText: String?, @JvmField val shortName: String?, @JvmField val level: Int, p17: Int,
    @JvmField val tag: String?, @JvmField val subTag: String?, @JvmField val startCallback: Any?,
    @JvmField val sdkCallback: Any?, private val subChannel: String?, private val userProperty: String?,
    @JvmField val appKey: String?, private val userLabel: String?, @JvmField val label: String?,
    private val userSource: String?, @JvmField val partnerId: String?, private val userExtraKey: String?,
    private val userExtraValue: String?, p31: Any?, p32: Any?, p33: Any?, p34: Any?, p35: Any?, p36: Any?,
    @JvmField val showLog: Boolean, @JvmField val firstPreset: String?, @JvmField val secondPreset: String?,
    p40: Any?, p41: Any?, private val flag: Boolean, private val cleanFlag: Boolean, p44: Any?, p45: Any?,
    p46: Any?, p47: Any?, p48: Any?, private val enabled: Boolean, p50: Any?, p51: Any?,
    @JvmField val certName: String?, p53: Any?, p54: Boolean, @JvmField val testMode: Boolean, p56: Int,
    @JvmField val useSplash: Boolean, p58: Boolean, p59: Any?, p60: Boolean, p61: Int, p62: Any?,
    @JvmField val entryClass: Class<*>?, p64: Any?, p65: Any?, private val resultListener: Any?, p67: Any?,
    p68: Any?, p69: Any?, p70: Any?, p71: Any?, p72: Any?, p73: Any?, p74: Boolean, @JvmField val auditState: Int,
    @JvmField val keywords: List<String>?, p77: Int, p78: Any?, @JvmField val strictMode: Boolean,
    @JvmField val preload: Boolean, p81: Boolean, @JvmField val headers: Map<String, String>?
) {
    // Not set by the constructor; it stays null until assigned later.
    @JvmField var sessionClock: SessionClock? = null
    /** The user properties set on start-up; a grouped one is kept as "group.key". */
    val userProperties = HashMap<String, String?>()

    fun mode() = mode
    // A null session key comes back as an empty string, so this accessor never returns null.
    fun sessionKey() = sessionKey ?: ""
    fun flagCheck() = flag
    // isFlag returns cleanFlag, not flag; flag is read through flagCheck.
    fun isFlag() = cleanFlag
    fun enabledCheck() = enabled
    fun statusText() = statusText
    fun userToken() = userToken
    fun listener() = resultListener
    fun subChannel() = subChannel
    fun userProperty() = userProperty
    fun userLabel() = userLabel
    fun userSource() = userSource
    fun userExtraKey() = userExtraKey
    fun userExtraValue() = userExtraValue
    // Returns level, which Java code can also read directly as the field level.
    fun keepAliveLevel() = level

    fun setUserProperty(key: String, value: String?) {
        // A repeated key overwrites its earlier value, and a null value is stored rather than
        // removed.
        userProperties[key] = value
    }

    fun setUserProperty(group: String, key: String?, value: String?) {
        // The key joins group and key with a dot, so group "a" and key "b" give "a.b". A null key
        // becomes the text "null", as in "a.null".
        userProperties["$group.$key"] = value
    }

    // A mutable holder whose fields callers set directly. Only four fields have setter functions,
    // and those just assign.
    class Builder {
        @JvmField var debug = false
        @JvmField var mode = 0
        /**
         * A Set flag records whether the value beside it was chosen, since false or 0 alone cannot
         * tell a choice from the default. Under the class rule, showLogSet false means showLog
         * falls back to defaultShowLog, which is true.
         */
        @JvmField var modeSet = false
        @JvmField var productId: String? = null
        @JvmField var productCode: String? = null
        @JvmField var partnerId: String? = null
        @JvmField var partnerKey: String? = null
        @JvmField var flavor: String? = null
        @JvmField var appVersion: String? = null
        @JvmField var channel: String? = null
        @JvmField var shortName: String? = null
        @JvmField var level = 0
        @JvmField var appName: String? = null
        @JvmField var tag: String? = null
        @JvmField var subTag: String? = null
        @JvmField var label: String? = null
        @JvmField var sdkCallback: Any? = null
        @JvmField var startCallback: Any? = null
        @JvmField var resultListener: Any? = null
        @JvmField var entryClass: Class<*>? = null
        @JvmField var showLog = false
        @JvmField var showLogSet = false
        @JvmField var testMode = false
        @JvmField var testModeSet = false
        @JvmField var appKey: String? = null
        @JvmField var certName: String? = null
        @JvmField var auditState = 0
        @JvmField var auditStateSet = false
        @JvmField var keywords: List<String>? = null
        @JvmField var strictMode = false
        @JvmField var strictModeSet = false
        @JvmField var useSplash = false
        @JvmField var useSplashSet = false
        @JvmField var preload = false
        @JvmField var preloadSet = false
        @JvmField var policyUrl: String? = null
        @JvmField var agreementUrl: String? = null

        fun setProductId(value: String?) { productId = value }
        fun setAppVersion(value: String?) { appVersion = value }
        fun setAppKey(value: String?) { appKey = value }
        fun setAgreementUrl(value: String?) { agreementUrl = value }
    }

    companion object {
        /**
         * The fallbacks turn logging and strict mode on, and test mode and splash off.
         */
        @JvmStatic fun defaultShowLog() = true
        @JvmStatic fun defaultTestMode() = false
        @JvmStatic fun defaultUseSplash() = false
        @JvmStatic fun defaultStrictMode() = true
        /**
         * Returns a new empty map on each call, so no two configs share a headers map.
         */
        @JvmStatic fun defaultHeaders(): Map<String, String> = HashMap()
    }
}
