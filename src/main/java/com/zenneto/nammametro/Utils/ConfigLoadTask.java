/*
 * Runnable that reapplies stored preference overrides to AppConfig on whichever thread runs it,
 * ignoring whether any were found.
 */
package com.zenneto.nammametro.Utils;

import com.zenneto.nammametro.Models.StationsModel;

import java.util.ArrayList;

public final class ConfigLoadTask implements Runnable
{
    @Override
    public final void run()
    {
        ArrayList<StationsModel> stationList = ApplicationClass.stationsList;
        AppConfig.loadConfig();
    }
}
