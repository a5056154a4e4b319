/*
 * Shows a centred explanation dialog for camera permission that only its own buttons can close.
 * onCreate inflates the layout, sets up the window, wires the confirm and close buttons and
 * records a display event. The close button dismisses the dialog and logs the click.
 */
package com.lorvaria.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.lorvaria.base.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.ConfirmClickListener
import unnamed.StatTracker

/**
 * 摄像头权限开启提示弹窗
 */
class ScanPermissionDialog(context: Context, val dismissListener: DismissListener?) : AppCompatDialog(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent, and its own root is passed to setContentView.
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(rootView)
        // This runs after setContentView, so the window attributes apply to the inflated content.
        configureWindow()
        val confirmView=rootView.findViewById<TextView>(R.id.tv_permission_confirm)
        // Confirm handling is delegated to ConfirmClickListener, which gets this dialog.
        confirmView.setOnClickListener(ConfirmClickListener(this))
        val closeView=rootView.findViewById<ImageView>(R.id.iv_dialog_close)
        closeView.setOnClickListener{view->
            dismiss()
            StatTracker.track("pop_click", "pop_title", "摄像头权限说明", "ck_module", "关闭")
            // This reports the click to the Sensors Data SDK in addition to StatTracker.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        StatTracker.track("pop_show", "pop_title", "摄像头权限说明")
    }

    @Suppress("DEPRECATION")
    private fun configureWindow() {
        // With both flags off, neither an outside touch nor the back key closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val window: Window? = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window?.attributes
        // Full width and content height, placed in the centre of the screen.
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.run {
            gravity = Gravity.CENTER
        }
        window?.attributes = layoutParams
    }

    override fun show() {
        super.show()
    }

    interface DismissListener {
        fun onConfirm()
    }
}
