/*
 * Lists the four unit kinds as an enum.
 */
package com.galtario.freedom.tool.utility

enum class UnitCategory { LENGTH, WEIGHT, TEMP, AREA }
