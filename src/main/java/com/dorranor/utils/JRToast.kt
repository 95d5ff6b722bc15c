/*
 * Keeps one shared dialog per kind (progress, success, error, normal) in a singleton, so repeated
 * calls reuse a dialog instead of stacking new ones. Each show method builds its dialog on first
 * use, otherwise updates its tip word, then shows it. hidTip dismisses all four but keeps them for
 * later reuse.
 */
package com.dorranor.utils

import android.content.Context
import com.example.basecomponent.TipDialog

/**
 * The progress dialog is rebuilt when a different Context is passed in; the others are built once,
 * with the first Context passed in, and then reused. Later calls only
 * change its tip word.
 */
object JRToast
{
	var progressDialog:TipDialog? = null
	private var progressContext:Context? = null
	var successDialog:TipDialog? = null
	var errorDialog:TipDialog? = null
	var normalDialog:TipDialog? = null

	fun showProgress(context:Context,tipWord: String? = null)
	{
		// Compared by identity: passing another Context, even an equal one, builds a new progress
		// dialog tied to that Context.
		if(progressDialog == null || progressContext !== context)
		{
			progressDialog = TipDialog.Builder(context).setIconType(1).setTipWord(tipWord).create()
			progressContext = context
		}
		else progressDialog?.update(tipWord)
		progressDialog?.show()
	}

	fun showSuccess(context:Context,tipWord:String = "",delay:Long = 2000L)
	{
		if(successDialog == null)
			successDialog = TipDialog.Builder(context).setIconType(2).setTipWord(tipWord).create()
		else successDialog?.update(tipWord)
		// An already visible dialog only gets its new tip word; show is not called again.
		if(successDialog!!.isShowing) return
		successDialog?.show()
	}

	fun showError(context: Context,tipWord: String = "",delay:Long = 2000L)
	{
		if (errorDialog == null)
	 		errorDialog = TipDialog.Builder(context).setIconType(0).setTipWord(tipWord).create()
		else errorDialog?.update(tipWord)
		if (errorDialog!!.isShowing) return
		errorDialog?.show()

	}

	fun showNormal(context:Context,tipWord:String = "",delay:Long = 2000L)
	{
		if(normalDialog == null)
			normalDialog = TipDialog.Builder(context).setIconType(0).setTipWord(tipWord).create()
		else normalDialog?.update(tipWord)
		if (normalDialog!!.isShowing) return
		normalDialog?.show()
	}

	fun hidTip()
	{
		progressDialog?.dismiss()
		errorDialog?.dismiss()
		normalDialog?.dismiss()
		successDialog?.dismiss()
	}
}
