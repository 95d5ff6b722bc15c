package com.dorranor.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun replaceFragment(@IdRes layout: Int, fragment: Fragment, fragmentManager: FragmentManager) {
    val ft = fragmentManager.beginTransaction()
    // Replaces any fragment already in the container with the given one.
    ft.replace(layout, fragment)
    // commit() schedules the transaction rather than running it at once.
    ft.commit()
}
