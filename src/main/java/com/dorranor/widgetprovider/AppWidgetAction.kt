/*
 * Holds the broadcast action strings that the widget update code sends and filters on.
 */
package com.dorranor.widgetprovider

object AppWidgetAction {

    /**
     * 全局更新
     */
    const val APPWIDGET_ALL_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"

    /**
     * 每周更新
     */
    const val APPWIDGET_WEEKLY_UPDATE = "android.appwidget.action.WEEKLY_UPDATE"

}
