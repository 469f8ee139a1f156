/*
 * Passes the activity's progressView to UiUtils.hideView on every value. It then passes
 * contentInclude's root to showView when the value is true, else to hideView. A value that is not
 * a Boolean throws.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

class ProgressVisibilityObserver(
	private val activity: CHEGLandingActivity) : (Any?) -> Unit
{
	override fun invoke(value: Any?)
	{
		val isProgressVisible: Boolean = value as Boolean
		UiUtils.hideView(activity.binding.progressView)
		if (isProgressVisible)
		{
			UiUtils.showView(activity.binding.contentInclude.root)
		}
		else
		{
			UiUtils.hideView(activity.binding.contentInclude.root)
		}
	}
}
