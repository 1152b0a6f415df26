// Stand-in for the maker's tools module (com.welveno.tools, not served): what the lookup screen checks.
package com.welveno.tools.model

enum class CheckEnum(val title: String) { PHONE("手机号归属地") }
