/*
 * Builds the "Mine" tab, refreshing it on first view and on every resume. Login state comes from a
 * stored token, the account name and a stored device id. Two remote flags decide which of the
 * ad-free and earn-points entries appear. Click listeners open the login, protocol, feedback,
 * about, ad-free and earn-points screens, copy the id, clear caches on a plain thread, and log out
 * after a confirm dialog. The userId field is shared state: refreshUserInfo writes it and
 * copyUserId reads it.
 */
package com.galtario.freedom.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import com.galtario.freedom.ad.BannerAdHelper
import com.galtario.freedom.points.EarnPointsActivity
import com.galtario.freedom.protocol.ProtocolActivity
import com.galtario.freedom.ui.FreedomBaseFragment
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.onClick
import com.galtario.kit.util.DeviceIdHelper
import app.binding.FragmentMineBinding
import app.config.RemoteConfig
import app.common.MmkvHolder
import vision.text.proto.CoroutineUtils
import kotlinx.coroutines.launch
import java.io.File

/** 我的页 — 用户信息、退出登录、隐私条款、关于等入口 */
class MineFragment : FreedomBaseFragment<FragmentMineBinding>(FragmentMineBinding::inflate) {

    /**
     * Holds the full account or device id, while the label shows only a shortened form. It stays
     * empty until the first refreshUserInfo, and while empty copyUserId does nothing.
     */
    var userId: String = ""

    companion object {
        fun newInstance() = MineFragment()

        /** 递归删除文件或目录（包括目录本身） */
        fun deleteRecursively(dir: File?) {
            // A null or missing path returns quietly, so callers can pass optional directories.
            // The return value of delete is ignored everywhere, so failures go unreported.
            if (dir == null || !dir.exists()) return
            if (dir.isDirectory) {
                // Children go first because File.delete cannot remove a non-empty directory. If
                // listFiles returns null, the children are skipped and the directory's own delete
                // simply fails.
                dir.listFiles()?.forEach { deleteRecursively(it) }
            }
            dir.delete()
        }
    }

