/*
 * Builds the home screen's feature tab: a one-item business grid whose entry opens the hot search
 * screen, plus an extra panel inflated into the host's layoutHomeExtra with a search box, an
 * engine label read from MMKV settings, a float-window button and a hot-word danmaku strip. The
 * float button calls openFloatWindow. That method gets or caches the overlay permission object and
 * starts FloatBrowserService at once if the permission is already granted. Otherwise it builds a
 * request list, validates it in debuggable builds, expands it with older substitute permissions
 * and hands it to PermissionRequester. Its callback starts the service on a full grant or sends
 * the user to the system overlay settings screen.
 */
package com.zenretra.zjivf.fragment.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.net.toUri
import checks.PermissionHelper
import checks.PermissionUtils
import com.zenretra.zjivf.browser.BrowserSearchActivity
import com.zenretra.zjivf.browser.BrowserWebActivity
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.zenretra.zjivf.hot.HotSearchActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.special.SystemAlertWindowPermission
import com.galtario.freedom.home.HomeFragment
import com.galtario.perm.PermissionRequester
import com.youmin.xunjiebrowser.R
import app.config.RemoteConfig
import debug.DebugFlags
import describe.PermissionDescription
import app.binding2.FragmentFeatureBinding
import app.capture.BrowserToolClickListener
import homegrid.HomeGridItem
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import manifest.ManifestInfo
import manifest.ManifestParser
import org.xmlpull.v1.XmlPullParserException
import registry.PermissionRegistry
import app.listeners.SearchHistory
import app.common.MmkvHolder

/**
 * 「功能」底部 Tab：展示浮窗等快捷入口
 */
class FeatureFragment : HomeFragment() {

    companion object {
        fun newInstance(): FeatureFragment = FeatureFragment()

        /** 收起首页下方的功能区（搜索、热词、悬浮窗入口） */
        fun closeToolLayout(fragment: FeatureFragment) {
            // Hides the whole panel, because onSetupGrid attaches its inflated binding inside
            // layoutHomeExtra.
            fragment.mBinding.layoutHomeExtra.visibility = android.view.View.GONE
        }
    }


    /**
     * Only items of type hot_novel react; any other type is ignored.
     */
    override fun onItemClicked(item: HomeGridItem.TabItem) {
        // hot_novel 点击：跳转 HotSearchActivity
        if (item.type == "hot_novel") {
            HotSearchActivity.actionStart(requireContext())
        }
    }

    /**
     * Supplies a single grid item titled from tab_hot, and no others.
     */
    override fun loadBusinessItems(): List<HomeGridItem.TabItem> {
        val bnHotNovel = getString(R.string.tab_hot)
        return listOf(
            HomeGridItem.TabItem(bnHotNovel),
        )
    }
    
    override fun onSetupGrid() {
        val ctx = requireContext()
        // attachToRoot is true, so the panel becomes a child of layoutHomeExtra and goes away with
        // it when closeToolLayout runs.
        val fbind = FragmentFeatureBinding.inflate(LayoutInflater.from(ctx), mBinding.layoutHomeExtra, true)

        // ── Engine Tool ───────────────────────────────────────────────────────
        // Default: Baidu
        val defaultEngine = "百度"

        val settings: com.tencent.mmkv.MMKV? = MmkvHolder.settings

        // Falls back to the default both when the settings store is null and when the browserType
        // key is absent.
        val currentEngine = settings?.decodeString("browserType", defaultEngine) ?: defaultEngine
        fbind.tvEngine.text = currentEngine

        // Float button text comes from remote config, falling back to the local string when blank
        var floatText = RemoteConfig.getString("btn_float_text", getString(R.string.browser_open_float)).trim()
        if (floatText.isBlank()) {
            floatText = getString(R.string.browser_open_float)
        }
        fbind.btnFloat.text = floatText

        // 搜索框打开搜索页（输入 + 历史网格）
        fbind.layoutSearch.setOnClickListener {
            startActivity(Intent(requireContext(), BrowserSearchActivity::class.java))
        }

        // Engine Button: Add Click Listener
        fbind.tvEngine.setOnClickListener {
            // The switch itself is done by BrowserToolClickListener in mode 1, and the toast is
            // shown after it on every tap.
            BrowserToolClickListener(fbind, 1).onClick(it)
            Toast.makeText(fbind.root.context, R.string.browser_engine_switched, Toast.LENGTH_SHORT).show()
        }
        
        // Float Button: Add Click Listener
        fbind.btnFloat.setOnClickListener {
            openFloatWindow()
        }

        // 直接从资源文件加载热搜关键词
        val hotWords = resources.getStringArray(R.array.home_hot_search_words).toList()

        // 3. Danmaku Module
        fbind.danmuHot.apply {
            // Bound to the view lifecycle, so the strip follows the fragment's view rather than
            // the fragment itself.
            bindLifecycle(viewLifecycleOwner.lifecycle)
            setItemLayout(R.layout.item_home_hot_danmu)
            // A tapped word is saved to search history before the web page for that keyword opens.
            setOnItemClick { keyword ->
                SearchHistory.saveKeyword(keyword)
                BrowserWebActivity.start(requireContext(), keyword)
            }
            setData(hotWords)
        }
    }

