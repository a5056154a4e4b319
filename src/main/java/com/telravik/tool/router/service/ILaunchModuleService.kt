/*
 * Defines an ARouter provider through which other modules start a module, fetch config, check
 * permission and query lists. Every method reports its result through a callback.
 */
package com.telravik.tool.router.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

interface ILaunchModuleService : IProvider {
    fun launchModule(context: Context,callback: () -> Unit)

    fun fetchConfig(callback: (JSONObject?) -> Unit)

    fun checkPermission(callback: (Boolean) -> Unit)

    /**
     * The caller chooses T, and results for the given key and group arrive as a List<T>.
     */
    fun <T> queryList(key: String,group: String,callback: (List<T>) -> Unit)
}
