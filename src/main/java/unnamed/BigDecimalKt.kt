package unnamed

import java.math.BigDecimal

/**
 * 转为 BigDecimal
 * @param defaultValue 在非数值的情况下使用的默认值
 */
fun String.toBigDecimalOrDefault(defaultValue: BigDecimal = BigDecimal.ZERO): BigDecimal {
    // Blank or non-numeric text such as "1,5" gives defaultValue; "1.50" keeps scale 2.
    return this.toBigDecimalOrNull() ?: defaultValue
}
