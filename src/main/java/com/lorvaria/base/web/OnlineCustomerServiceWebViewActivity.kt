/*
 * Opens a web page inside the ad core's web activity and lets the page choose files. start passes
 * the URL and title as intent extras.
 */
package com.lorvaria.base.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import com.xiang.yun.major.adcore.web.XYWebActivity

class OnlineCustomerServiceWebViewActivity : XYWebActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, url: String,title:String) {
            context.startActivity(
                Intent(
                    context,
                    OnlineCustomerServiceWebViewActivity::class.java
                ).putExtra("htmlUrl", url).putExtra("title", title)
            )
        }
    }

    /**
     * The base class receives the callback first, and then showFileChooser opens the picker.
     */
    override fun openFileChooserForAndroid5(uploadMsgForAndroid5: ValueCallback<Array<Uri>>?) {
        super.openFileChooserForAndroid5(uploadMsgForAndroid5)
        showFileChooser()
    }


}
