package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background {@link Runnable} that parses the "7" JSON payload and stores a
 * single {@link PassesModel} carrying the ID dropdown lists in English and
 * Kannada in {@link QrPassActivity}.
 */
public final class PassDropDownLoader implements Runnable {

  /**
   * Any missing key or malformed JSON reports the error and leaves passesList as it was.
   */
  @Override
  public final void run() {
    ArrayList<PassTicketModel> passTickets = QrPassActivity.passTickets;
    try {
      Gson        gson        = new Gson();
      String      jsonString  = ApplicationClass.configStore.getConfigJson("7");
      // The payload needs a "userDropDown" object holding the arrays "dropDownEng" and
      // "dropDownkan"; the second key uses a lowercase k.
      JSONObject  rootObj     = new JSONObject(jsonString).getJSONObject("userDropDown");

      ArrayList<String> englishIds = new ArrayList<String>();
      ArrayList<String> kannadaIds = new ArrayList<String>();

      JSONArray engJsonArray = rootObj.getJSONArray("dropDownEng");
      JSONArray kanJsonArray = rootObj.getJSONArray("dropDownkan");

      // Entries keep their array order. The two lists are not checked for equal length.
      for (int engIndex = 0; engIndex < engJsonArray.length(); engIndex++) {
        englishIds.add(engJsonArray.getString(engIndex));
      }
      for (int kanIndex = 0; kanIndex < kanJsonArray.length(); kanIndex++) {
        kannadaIds.add(kanJsonArray.getString(kanIndex));
      }

      PassesModel passesModel = new PassesModel();
      passesModel.setIdDropDownEng(englishIds);
      passesModel.setIdDropDownKan(kannadaIds);

      // Replace the list with one holding exactly this entry.
      QrPassActivity.passesList = new ArrayList<>();
      QrPassActivity.passesList.add(passesModel);

    } catch (Exception e) {
      ErrorLogger.report();
    }
  }
}
