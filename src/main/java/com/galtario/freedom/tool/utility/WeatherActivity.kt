/*
 * Lets the user pick a province, city and district from linked spinners or type a city name, then
 * fetches and shows a forecast for that place. Choosing a province rebuilds the city spinner,
 * which rebuilds the district spinner, which refreshes the label that previews the query string.
 * `regionMode` decides whether query() reads the spinners or the text field. query() runs
 * fetchWeather on the IO dispatcher inside lifecycleScope, keeps one Job in `query`, and fills the
 * summary card and the day list or shows the error message.
 */
package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.galtario.freedom.R
import app.binding.ActivityWeatherBinding
import app.binding.WeatherDayItemBinding
import com.galtario.freedom.tool.ToolBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.calculator.IndexSelectionListener
import app.calculator.RegionCatalog
import weather.WeatherDay

class WeatherActivity : ToolBaseActivity<ActivityWeatherBinding>(ActivityWeatherBinding::inflate) {

    /**
     * The running fetch; query() cancels it before starting a new one, and onDestroy cancels it
     * too.
     */
    private var query: Job? = null
    /**
     * Set in initData; the spinner handlers and selectedRegion read it, so they must not run
     * before initData.
     */
    private lateinit var regions: RegionCatalog
    /**
     * True reads the spinner selection, false reads the text field; initData applies the starting
     * value through switchMode.
     */
    private var regionMode = true