    fun openFloatWindow() {
        // Returns silently when the fragment is not attached to an activity.
        val activity = activity ?: return
        // Looked up by permission name; on a miss a new SystemAlertWindowPermission is created and
        // stored in the cache, so later calls reuse that instance.
        val permission = PermissionRegistry.find("android.permission.SYSTEM_ALERT_WINDOW")
            ?: SystemAlertWindowPermission().also {
                PermissionRegistry.cache.put("android.permission.SYSTEM_ALERT_WINDOW", it)
            }

        if (permission.isGrantedPermission(activity)) {
            startFloatService()
        } else {
            // Receives true only when the denied list passed to the callback at 155 is empty.
            val onGranted: (Boolean) -> Unit = { granted ->
                if (granted) {
                    startFloatService()
                } else {
                    // If denied, guide user to settings
                    Toast.makeText(requireContext(), R.string.float_need_overlay, Toast.LENGTH_SHORT).show()
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        "package:${requireContext().packageName}".toUri()
                    )
                    startActivity(intent)
                }
            }
            // Clears the stored GrantDialogContentConfig entry before every request.
            MmkvHolder.settings?.removeValueForKey("GrantDialogContentConfig")

            // The list ends up holding exactly the overlay permission, once.
            val permissions = ArrayList<IPermission>()
            permissions.remove(permission)
            permissions.add(permission)
            val requester = PermissionRequester()
            val description = PermissionDescription()
            val callback = OnPermissionCallback { _, deniedList -> onGranted(deniedList.isEmpty()) }
            // A separate copy, which the expansion loop below grows in place.
            val requestList = ArrayList(permissions)

            // Unwrap the context until an Activity is found
            var current: Context? = activity
            var hostActivity: Activity? = null
            while (current != null) {
                if (current is Activity) {
                    hostActivity = current
                    break
                }
                current = if (current is ContextWrapper) current.baseContext else null
            }

            // Decided once from FLAG_DEBUGGABLE and kept in DebugFlags for later calls.
            if (DebugFlags.debugMode == null) {
                DebugFlags.debugMode = (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            }
            // Debug builds validate the request before sending it
            if (DebugFlags.debugMode == true) {
                if (hostActivity == null) {
                    throw IllegalArgumentException("The instance of the context must be an activity object")
                }
                if (hostActivity.isFinishing) {
                    throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
                }
                if (hostActivity.isDestroyed) {
                    throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
                }

                val sourceDir = activity.applicationInfo.sourceDir
                val assets = activity.assets
                // Resolves the asset cookie of the app's own APK. For apps targeting P or later
                // and running on P or Q (SDK 28 and 29), findCookieForPath is looked up through a
                // reflectively invoked getDeclaredMethod. Otherwise, or when that gives null,
                // addAssetPath is called with sourceDir. A null result and any of the three
                // reflection exceptions all give 0.
                val cookie: Int = try {
                    var found: Int? = null
                    if (activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.P) {
                        val sdk = Build.VERSION.SDK_INT
                        if (sdk >= Build.VERSION_CODES.P && sdk < Build.VERSION_CODES.R) {
                            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod", String::class.java, emptyArray<Class<*>>().javaClass
                            )
                            getDeclaredMethod.isAccessible = true
                            val method = getDeclaredMethod.invoke(
                                AssetManager::class.java, "findCookieForPath", arrayOf<Class<*>>(String::class.java)
                            ) as Method?
                            if (method != null) {
                                method.isAccessible = true
                                found = method.invoke(activity.assets, sourceDir) as Int?
                            }
                        }
                    }
                    found ?: (assets.javaClass.getDeclaredMethod("addAssetPath", String::class.java)
                        .invoke(assets, sourceDir) as Int?) ?: 0
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    0
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    0
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                    0
                }

                // A cookie of 0 yields no manifest info, and a parsed manifest is kept only when
                // its package name equals the app's, so checkCompliance may receive null.
                val manifestInfo: ManifestInfo? = if (cookie != 0) {
                    try {
                        val parsed = ManifestParser.parse(activity, cookie)
                        if (PermissionUtils.equalsString(activity.packageName, parsed.packageName)) parsed else null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    } catch (e: XmlPullParserException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }

                if (requestList.isEmpty()) {
                    throw IllegalArgumentException("The requested permission cannot be empty")
                }
                // Each permission class must be a proper Parcelable. It needs a CREATOR field that
                // is readable with a null receiver and is a Parcelable.Creator. That field must
                // declare exactly one type argument, assignable to the permission class, and
                // newArray(0) must be non-null. Only then does the permission check its own
                // compliance.
                for (requested in requestList) {
                    val permissionClass = requested.javaClass
                    val name = permissionClass.name
                    val creatorField = try {
                        requested.javaClass.getDeclaredField("CREATOR")
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                        null
                    } ?: throw IllegalArgumentException("This permission class does not define the CREATOR field")
                    val creator = try {
                        creatorField.get(null)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "The CREATOR field in the $name has an access exception. Please modify CREATOR field with \"public static final\""
                        )
                    }
                    if (creator !is Parcelable.Creator<*>) {
                        throw IllegalArgumentException(
                            "The CREATOR field in this $name is not of type ${Parcelable.Creator::class.java.name}"
                        )
                    }
                    val genericType = creatorField.genericType
                    if (genericType !is ParameterizedType) {
                        throw IllegalArgumentException("The generic type defined for the CREATOR field in this $name is empty")
                    }
                    val typeArguments = genericType.actualTypeArguments
                    if (typeArguments.size != 1) {
                        throw IllegalArgumentException("The number of generics defined in the CREATOR field of this $name can only be one")
                    }
                    val typeArgument = typeArguments[0]
                    // For example, Creator<SystemAlertWindowPermission> passes for that class,
                    // while a Creator<Object> fails because Object is not assignable to it.
                    if (typeArgument !is Class<*> || !permissionClass.isAssignableFrom(typeArgument)) {
                        throw IllegalArgumentException("The generic type defined in the CREATOR field of this $name is incorrect")
                    }
                    if (creator.newArray(0) == null) {
                        throw IllegalArgumentException(
                            "The newArray method of the CREATOR field in this $name returns an empty value. This method cannot return an empty value"
                        )
                    }
                    requested.checkCompliance(hostActivity, requestList, manifestInfo)
                }
            }

            // When PermissionUtils reports the host unavailable, returns without invoking the
            // callback.
            if (PermissionUtils.isActivityUnavailable(hostActivity)) {
                return
            }

            // Add the older permissions that stand in for each one on lower Android versions
            synchronized(PermissionHelper::class.java) {
                // Permissions whose getFromAndroidVersion is at or below the running SDK are
                // skipped. Otherwise their old permissions are inserted right after them, minus
                // any already in the list. The index moves past each insert, so inserted entries
                // are never expanded themselves. Example: [A] with old permissions [B, C] becomes
                // [A, B, C], index reaches 2, then 3 ends the loop.
                var index = -1
                while (true) {
                    index++
                    if (index >= requestList.size) {
                        break
                    }
                    val requested = requestList[index]
                    if (Build.VERSION.SDK_INT >= requested.getFromAndroidVersion(activity)) {
                        continue
                    }
                    val oldPermissions = requested.getOldPermissions(activity)
                    if (oldPermissions != null && !oldPermissions.isEmpty()) {
                        for (oldPermission in oldPermissions) {
                            if (PermissionUtils.containsPermission(requestList, oldPermission)) {
                                continue
                            }
                            index++
                            requestList.add(index, oldPermission)
                        }
                    }
                }
            }

            // When everything is already granted, the full list is passed as both requested and
            // granted with an empty denied list, so the callback starts the service.
            if (PermissionHelper.isGranted(activity, requestList)) {
                requester.dispatchGranted(hostActivity, requestList, requestList, ArrayList(), callback)
                return
            }
            // Otherwise the request is launched through a fragment built by
            // DebugFlags.fragmentFactory for the host.
            requester.launchRequest(hostActivity, requestList, DebugFlags.fragmentFactory(hostActivity), description, callback)
        }
    }

    fun startFloatService() {
        val context = requireContext()
        val intent = Intent(context, FloatBrowserService::class.java)
        // startForegroundService needs API 26 or later, and the toast appears as soon as the start
        // is requested, not when the service is running.
        context.startForegroundService(intent)
        Toast.makeText(context, R.string.float_opened, Toast.LENGTH_SHORT).show()
    }
}
