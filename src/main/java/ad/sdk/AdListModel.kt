/*
 * Holds one ad entry with defaults; only status, sessionId and rewardStatus are mutable.
 */
package ad.sdk

data class AdListModel(
  val id: Int = 0,
  var status: Int = 0,
   val adPosition: String = "",
  val adType: String = "",
 val adId: String = "",
  val isShowClose: Int = 0,
  var sessionId: String = "",
  var rewardStatus: Boolean = false
)