    override fun initListener() {
        mBinding.btnQuery.setOnClickListener { query() }
        mBinding.btnModeRegion.setOnClickListener { switchMode(true) }
        mBinding.btnModeManual.setOnClickListener { switchMode(false) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        regions = RegionCatalog.get(this)
        val provinceNames = regions.provinces.map { it.name }
        mBinding.spProvince.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, provinceNames,
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        // Each province change rebuilds the city spinner, and through it the district spinner.
        mBinding.spProvince.onItemSelectedListener = IndexSelectionListener { updateCities(it) }
        // With no provinces, the city and district spinners get no adapter, and selectedRegion
        // returns an empty string.
        if (provinceNames.isNotEmpty()) {
            updateCities(0)
        }
        // Makes the visibility and button styles match `regionMode` before the user clicks
        // anything.
        switchMode(regionMode)
        // The keyboard's search key runs the same query as the button; returning true consumes the
        // action.
        mBinding.etCity.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                query()
                true
            } else {
                false
            }
        }
    }

    private fun updateCities(provinceIndex: Int) {
        // getOrNull with orEmpty turns an out-of-range index into an empty city list instead of an
        // exception.
        val cities = regions.provinces.getOrNull(provinceIndex)?.cities.orEmpty()
        val cityNames = cities.map { it.name }
        mBinding.spCity.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, cityNames,
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        // The lambda captures `provinceIndex`, so districts are looked up under the province this
        // adapter was built for.
        mBinding.spCity.onItemSelectedListener = IndexSelectionListener { cityIndex ->
            updateDistricts(provinceIndex, cityIndex)
        }
        // Fills the district spinner for the first city, which a new adapter starts on.
        updateDistricts(provinceIndex, 0)
    }

    private fun updateDistricts(provinceIndex: Int, cityIndex: Int) {
        val districts = regions.provinces.getOrNull(provinceIndex)
            ?.cities?.getOrNull(cityIndex)?.districts.orEmpty()
        mBinding.spDistrict.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, districts,
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        mBinding.spDistrict.onItemSelectedListener = IndexSelectionListener { updateQueryHint() }
        updateQueryHint()
    }

    /**
     * Reads the spinners' current positions rather than stored indices. If the province has no
     * cities, `city` is null and join gets the province name plus two empty strings.
     */
    private fun selectedRegion(): String {
        val province = regions.provinces.getOrNull(mBinding.spProvince.selectedItemPosition)
            ?: return ""
        val city = province.cities.getOrNull(mBinding.spCity.selectedItemPosition)
        val district = city?.districts?.getOrNull(mBinding.spDistrict.selectedItemPosition)
        return RegionCatalog.join(province.name, city?.name.orEmpty(), district.orEmpty())
    }

    private fun switchMode(region: Boolean) {
        regionMode = region
        mBinding.layoutRegion.visibility = if (region) View.VISIBLE else View.GONE
        mBinding.etCity.visibility = if (region) View.GONE else View.VISIBLE

        mBinding.btnModeRegion.setBackgroundResource(
            if (region) R.drawable.bg_home_primary_btn else R.drawable.bg_watermark_input,
        )
        mBinding.btnModeManual.setBackgroundResource(
            if (region) R.drawable.bg_watermark_input else R.drawable.bg_home_primary_btn,
        )
        mBinding.btnModeRegion.setTextColor(
            if (region) 0xFFFFFFFF.toInt() else 0xFF64748B.toInt(),
        )
        mBinding.btnModeManual.setTextColor(
            if (region) 0xFF64748B.toInt() else 0xFFFFFFFF.toInt(),
        )

        // Manual mode puts focus in the text field; region mode hides the keyboard and refreshes
        // the preview.
        if (!region) {
            mBinding.etCity.requestFocus()
        } else {
            hideKeyboard()
            updateQueryHint()
        }
    }

    private fun updateQueryHint() {
        val join = selectedRegion()
        // A blank region is shown as a dash.
        mBinding.tvRegionJoin.text = "将查询：${join.ifBlank { "—" }}"
    }

    /** 监听器沿用的旧名字，都走 [query]。 */
    fun loadWeather(refresh: Boolean) = query()

    fun reloadWeather() = query()

    fun searchCity(fromInput: Boolean) = query()

    fun search() = query()

    fun query() {
        // In manual mode the text is trimmed, and null text becomes an empty string so the blank
        // check below catches it.
        val input = if (regionMode) selectedRegion() else mBinding.etCity.text?.toString()?.trim().orEmpty()
        if (input.isBlank()) {
            Toast.makeText(this, if (regionMode) "请选择地区" else "请输入城市", Toast.LENGTH_SHORT).show()
            return
        }
        hideKeyboard()
        // Cancels the earlier request so its result cannot overwrite the newer one.
        query?.cancel()
        mBinding.loading.isVisible = true
        mBinding.tvEmpty.isVisible = false
        mBinding.layoutResult.isVisible = false
        // Stays disabled until the finally block below.
        mBinding.btnQuery.isEnabled = false

        query = lifecycleScope.launch {
            try {
                val forecast = withContext(Dispatchers.IO) {
                    fetchWeather(input, "1")
                }
                // first() cannot fail here, because fetchWeather throws when no days remain.
                val today = forecast.days.first()
                mBinding.tvCity.text = forecast.city
                mBinding.tvHeroWeather.text = today.weather.ifBlank { "--" }
                mBinding.tvHeroTemp.text = today.temp.ifBlank { "--" }
                // Blank parts are dropped before joining; weekday "Mon", an empty wind and aqi
                // "42" give "Mon · 空气42".
                val meta = listOf(
                    today.weekday.takeIf { it.isNotBlank() },
                    today.wind.takeIf { it.isNotBlank() },
                    today.aqi.takeIf { it.isNotBlank() }?.let { "空气$it" },
                ).filterNotNull().joinToString(" · ")
                mBinding.tvHeroMeta.text = meta.ifBlank { "近几日预报" }
                renderDays(forecast.days)
                mBinding.layoutResult.isVisible = true
            } catch (error: Exception) {
                mBinding.tvEmpty.isVisible = true
                mBinding.tvEmpty.text = error.message ?: "查询失败"
                Toast.makeText(this@WeatherActivity, error.message ?: "查询失败", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after success and after failure, so the loading view is hidden and the
                // button comes back either way.
                mBinding.loading.isVisible = false
                mBinding.btnQuery.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        query?.cancel()
        super.onDestroy()
    }

    private fun hideKeyboard() {
        // The as? cast yields null for an unexpected service type, and then nothing is hidden.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mBinding.etCity.windowToken, 0)
    }

    private fun renderDays(days: List<WeatherDay>) {
        val container = mBinding.layoutDays
        // Clears the rows from the previous query so they are not appended to.
        container.removeAllViews()
        val inflater = LayoutInflater.from(this)
        days.forEach { day ->
            val item = WeatherDayItemBinding.inflate(inflater, container, false)
            item.tvWeekday.text = day.weekday.ifBlank { "--" }
            item.tvWeather.text = day.weather.ifBlank { "--" }
            item.tvWind.text = day.wind.ifBlank { "--" }
            item.tvTemp.text = day.temp.ifBlank { "--" }
            item.tvAqi.text = if (day.aqi.isBlank()) "空气 --" else "空气${day.aqi}"
            container.addView(item.root)
        }
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, WeatherActivity::class.java))
        }
    }
}
