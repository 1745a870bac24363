/*
 * Hosts the 2048 board view and turns its callbacks into screen updates. The restart button resets
 * the board and the tip line. Score callbacks are copied into the score and best labels. The end
 * callback shows either a win tip with a toast, or a loss tip with a dialog that can restart the
 * board.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.binding.ActivityGame2048Binding
import com.galtario.freedom.ui.FreedomBaseActivity
import app.config.RemoteConfig

/**
 * 2048 游戏页面。
 * 结构：ActivityGame2048Binding + Game2048View(自定义棋盘,见 Game2048View.kt)。
 */
class Game2048Activity : FreedomBaseActivity<ActivityGame2048Binding>(ActivityGame2048Binding::inflate) {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, Game2048Activity::class.java))
        }
    }

    /**
     * The view's init already called reset() before this listener is attached, so the labels first
     * get values on the next restart or successful swipe.
     */
    override fun initView() {
        mBinding.btnRestart.setOnClickListener {
            // reset() keeps the best score and reports it through the listener together with a
            // score of 0.
            mBinding.gameView.reset()
            mBinding.tvTip.text = "上下左右滑动合并相同数字"
        }
        mBinding.gameView.listener = object : Game2048View.GameListener {
            override fun onScoreChanged(score: Int, bestScore: Int) {
                mBinding.tvScore.text = score.toString()
                mBinding.tvBest.text = bestScore.toString()
            }

            override fun onGameEnd(won: Boolean) {
                // The view sends true at most once per game, so the toast cannot repeat until the
                // board is reset.
                if (won) {
                    mBinding.tvTip.text = "恭喜达成 2048！可继续挑战更高分"
                    Toast.makeText(this@Game2048Activity, "达成 2048！", Toast.LENGTH_SHORT).show()
                } else {
                    mBinding.tvTip.text = "没有可移动的格子了"
                    AlertDialog.Builder(this@Game2048Activity)
                        .setTitle("游戏结束")
                        .setMessage("再来一局？")
                        .setPositiveButton("重开") { _, _ -> mBinding.gameView.reset() }
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
        }
    }

    override fun isInterstitialSlotPage(): Boolean = RemoteConfig.getBoolean("tool_interstitial", false)
}
