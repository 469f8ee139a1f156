package com.zenneto.nammametro.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenneto.nammametro.Adapters.StationAutoCompleteAdapter;

public final class FareInputWatcherSecond implements TextWatcher {
   public final FareCalculator calculator;

   public FareInputWatcherSecond(FareCalculator calculator) {
      this.calculator = calculator;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Empty text hides the fare list (INVISIBLE). Any other text sets a fresh adapter
      // on the destination input on every change.
      if (s.toString().length() == 0) {
         this.calculator.fareListLayout.setVisibility(View.INVISIBLE);
      } else {
         this.calculator.stationAdapter = new StationAutoCompleteAdapter(this.calculator, this.calculator.stationNames);
         this.calculator.destStationInput.setAdapter(this.calculator.stationAdapter);
      }

   }

   @Override
   public void afterTextChanged(Editable s) {
   }
}
