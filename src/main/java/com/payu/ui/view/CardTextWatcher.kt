/*
 * Formats text typed into an EditText as the user types. For the expiry field it keeps the text as
 * a two-digit month, a slash, then the year, and clears it when the month can't be valid. For
 * every other field it strips spaces and separators and regroups the digits with the separator.
 * The watcher removes itself before rewriting the text and adds itself back afterwards, so its own
 * setText calls do not re-enter afterTextChanged. beforeTextChanged records the old length so
 * afterTextChanged can tell a deletion from an insertion, and each pass ends by reporting the
 * field id and resulting text to changeListener.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.ResultCallback
import java.util.regex.Pattern

/**
 * Utility class for formatting an input field(in this case, a card number, card expiry or Cvv) to
 * a particular groupSize by placing a separator like -
 */
internal class CardTextWatcher(
    private val editText: EditText?,
    private val groupSize: Int,
    private val separator: Char,
    private val changeListener: ResultCallback?
) :
    TextWatcher {

    /**
     * Length of the last formatted card text. It is compared with the new length to decide whether
     * the cursor steps forward or back over a separator, and is reset to 0 when the field empties.
     */
    private var previousLength = 0
    /**
     * Set only for the et_add_card field, when the digits start with 34 or 37. It switches both
     * grouping and cursor rules to the 4-6-5 layout, and otherwise keeps its last value.
     */
    private var isAmex = false
    /**
     * Text length captured in beforeTextChanged; afterTextChanged treats a smaller current length
     * as a deletion.
     */
    private var textLengthBeforeChange: Int = 0

    companion object {
        /**
         * One digit is accepted only if it is 0 or 1, the first digit of 01 to 12. Two digits are
         * accepted when below 13, so "12" passes and "13" fails. Anything
         * Utils.isValidNumberFormat rejects, or any other length, returns false.
         */
        internal fun isValidExpiryMonth(str: String): Boolean {
            return if (Utils.isValidNumberFormat(str) && str.length == 1) {
                str.toInt() < 2
            } else Utils.isValidNumberFormat(str) && str.length == 2 && str.toInt() < 13
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textLengthBeforeChange = s?.length ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (editText?.id == ViewIds.etExpiry) {
            editText.removeTextChangedListener(this)

            // A deletion that keeps the slash, or leaves two characters or fewer, is left as
            // typed. Example: deleting the slash from "11/25" gives "1125"; the month "11" is
            // valid, so the text becomes "11/25" again.
            if (textLengthBeforeChange > 0 && textLengthBeforeChange > s.length) {
                // If "/" is missing and more than two characters were entered, insert "/" after the month.
                if (-1 == s.indexOf("/", 0,true) && s.length > 2) {
                    // Possible valid months are from 01 to 12
                    if (isValidExpiryMonth(s.subSequence(0, 2).toString())) {
                        // The rebuilt text replaces the field and the cursor goes to its end;
                        // because the watcher is detached, this setText does not start another
                        // pass.
                        val previousStr = s.toString()
                        val builder = StringBuilder()
                        var i = 0

                        previousStr.forEach { c ->
                            // Insert "/" at index 2
                            if (i == 2) builder.append("/")

                            builder.append(c)
                            i++
                        }
                        val finalString = builder.toString()
                        editText.setText(finalString)
                        editText.setSelection(finalString.length)

                    } else {
                        // An invalid month wipes the whole field rather than only the bad
                        // characters.
                        editText.text?.clear()
                    }
                }

            } else if (s.length == 5) {
                // e.g. 11/05
                val isValid = isValidExpiryMonth(s.subSequence(0, 2).toString())

                // Edits the Editable directly and drops only the month, so "13/25" becomes "/25".
                if (!isValid) {
                    s.replace(0, 2, "")
                }
            } else if (s.length == 3 && s[2] != '/') {
                // Possible valid months are from 01 to 12
                if (isValidExpiryMonth(s.subSequence(0, 2).toString())) {
                    // A third digit typed straight after a valid month is moved behind a new
                    // slash, so "112" becomes "11/2".
                    val previousStr = s.toString()
                    val builder = StringBuilder()
                    var i = 0

                    previousStr.forEach { c ->
                        // Insert "/" at index 2
                        if (i == 2) builder.append("/")

                        builder.append(c)
                        i++
                    }
                    val finalString = builder.toString()
                    editText.setText(finalString)
                    editText.setSelection(finalString.length)

                } else {
                    editText.text?.clear()
                }

            } else if (s.length < 3 && !isValidExpiryMonth(s.toString())) {
                // One or two characters that can't start a month, such as "2" or "13", clear the
                // field.
                editText.text?.clear()
            }

            // Set valid expiry month data
            val finalStr = editText.text.toString()
            // Reads the text back from the EditText, so the listener gets the result after any
            // rewrite or clear above.
            changeListener?.onResult(editText.id, finalStr)
            editText.addTextChangedListener(this)

        } else {
            if (s.isNotEmpty()) {
                // A zero char separator turns formatting off, and the raw text goes to the
                // listener unchanged.
                if (separator != '\u0000') {
                    val cardNumber: String = s.toString()
                    // Removes whitespace and every separator so regrouping always starts from bare
                    // digits; with separator '-', "1234-56" becomes "123456".
                    val digitsOnly: String =
                        Pattern.compile("\\s").matcher(cardNumber).replaceAll("").replace(separator.toString(), "")
                    if (editText?.id == ViewIds.et_add_card) {
                        // Needs a 3, then a 4 or 7, then at least one more digit, so "34" alone is
                        // not yet treated as Amex.
                        isAmex = Pattern.compile("^3[47][\\d]+").matcher(digitsOnly).matches()
                    }
                    var enteredCardNumber = ""

                    if (!TextUtils.isEmpty(digitsOnly) && !digitsOnly.contains(
                            separator.toString(),
                            true
                        )
                    ) {
                        // If no digits remain, enteredCardNumber stays empty and the field is
                        // cleared below.
                        enteredCardNumber = formatText(digitsOnly, groupSize, separator)
                    }

                    // Read before setText, which moves the cursor, so the user's position can be
                    // restored against the new text.
                    val selectionStart = editText?.selectionStart
                    editText?.removeTextChangedListener(this)

                    editText?.setText(enteredCardNumber)

                    val newLength: Int = enteredCardNumber.length
                    var okStart = selectionStart
                    // When the cursor was not at the end, it is nudged past a separator that
                    // appeared or disappeared at its position; otherwise it goes to the end.
                    if (okStart != newLength && newLength > 0) {
                        if (isAmex) {
                            // Positions 5 and 12 lie just after the separators in the Amex layout
                            // "dddd-dddddd-ddddd". Growing text moves the cursor one step right
                            // past the new separator, and shrinking text moves it one step left.
                            if (okStart == 5 || okStart == 12) {
                                if (newLength > previousLength)
                                    okStart = okStart!! + 1
                                else if (newLength < previousLength)
                                    okStart = okStart!! - 1
                            } else if (okStart == 15) {
                                okStart = newLength
                            }
                        } else if (okStart!! > 0 && okStart % groupSize == 0) {
                            if (newLength > previousLength) okStart = okStart!! + 1 else if (newLength < previousLength) okStart = okStart!! - 1
                        }

                        editText?.setSelection(okStart!!)
                    } else {
                        editText?.setSelection(editText.text.length)
                    }
                    editText?.addTextChangedListener(this)
                    // Stored only after formatting, so the next pass compares against what the
                    // field shows now.
                    previousLength = newLength
                    changeListener?.onResult(editText?.id, enteredCardNumber)
                } else {
                    val s1 = s.toString()
                    changeListener?.onResult(editText?.id, s1)
                }
            } else {
                // Reset so the first digit typed into the empty field counts as growth.
                previousLength = 0
                val s1 = s.toString()
                changeListener?.onResult(editText?.id, s1)
            }
        }
    }

    /**
     * Builds the grouped string digit by digit, adding a separator after each full group but never
     * after the last digit. Regular cards use groups of groupSize - 1: with groupSize 5 and '-',
     * "12345678" gives "1234-5678". Amex places separators after the 4th and 10th digits, so
     * "371234567890123" gives "3712-345678-90123".
     */
    private fun formatText(
        digitsOnly: String,
        groupSize: Int,
        separator: Char
    ): String {
        var enteredCardNumber = ""
        val inputDigitCount: Int = digitsOnly.length
        for (i in 0 until inputDigitCount) {
            enteredCardNumber += digitsOnly[i]

            if (isAmex) {
                if ((i + 1 == 4 || i + 1 == 10) && i + 1 != inputDigitCount) {
                    enteredCardNumber += separator
                }
            } else {
                if ((i + 1) % (groupSize - 1) == 0 && i + 1 != inputDigitCount) {
                    enteredCardNumber += separator
                }
            }
        }
        return enteredCardNumber
    }
}
