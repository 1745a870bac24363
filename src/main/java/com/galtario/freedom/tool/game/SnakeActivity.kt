/*
 * Hosts the snake game. The arrow buttons pass a direction to the game view and restart resets it.
 * The view reports score changes and game over back through a listener. The game view is paused
 * before super.onPause and resumed after super.onResume, which ties it to the activity's
 * foreground lifecycle.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.binding.SnakeBinding
import com.galtario.freedom.ui.FreedomBaseActivity
import app.config.RemoteConfig

/**
 * 贪吃蛇
 */
class SnakeActivity : FreedomBaseActivity<SnakeBinding>(SnakeBinding::inflate) {

    /**
     * Read from remote config, with false when no value is set.
     */
    override fun isInterstitialSlotPage(): Boolean =
        RemoteConfig.getBoolean("tool_interstitial", false)

    override fun initView() {
        binding.btnUp.setOnClickListener { binding.gameView.setDirection(SnakeView.Dir.UP) }
        binding.btnDown.setOnClickListener { binding.gameView.setDirection(SnakeView.Dir.DOWN) }
        binding.btnLeft.setOnClickListener { binding.gameView.setDirection(SnakeView.Dir.LEFT) }
        binding.btnRight.setOnClickListener { binding.gameView.setDirection(SnakeView.Dir.RIGHT) }
        binding.btnRestart.setOnClickListener { binding.gameView.resetGame() }

        // The listener is set in initView, so score and game-over callbacks reach this activity's
        // views.
        binding.gameView.listener = object : SnakeView.SnakeListener {
            override fun onScoreChanged(score: Int) {
                binding.tvScore.text = "分数：$score"
            }

            // The negative button has no handler, so it only closes the dialog and leaves the game
            // over until restart.
            override fun onGameOver(score: Int) {
                AlertDialog.Builder(this@SnakeActivity)
                    .setTitle("游戏结束")
                    .setMessage("本局得分 $score")
                    .setPositiveButton("再来") { _: DialogInterface, _: Int -> binding.gameView.resetGame() }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }
    }

    override fun onPause() {
        binding.gameView.pauseGame()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.gameView.resumeGame()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SnakeActivity::class.java))
        }
    }
}
