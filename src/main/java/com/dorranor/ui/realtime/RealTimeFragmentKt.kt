package com.dorranor.ui.realtime

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
