/*
 * Loads the bundled china_pca.json asset once into an in-memory province, city and district tree
 * and keeps it as a process-wide singleton. The JSON is an object keyed by province name whose
 * values are objects keyed by city name, each mapping to an array of district strings; the lists
 * follow the order keys() returns. join concatenates the three parts with no separator.
 */
package app.calculator

import android.content.Context
import org.json.JSONObject

/**
 * 行政区划数据目录（省 → 市 → 区县），结构与 china_pca.json 对应。
 */
class RegionCatalog(val provinces: List<Province>) {

    class Province(val name: String, val cities: List<City>)

    class City(val name: String, val districts: List<String>)

    companion object {

        private val ignoredValues = setOf("", "", "", "")

        @Volatile
        private var instance: RegionCatalog? = null

        fun get(context: Context): RegionCatalog {
            // Fast path without locking; the @Volatile field makes a catalog published by another
            // thread visible here.
            instance?.let { return it }
            return synchronized(this) {
                // Re-checked inside the lock so two threads that both passed the first check parse
                // the file only once.
                instance?.let { return it }
                val raw = context.assets.open("china_pca.json")
                    .bufferedReader(Charsets.UTF_8).use { it.readText() }
                val root = JSONObject(raw)
                val provinces = mutableListOf<Province>()
                for (provinceName in root.keys()) {
                    val provinceJson = root.getJSONObject(provinceName)
                    val cities = mutableListOf<City>()
                    for (cityName in provinceJson.keys()) {
                        val districtJson = provinceJson.getJSONArray(cityName)
                        val districts = ArrayList<String>(districtJson.length())
                        for (j in 0 until districtJson.length()) {
                            districts.add(districtJson.getString(j))
                        }
                        cities.add(City(cityName, districts))
                    }
                    provinces.add(Province(provinceName, cities))
                }
                RegionCatalog(provinces).also { instance = it }
            }
        }

        /** 省市区文本拼接，过滤空白及忽略集合中的取值 */
        fun join(province: String, city: String, district: String): String =
            listOf(province, city, district)
                .filter { it.isNotBlank() && it !in ignoredValues }
                .joinToString("")
    }
}
