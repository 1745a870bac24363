package minigame

/** 一条谜语：谜面、谜底、类型与提示。 */
data class Riddle(val question: String, val answer: String, val type: String, val hint: String)