    override fun initListener() {
        // 未登录时点击头像区域进入登录页（用户 ID 行自身的点击仍为复制）
        binding.layoutProfile.onClick {
            // The logout button's visibility serves as the login flag here, because
            // refreshUserInfo shows it only for a logged-in user.
            if (binding.btnLogout.visibility != View.VISIBLE) {
                LoginActivity.start(requireContext())
            }
        }
        binding.layoutUserIdRow.setOnClickListener {
            copyUserId()
        }
        binding.ivCopyUserId.setOnClickListener {
            copyUserId()
        }
        binding.layoutClearCache.onClick {
            clearCache()
        }
        binding.layoutPrivacy.onClick {
            ProtocolActivity.start(requireContext(), "privacy")
        }
        binding.layoutAgreement.onClick {
            ProtocolActivity.start(requireContext(), "agreement")
        }
        binding.layoutFeedback.onClick {
            FeedbackActivity.start(requireContext())
        }
        binding.layoutAbout.onClick {
            AboutActivity.start(requireContext())
        }
        binding.layoutAdFree.onClick {
            // The flag is read again at click time, so a row shown earlier does nothing if the
            // config has since turned false.
            val enabled = RemoteConfig.getBoolean("ad_free_entrance", false)
            if (KitInitializer.isDebug()) {
                Log.i("Config", "feature[ad_free_entrance] => $enabled")
            }
            if (enabled) {
                // 点击直接跳转
                AdFreeActivity.start(requireContext())
            }
        }
        binding.layoutEarnPoints.onClick {
            val enabled = RemoteConfig.getBoolean("earn_points_entrance", false)
            if (KitInitializer.isDebug()) {
                Log.i("Config", "feature[earn_points_entrance] => $enabled")
            }
            if (enabled) {
                // 点击直接跳转
                EarnPointsActivity.start(requireContext())
            }
        }
        binding.btnLogout.setOnClickListener {
            showLogoutConfirm()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 动态计算顶部间距 = 状态栏高度 + 8dp
        val statusBarH = ImmersionBar.getStatusBarHeight(this)
        // For example, a density of 2.75 gives 22 px, and toInt truncates any fraction.
        val extra = (8 * resources.displayMetrics.density).toInt()
        val lp = binding.layoutProfile.layoutParams as android.view.ViewGroup.MarginLayoutParams
        lp.topMargin = statusBarH + extra
        binding.layoutProfile.layoutParams = lp
        val versionName = try {
            // versionName can be null, which shows as "--" just like a missing package.
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: "--"
        } catch (_: PackageManager.NameNotFoundException) { "--" }
        binding.tvAboutSub.text = getString(R.string.mine_about_sub_format, versionName)
        refreshUserInfo()
        refreshEntranceVisibility()
        // 展示广告条
        BannerAdHelper.showBannerForFragment(this, binding.bannerAdSlot.container, "banner_mine")
    }

    override fun onResume() {
        super.onResume()
        // Re-reading on resume picks up logins, logouts and ad-free progress made on other
        // screens.
        refreshUserInfo()
        refreshEntranceVisibility()
        // 展示广告条（每次 onResume 刷新）
        BannerAdHelper.showBannerForFragment(this, binding.bannerAdSlot.container, "banner_mine")
    }

    /** 在后台线程删除缓存目录 */
    private fun clearCache() {
        Thread {
            // context is null if the fragment was detached before the thread ran, and the thread
            // then ends without deleting anything. The application context is used so the work
            // does not rely on the fragment's activity.
            val ctx = context?.applicationContext ?: return@Thread
            // listOfNotNull drops the external entry when getExternalFilesDir returns null.
            // cacheDir itself is deleted as well as its contents, because deleteRecursively
            // removes the root too.
            val cacheDirs = listOfNotNull(
                ctx.cacheDir,
                ctx.getExternalFilesDir(null)?.let { File(it, "ffn_glide_cache") },
                ctx.filesDir?.let { File(it, "ffn_glide_cache") }
            )
            cacheDirs.forEach { deleteRecursively(it) }
        }.start()
    }

    /** 确认后退出登录并刷新页面 */
    private fun showLogoutConfirm() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mine_logout_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    // Both refreshes run only after logout returns inside the coroutine, so they
                    // see the state that logout leaves.
                    FreedomBootstrap.logout()
                    refreshUserInfo()
                    refreshEntranceVisibility()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun copyUserId() {
        // A blank id returns without a toast.
        if (userId.isBlank()) return
        try {
            val cm = requireContext().applicationContext.getSystemService(
                Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("user_id", userId))
            Toast.makeText(requireContext(), R.string.mine_copy_user_id_success, Toast.LENGTH_SHORT).show()
        } catch (_: Exception) {}
    }

    fun refreshUserInfo() {
        val stored = MmkvHolder.mmkv?.decodeString("freedom_user_token", "") ?: ""
        // Being logged in needs both a non-blank stored token and a non-blank account. A token
        // alone still counts as logged out.
        val isLoggedIn = stored.isNotBlank() && CoroutineUtils.getUserAccount().isNotBlank()
        // 未登录时使用持久化的 device_id；已登录则使用账号
        val storedDeviceId = MmkvHolder.mmkv?.decodeString("freedom_device_id", "") ?: ""
        // The helper's id is used only when none is stored. It is not written back here.
        val deviceId = if (storedDeviceId.isNotBlank()) storedDeviceId
                       else DeviceIdHelper.getDeviceId(requireContext())
        val realUserId = if (isLoggedIn) CoroutineUtils.getUserAccount() else ""
        val userIdForDb = if (realUserId.isNotBlank()) realUserId else deviceId
        binding.btnLogout.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        // 未登录也可复制 device_id，始终显示此行
        binding.layoutUserIdRow.visibility = View.VISIBLE
        // 游客提示始终隐藏
        binding.tvGuestHint.visibility = View.GONE
        binding.tvWelcome.text = getString(R.string.mine_welcome)
        userId = userIdForDb
        // For example, "abcdef1234567" displays as "ABCDEF1234", while copying still uses the full
        // value.
        val displayId = if (userId.isBlank()) "--" else userId.take(10).uppercase()
        binding.tvUserId.text = getString(R.string.mine_user_id_format, displayId)
    }

    /**
     * 刷新去广告/积分入口：
     *   - earn_points_entrance 为 false 时隐藏积分入口，余额显示本设备缓存积分
     *   - ad_free_entrance     为 false 时隐藏去广告入口，为 true 时角标显示状态或进度
     * 任一展示即显示 cardMinePrimary。
     */
    fun refreshEntranceVisibility() {
        val showEarn = RemoteConfig.getBoolean("earn_points_entrance", false)
        val showAdFree = RemoteConfig.getBoolean("ad_free_entrance", false)
        binding.layoutEarnPoints.visibility = if (showEarn) View.VISIBLE else View.GONE
        binding.layoutAdFree.visibility = if (showAdFree) View.VISIBLE else View.GONE
        // The card hides only when both flags are false.
        val showBlock = showEarn || showAdFree
        binding.cardMinePrimary.visibility = if (showBlock) View.VISIBLE else View.GONE
        // dividerMinePrimary 仅在两行都展示时显示
        binding.dividerMinePrimary.visibility = if (showEarn && showAdFree) View.VISIBLE else View.GONE
        if (showAdFree) {
            // The badge shows the "done today" text first; otherwise progress such as "2/5" once
            // at least one ad is watched; otherwise the default subtitle. When the ad-free flag is
            // off, the badge is left as it was, but its whole row is hidden.
            if (AdFreeProgress.isDoneToday()) {
                binding.tvAdFreeBadge.visibility = View.VISIBLE
                binding.tvAdFreeBadge.text = getString(R.string.ad_free_status_done)
            } else {
                val current = AdFreeProgress.watchedCount()
                val target = AdFreeProgress.requiredTimes()
                if (current > 0) {
                    binding.tvAdFreeBadge.visibility = View.VISIBLE
                    binding.tvAdFreeBadge.text = "$current/$target"
                } else {
                    binding.tvAdFreeBadge.visibility = View.VISIBLE
                    binding.tvAdFreeBadge.text = getString(R.string.mine_ad_free_sub)
                }
            }
        }
        // containsKey tells "never stored" apart from a stored 0. A missing key or a null mmkv
        // hides the balance, while a stored 0 shows as zero.
        val points: Int? = MmkvHolder.mmkv
            ?.takeIf { it.containsKey("earn_pts_last_balance") }
            ?.decodeInt("earn_pts_last_balance", 0)
        if (points == null) {
            binding.tvEarnPointsBalance.visibility = View.GONE
        } else {
            binding.tvEarnPointsBalance.visibility = View.VISIBLE
            binding.tvEarnPointsBalance.text = getString(R.string.mine_earn_points_balance_format, points)
        }
    }
}
