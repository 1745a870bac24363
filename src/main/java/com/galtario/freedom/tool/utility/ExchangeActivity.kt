package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.ExchangeBinding
import app.calculator.CurrencyTable
import app.capture.BrowserToolClickListener
import com.galtario.freedom.tool.ToolBaseActivity
import gdt.interstitial.ActivityUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** 汇率换算：币种取自 [CurrencyTable]，同币种本地换算，其余由后端换算。 */
class ExchangeActivity : ToolBaseActivity<ExchangeBinding>(ExchangeBinding::inflate) {

    private var convertJob: Job? = null

    override fun initView() {
        val labels = CurrencyTable.currencies.map { "${it.code} ${it.name}".trim() }
        val fromAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, labels)
        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val toAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, labels)
        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spFrom.adapter = fromAdapter
        mBinding.spTo.adapter = toAdapter
        if (labels.size > 1) mBinding.spTo.setSelection(1)
        mBinding.loading.visibility = View.GONE
    }

    override fun initListener() {
        mBinding.btnSwap.setOnClickListener {
            val from = mBinding.spFrom.selectedItemPosition
            mBinding.spFrom.setSelection(mBinding.spTo.selectedItemPosition)
            mBinding.spTo.setSelection(from)
        }
        mBinding.btnConvert.setOnClickListener(BrowserToolClickListener(this, 11))
    }

    fun convert() {
        val amount = mBinding.etAmount.text?.toString()?.trim()?.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            Toast.makeText(this, "请输入大于 0 的金额", Toast.LENGTH_SHORT).show()
            return
        }
        val from = CurrencyTable.currencies.getOrNull(mBinding.spFrom.selectedItemPosition) ?: return
        val to = CurrencyTable.currencies.getOrNull(mBinding.spTo.selectedItemPosition) ?: return
        convertJob?.cancel()
        mBinding.loading.visibility = View.VISIBLE
        convertJob = lifecycleScope.launch {
            try {
                val result = ExchangeApi.convert(amount, from.code, to.code)
                mBinding.tvResult.text =
                    "${ActivityUtils.formatAmount(result.amount)} ${result.from} = ${ActivityUtils.formatAmount(result.converted)} ${result.toCurrency}"
                mBinding.tvRate.text = "1 ${result.from} = ${result.rate} ${result.toCurrency}"
                mBinding.tvSource.text = "汇率仅供参考"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mBinding.tvResult.text = ""
                mBinding.tvRate.text = ""
                mBinding.tvSource.text = ""
                Toast.makeText(this@ExchangeActivity, e.message ?: "换算失败", Toast.LENGTH_SHORT).show()
            } finally {
                if (isActive) mBinding.loading.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        convertJob?.cancel()
        super.onDestroy()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }
    }
}
