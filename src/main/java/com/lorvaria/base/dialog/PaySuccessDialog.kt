/*
 * Shows a full-screen, transparent payment-success dialog that loads an ad into its container and
 * runs a short countdown. The init block sets up the window, inflates the layout, starts the ad
 * load with the host Activity, wires both buttons and starts the countdown helper. dismiss tears
 * this down by notifying the close listener, cancelling the timer and destroying the ad handler.
 * show also records a display event. The constructor's context must be an Activity, because init
 * casts it.
 */
package com.lorvaria.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.lorvaria.base.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.ActivityUtils
import unnamed.AdListener
import unnamed.AdViewConfig
import unnamed.ButtonClickListener
import unnamed.CloseClickListener
import unnamed.CountDownHelper
import unnamed.StatTracker

/**
 * 支付成功弹窗
 */
@SuppressLint("StaticFieldLeak")
class PaySuccessDialog(context: Context) : AppCompatDialog(context) {

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }

    //    倒计时时间
    private var countdownSeconds = 3
    /**
     * Kept as a field so that dismiss can cancel the countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    //    倒计时文案
    private var countText: TextView? = null

    //    广告容器
    private var adContainer: FrameLayout? = null
    /**
     * Created once in loadAd and reused on later loads; it is destroyed in dismiss.
     */
    private var adHandler: XYAdHandler? = null
    private var closeListener: CloseListener? = null

    init {
        // The non-null assertion throws if the dialog has no window.
        val window: Window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        // The attributes are edited and then assigned back, making the window fill the screen in
        // both directions.
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.AlphaAnimationActivity)
        window.setBackgroundDrawableResource(R.color.transparent)
        // This must run before setContentView, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pay_success)
        setCancelable(true)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        countText = findViewById(R.id.tvNumber)
        adContainer = findViewById(R.id.fl_ad)
        // The cast throws ClassCastException if the dialog was built with a non-Activity context.
        loadAd(context as Activity)
        ivClose?.setOnClickListener(CloseClickListener(this))
        findViewById<ImageView>(R.id.ivBtn)?.setOnClickListener(ButtonClickListener(this))
        // With the default of 3 this shows "我知道了(3s)".
        countText?.text = "我知道了(" + countdownSeconds + "s)"
        // Seconds become milliseconds, so 3 gives 3000.
        val millisInFuture = countdownSeconds * 1000
        countDownTimer = CountDownHelper(this, millisInFuture.toLong())
        countDownTimer?.start()
    }

    private fun loadAd(context: Activity) {
        val frameLayout=adContainer
        // Nothing is loaded if the Activity is already destroyed or the layout has no ad
        // container.
        if (ActivityUtils.isActivityDestroyed(context) || frameLayout==null){
            return
        }
        // An existing handler is reused, but load runs again on every call.
        if (adHandler==null){
            val adRequest = XYAdRequest("20020")
            val config: AdViewConfig = AdViewConfig()
            config.container = frameLayout
            adHandler = XYAdHandler(
                context,
                adRequest,
                config,
                object : AdListener() {
                    override fun onAdLoaded() {
                        // The container is cleared before showing, so no earlier views stay beside
                        // the ad.
                        adContainer?.removeAllViews()
                        adHandler?.show(context)
                    }

                    override fun onAdFailed(errorInfo: String?) {
                        super.onAdFailed(errorInfo)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }
                }
            )
        }
        adHandler?.load()
    }

    /**
     * The window closes first; then the listener is told, the timer is stopped and the ad is
     * released.
     */
    override fun dismiss() {
        super.dismiss()
        closeListener?.close()
        countDownTimer?.cancel()
        adHandler?.destroy()
    }

    fun setCloseListener(listener: CloseListener?) {
        closeListener = listener
    }

    override fun show() {
        super.show()
        StatTracker.track("pop_show", "pop_title", "支付成功")
    }

    interface CloseListener {
        fun close()
    }

}
