/*
 * Clears an input error in the sheet once the watched text becomes non-empty; empty text leaves
 * any error in place.
 */
package com.renvalio.compare

class EditTextErrorResetListener(private val dialog: SendGcBottomSheet,private val id: Int) :
    Function1<String,Unit> {
    override fun invoke(s: String) {
        // Id 0 targets the first layout; every other id targets the third.
        when(id){
            0->{
                if(s.isNotEmpty()) {
                    dialog.binding?.firstInputLayout!!.error = ""
                }
            }else->{
                if(s.isNotEmpty()) {
                    dialog.binding?.thirdInputLayout!!.error = ""
                }
            }
        }
    }
}
