/*
 * Shows one entry card for each of four games, and each card starts that game's activity. initData
 * hides any card whose DeviceEnvironment feature flag is off. When all four flags are off, the
 * page closes itself right away.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ActivityGameCategoryBinding
import com.galtario.freedom.tool.ToolBaseActivity
import app.device.DeviceEnvironment

/**
 * 游戏聚合入口页。统一承载 2048、贪吃蛇、推箱子、益智谜题的入口。
 */
class GameCategoryActivity : ToolBaseActivity<ActivityGameCategoryBinding>(ActivityGameCategoryBinding::inflate) {

    companion object {
        internal const val initialMode = 0

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, GameCategoryActivity::class.java))
        }
    }

    override fun initView() {
        // Listeners are set on all four cards regardless of their flags; a card set to GONE cannot
        // be tapped.
        mBinding.card2048.setOnClickListener { Game2048Activity.actionStart(this) }
        mBinding.cardSnake.setOnClickListener { SnakeActivity.actionStart(this) }
        mBinding.cardSokoban.setOnClickListener { SokobanActivity.actionStart(this) }
        mBinding.cardRiddle.setOnClickListener { RiddleActivity.actionStart(this) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 按开关显示各游戏入口；全部关闭时直接退出本页。
        mBinding.card2048.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_game_2048")) View.VISIBLE else View.GONE
        mBinding.cardSnake.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_game_snake")) View.VISIBLE else View.GONE
        mBinding.cardSokoban.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_game_sokoban")) View.VISIBLE else View.GONE
        mBinding.cardRiddle.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_game_riddle")) View.VISIBLE else View.GONE
        // This condition repeats the four flag lookups instead of reusing the visibility results
        // above, so renaming a flag key means changing it in both places.
        if (!DeviceEnvironment.isFeatureEnabled("tool_game_2048") &&
            !DeviceEnvironment.isFeatureEnabled("tool_game_snake") &&
            !DeviceEnvironment.isFeatureEnabled("tool_game_sokoban") &&
            !DeviceEnvironment.isFeatureEnabled("tool_game_riddle")
        ) finish()
    }

}
