/*
 * Restyles the withdrawal amount field after each edit. Non-blank text is shown at size 30 in
 * bold, with iconImage visible. Blank text reverts to size 14 normal and also resets fee-related
 * state on the activity.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.binding.SearchFormBinding2

class TixianAmountWatcher(
    private val binding: SearchFormBinding2,
    private val act: AccountTixianAct
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // No-op
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        val editText = binding.etTixianAmount
        // This reads the field itself rather than s, and trims it. So input made only of spaces
        // counts as empty.
        val text = editText.text.trim()
        if (!TextUtils.isEmpty(text.toString())) {
            binding.etTixianAmount.textSize = 30f
            binding.etTixianAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.iconImage.visibility = View.VISIBLE
            return
        }

        binding.etTixianAmount.textSize = 14f
        binding.etTixianAmount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used below for the
        // labels.
        binding.iconImage.visibility = View.INVISIBLE
        // Clearing cashFee and hiding labelFour and labelFive happens only on the blank path.
        // Non-blank edits leave those values untouched.
        act.cashFee = ""
        act.dataBinding.labelFour.visibility = View.GONE
        act.dataBinding.labelFive.visibility = View.GONE
    }
}
