/*
 * Hosts the Sokoban board and wires its on-screen direction buttons, restart button and listener
 * to the game view. Step counts arrive through onMoveCountChanged, while updateLabels refreshes
 * the level and step labels after each level change. When a level is solved, a dialog offers the
 * next level, or a return to level 0 after the last one.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.config.RemoteConfig
import app.binding.SokobanBinding
import com.galtario.freedom.ui.FreedomBaseActivity
import sokoban.SokobanLevels

class SokobanActivity : FreedomBaseActivity<SokobanBinding>(SokobanBinding::inflate) {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SokobanActivity::class.java))
        }
    }

    override fun initView() {
        binding.btnRestart.setOnClickListener { binding.gameView.restartLevel() }
        // The vertical buttons change the first argument and the horizontal buttons the second,
        // each by one.
        binding.btnUp.setOnClickListener { binding.gameView.movePlayer(-1, 0) }
        binding.btnDown.setOnClickListener { binding.gameView.movePlayer(1, 0) }
        binding.btnLeft.setOnClickListener { binding.gameView.movePlayer(0, -1) }
        binding.btnRight.setOnClickListener { binding.gameView.movePlayer(0, 1) }

        binding.gameView.listener = object : SokobanView.SokobanListener {
            override fun onLevelSolved() {
                // Example: with 5 levels, index 4 gives hasNext false, so confirming reloads level
                // 0.
                val hasNext = binding.gameView.levelIndex < SokobanLevels.levels.size - 1
                AlertDialog.Builder(this@SokobanActivity)
                    .setTitle("通关！")
                    .setMessage(if (hasNext) "进入下一关？" else "已全部通关，再玩一次？")
                    .setPositiveButton(if (hasNext) "下一关" else "重开") { _, _ ->
                        if (hasNext) binding.gameView.nextLevel() else {
                            binding.gameView.levelIndex = 0
                            binding.gameView.loadLevel(0)
                        }
                        // Also resets the step label to 0 to match the freshly loaded level.
                        updateLabels()
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }

            override fun onMoveCountChanged(steps: Int) {
                binding.tvSteps.text = "步数 $steps"
            }
        }
        updateLabels()
    }

    fun updateLabels() {
        binding.tvLevel.text = "关卡 ${binding.gameView.levelIndex + 1}/${SokobanLevels.levels.size}"
        binding.tvSteps.text = "步数 0"
    }

    /**
     * The interstitial slot follows a remote flag and is off when the flag is missing.
     */
    override fun isInterstitialSlotPage(): Boolean = RemoteConfig.getBoolean("tool_interstitial", false)
}
