package com.welveno.ringelves.util

// The product flags as the files of this package call them.
fun isFlagB() = unnamed.isFlagB()
fun isFlagE() = unnamed.isFlagE()
fun isFlagF() = unnamed.isFlagF()
fun isFlagG() = unnamed.isFlagG()
fun isFlagH() = unnamed.isFlagH()
fun isFlagI() = unnamed.isFlagI()
fun isFlagM() = unnamed.isFlagM()
fun isFlagN() = unnamed.isFlagN()
fun isFlagP() = unnamed.isFlagP()
fun isFlagR() = unnamed.isFlagR()
fun isFlagUpperB() = unnamed.isFlagUpperB()
fun isFlagUpperC() = unnamed.isFlagUpperC()
fun isFlagV() = unnamed.isFlagV()
fun isFlagX() = unnamed.isFlagX()
fun parseColorOrDefault(color: String?) = unnamed.parseColorOrDefault(color)
