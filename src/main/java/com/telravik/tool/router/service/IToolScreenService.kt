/*
 * Defines an ARouter provider that reports whether a tool screen is visible or enabled, and opens
 * it.
 */
package com.telravik.tool.router.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IToolScreenService : IProvider {
    fun isToolVisible(): Boolean

    fun isToolEnabled(): Boolean

    fun openToolScreen(context: Context)
}
