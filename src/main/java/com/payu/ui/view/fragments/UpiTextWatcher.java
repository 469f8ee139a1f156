/*
 * Reacts to edits of the CheckoutFragment's input field by resetting and recomputing the UPI view
 * model's LiveData flags. For UPI payments it then filters the handle suggestions, and it finally
 * moves the cursor. beforeTextChanged stores the old text in the fragment's previousText and
 * afterTextChanged compares against it, so the two callbacks rely on the TextWatcher call order.
 * The first stage picks its rules from the payment flow state through PaymentStateMapping, and for
 * state case 1 it also uses the payment type. The suggestion stage filters either the already
 * filtered handles or the full upiHandles list, depending on how the new text relates to
 * previousText.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.payu.base.models.BnplOption;
import com.payu.base.models.EMIOption;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.ColorResources;
import com.payu.ui.DrawableResources;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentStateMapping;
import com.payu.ui.viewmodel.PaymentViewModel4;

import java.util.ArrayList;

public final class UpiTextWatcher implements TextWatcher {

    public final CheckoutFragment fragment;

    public UpiTextWatcher(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void afterTextChanged(Editable editableText) {
        // Without a UPI view model the state and suggestion stages are skipped, and only the
        // cursor step at the end runs.
        PaymentViewModel4 viewModel = fragment.upiViewModel;
        if (viewModel != null) {
            String input = String.valueOf(editableText);
            // Every edit first clears the selection, both in InternalConfig and in optionSelected,
            // disables proceed and shows the info text, so no option stays marked as selected once
            // the text changes.
            InternalConfig.INSTANCE.setPaymentOptionSelected(false);
            viewModel.optionSelected.setValue(Boolean.FALSE);
            viewModel.showInfoText.setValue(Boolean.TRUE);
            viewModel.isProceedEnabled.setValue(Boolean.FALSE);
            viewModel.showSupportedText.setValue(Boolean.FALSE);
            // hasPreviousInput is computed before lastInput is overwritten, so it records whether
            // any earlier input had already been stored.
            viewModel.hasPreviousInput = viewModel.lastInput != null;
            viewModel.lastInput = input;
            PaymentFlowState flowState = viewModel.paymentFlowState;
            PaymentState paymentState = flowState != null ? flowState.getPaymentState() : null;
            int stateCase;
            // A missing flow state or payment state maps to -1, which matches none of the cases
            // and leaves only the resets above in effect.
            if (paymentState == null) {
                stateCase = -1;
            } else {
                stateCase = PaymentStateMapping.$SwitchMap$com$payu$base$models$PaymentState[paymentState.ordinal()];
            }
            if (stateCase != 1) {
                if (stateCase != 2) {
                    if (stateCase != 3) {
                        // State case 4 hides the info text and enables proceed exactly when the
                        // input is a valid phone number.
                        if (stateCase == 4) {
                            viewModel.showInfoText.setValue(Boolean.FALSE);
                            viewModel.isProceedEnabled.setValue(Utils.INSTANCE.isValidPhoneNumber(input));
                        }
                    } else {
                        // State cases 2 and 3 follow the same rules when SI params are present.
                        // The input is valid when the result of t.d0 is non-empty, the
                        // supported-VPA text is shown in the 0065ff colour resource, and
                        // suggestions follow t.I(input, '@').
                        if (Utils.INSTANCE.getSIParams() != null) {
                            viewModel.isInputValid.setValue(kotlin.text.t.d0(input).toString().length() > 0);
                            viewModel.supportedText.setValue(
                                    viewModel.appContext.getString(StringResources.payu_vpa_supported_text));
                            viewModel.showSupportedText.setValue(Boolean.TRUE);
                            viewModel.supportedTextColor.setValue(ColorResources.payu_color_0065ff);
                            viewModel.showSuggestions.setValue(kotlin.text.t.I(input, '@'));
                        } else {
                            // Without SI params, state case 3 lets the result of t.I(input, '@')
                            // drive the info text, the validity flag and the suggestions. A valid
                            // phone number turns proceed on and sets isValidPhoneEntered.
                            viewModel.showInfoText.setValue(Boolean.FALSE);
                            if (kotlin.text.t.d0(input).toString().length() > 0) {
                                viewModel.errorText.setValue("");
                                viewModel.showInfoText.setValue(kotlin.text.t.I(input, '@'));
                                viewModel.isInputValid.setValue(kotlin.text.t.I(input, '@'));
                                viewModel.isNumberEntered.setValue(
                                        !kotlin.text.t.I(input, '@') && Utils.INSTANCE.isValidNumber(input));
                                viewModel.showSuggestions.setValue(kotlin.text.t.I(input, '@'));
                                if (Utils.INSTANCE.isValidPhoneNumber(input)) {
                                    viewModel.isProceedEnabled.setValue(Boolean.TRUE);
                                    viewModel.isValidPhoneEntered.setValue(Boolean.TRUE);
                                }
                            } else {
                                viewModel.isNumberEntered.setValue(Boolean.FALSE);
                            }
                            // isInputValid ends as the t.d0 length test whatever the branch above
                            // set, because this write comes last.
                            viewModel.showSuggestions.setValue(kotlin.text.t.I(input, '@'));
                            viewModel.isInputValid.setValue(kotlin.text.t.d0(input).toString().length() > 0);
                        }
                    }
                } else if (Utils.INSTANCE.getSIParams() != null) {
                    viewModel.isInputValid.setValue(kotlin.text.t.d0(input).toString().length() > 0);
                    viewModel.supportedText.setValue(
                            viewModel.appContext.getString(StringResources.payu_vpa_supported_text));
                    viewModel.showSupportedText.setValue(Boolean.TRUE);
                    viewModel.supportedTextColor.setValue(ColorResources.payu_color_0065ff);
                    viewModel.showSuggestions.setValue(kotlin.text.t.I(input, '@'));
                } else {
                    // Without SI params, state case 2 never reports a number: isNumberEntered is
                    // false on both paths, and proceed stays disabled from the reset.
                    viewModel.showInfoText.setValue(Boolean.FALSE);
                    if (kotlin.text.t.d0(input).toString().length() > 0) {
                        viewModel.errorText.setValue("");
                        viewModel.showInfoText.setValue(kotlin.text.t.I(input, '@'));
                        viewModel.isInputValid.setValue(kotlin.text.t.I(input, '@'));
                        viewModel.isNumberEntered.setValue(Boolean.FALSE);
                        viewModel.showSuggestions.setValue(kotlin.text.t.I(input, '@'));
                    } else {
                        viewModel.isNumberEntered.setValue(Boolean.FALSE);
                    }
                    viewModel.showSuggestions.setValue(kotlin.text.t.I(input, '@'));
                    viewModel.isInputValid.setValue(kotlin.text.t.d0(input).toString().length() > 0);
                }
            } else {
                // State case 1 branches on the payment type through PaymentStateMapping's type
                // table, and a null type gives -1, which does nothing.
                PaymentType paymentType = viewModel.paymentType;
                int typeCase = -1;
                if (paymentType != null) {
                    typeCase = PaymentStateMapping.$SwitchMap$com$payu$base$models$PaymentType[paymentType.ordinal()];
                }
                if (typeCase != 1) {
                    if (typeCase != 2) {
                        if (typeCase != 3) {
                            // Type case 4 verifies eligibility only for a BnplOption whose
                            // isEligible is non-null, and it passes that flag along with the raw
                            // input.
                            if (typeCase == 4) {
                                PaymentOption selectedOption = viewModel.selectedPaymentOption;
                                BnplOption bnplOption;
                                if (selectedOption instanceof BnplOption) {
                                    bnplOption = (BnplOption) selectedOption;
                                } else {
                                    bnplOption = null;
                                }
                                if (bnplOption != null) {
                                    Boolean isEligible = bnplOption.isEligible();
                                    if (isEligible != null) {
                                        viewModel.verifyEligibility(bnplOption, input, isEligible);
                                    }
                                }
                            }
                        } else {
                            // Type case 3 checks eligibility against the first entry of
                            // paymentOptionList, and only when that entry is an EMIOption.
                            ArrayList optionList = viewModel.paymentOptionList;
                            PaymentOption firstOption;
                            if (optionList != null) {
                                firstOption = (PaymentOption) optionList.get(0);
                            } else {
                                firstOption = null;
                            }
                            EMIOption emiOption;
                            if (firstOption instanceof EMIOption) {
                                emiOption = (EMIOption) firstOption;
                            } else {
                                emiOption = null;
                            }
                            if (emiOption != null) {
                                viewModel.verifyEligibility(emiOption, input, emiOption.isEligible());
                            }
                        }
                    } else {
                        // Type case 2 keeps suggestions and the info text off. Validity is set
                        // from the negated t.I(input, '@') while the input is non-empty, but the
                        // last write replaces it with isValidPhoneNumber.
                        viewModel.showInfoText.setValue(Boolean.FALSE);
                        if (kotlin.text.t.d0(input).toString().length() > 0) {
                            viewModel.errorText.setValue("");
                            viewModel.showInfoText.setValue(Boolean.FALSE);
                            viewModel.isInputValid.setValue(!kotlin.text.t.I(input, '@'));
                            viewModel.isNumberEntered.setValue(
                                    !kotlin.text.t.I(input, '@') && Utils.INSTANCE.isValidNumber(input));
                            viewModel.showSuggestions.setValue(Boolean.FALSE);
                            if (Utils.INSTANCE.isValidPhoneNumber(input)) {
                                viewModel.isProceedEnabled.setValue(Boolean.TRUE);
                                viewModel.isValidPhoneEntered.setValue(Boolean.TRUE);
                            }
                        } else {
                            viewModel.isNumberEntered.setValue(Boolean.FALSE);
                        }
                        viewModel.showSuggestions.setValue(Boolean.FALSE);
                        viewModel.isInputValid.setValue(Utils.INSTANCE.isValidPhoneNumber(input));
                    }
                } else {
                    // Type case 1 updates only validity, taking it from isValidPhoneNumber.
                    viewModel.isInputValid.setValue(Utils.INSTANCE.isValidPhoneNumber(input));
                }
            }
        }
        CheckoutFragment checkoutFragment = this.fragment;
        PaymentViewModel4 currentViewModel = checkoutFragment.upiViewModel;
        // The suggestion stage applies only to plain UPI, and it resets the input background and
        // stroke colour on every edit.
        if ((currentViewModel != null ? currentViewModel.paymentType : null) == PaymentType.UPI) {
            View inputLayout = checkoutFragment.inputLayout;
            if (inputLayout != null) {
                inputLayout.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext);
            }
            ViewUtils.INSTANCE.updateStrokeColor(this.fragment.requireContext(), this.fragment.inputLayout,
                    ColorResources.payu_color_338f9dbd);
            PaymentViewModel4 suggestionViewModel = this.fragment.upiViewModel;
            if (suggestionViewModel != null) {
                String input = String.valueOf(editableText);
                String previousInput = this.fragment.previousText;
                int atIndex = kotlin.text.t.P(input, '@', 0, 6);
                // Filtering runs only when t.H reports "@" in the input; otherwise filteredHandles
                // is left unchanged.
                if (kotlin.text.t.H(input, "@", false)) {
                    // Filter the UPI handle suggestions by the text after '@'
                    ArrayList<String> matches = new ArrayList<>();
                    int handleStart = kotlin.text.t.P(input, '@', 0, 6);
                    if (kotlin.text.t.H(input, "@", false)) {
                        String handle = input.substring(handleStart);
                        // The search narrows the previous matches in filteredHandles only when the
                        // input is no shorter than previousText, passes p.F against it, and
                        // previousText passes t.H for "@". Otherwise it restarts from the full
                        // upiHandles list, so shortening the text can bring back handles that were
                        // dropped earlier.
                        if (input.length() >= previousInput.length() && kotlin.text.p.F(input, previousInput, false)
                                && kotlin.text.t.H(previousInput, "@", false)) {
                            for (String candidate : (ArrayList<String>) suggestionViewModel.filteredHandles) {
                                if (kotlin.text.p.F(candidate, handle, false)) {
                                    matches.add(candidate);
                                }
                            }
                        } else {
                            for (String candidate : (ArrayList<String>) suggestionViewModel.upiHandles) {
                                if (kotlin.text.p.F(candidate, handle, false)) {
                                    matches.add(candidate);
                                }
                            }
                        }
                    }
                    // Matches are copied into filteredHandles in place only after the loop,
                    // because the loop may iterate over filteredHandles itself. Clearing it
                    // earlier would drop the candidates being filtered.
                    suggestionViewModel.filteredHandles.clear();
                    suggestionViewModel.filteredHandles.addAll(matches);
                    suggestionViewModel.showSuggestions.setValue(matches.size() > 0);
                    // When the text from atIndex onward equals one of the matches, selectVpa
                    // receives the whole input. The cursor is then moved to the end if the edit
                    // appended one character to previousText or if the input passes p.F against
                    // previousText.
                    if (matches.contains(input.subSequence(atIndex, input.length()).toString())) {
                        suggestionViewModel.selectVpa(input);
                        if (input.subSequence(0, input.length() - 1).toString().equals(previousInput)
                                || kotlin.text.p.F(input, previousInput, false)) {
                            suggestionViewModel.cursorPosition.setValue(input.length());
                        }
                    }
                }
            }
        }
        CheckoutFragment selectionFragment = this.fragment;
        String text = String.valueOf(editableText);
        // Keep the cursor at the end when a single character was appended
        if (text.length() != 0 && text.subSequence(0, text.length() - 1).toString().equals(selectionFragment.previousText)) {
            EditText editText = selectionFragment.inputEditText;
            if (editText != null) {
                editText.setSelection(text.length());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs before each change and is the only place in this watcher that writes previousText,
        // and afterTextChanged relies on it holding the text as it was before the edit.
        this.fragment.previousText = String.valueOf(charSequence);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
