/*
 * Hides the fragment's title view when the count is 0 and otherwise shows it with the count as
 * text, so null displays "null".
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

class CartCountObserver(val fragment: ProfileFragment) : (Int?) -> Unit {


    override fun invoke(n: Int?) {
        if(n.toString() == "0") {
            UiUtils.makeInvisible(fragment.binding!!.titleView)
        } else {
            UiUtils.showView(fragment.binding!!.titleView)
            fragment.binding!!.titleView.text = n.toString()
        }


    }
}
