/*
 * Lists stations in a RecyclerView, each row showing the station name and a small pie chart with
 * one equal slice per route colour. Rows come from item_station, whose chart and name views are
 * found and wrapped in an ItemStationBinding, failing at creation if either is missing. Clicks
 * depend on filterMode and selectedStationCode. In mode 2 with a selected code, the selected
 * station's row is greyed and unclickable, while the others are black and send clicks to
 * PaymentClickListener with code 1. Otherwise every row uses DelegatingClickListener kind 0, which
 * needs listener to be a QrTicketsStationSelectionActivity.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.PaymentClickListener;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

public final class StationsAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<StationsModel> stations;
    public Context context;
    public StationSelectionListener listener;
    /**
     * Compared with each row's station code in filter mode 2; null turns off the greying.
     */
    public String selectedStationCode;
    /**
     * Only the value 2 changes binding; as an int field it starts at 0.
     */
    public int filterMode;

    public interface StationSelectionListener {
    }

    public StationsAdapter(ArrayList<StationsModel> stations,
                           StationSelectionListener listener, Context context) {
        this.stations = stations;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station, parent, false);
        // i tracks the id being checked, so the exception below names the first view that was
        // missing.
        int i = R.id.pc_color;
        PieChartView pcColor = (PieChartView) ErrorLogger.findChildViewById(convertView, R.id.pc_color);
        if (pcColor != null) {
            i=R.id.tv_station_name;
            TextView tvStationName = (TextView) ErrorLogger.findChildViewById(convertView, R.id.tv_station_name);
            if (tvStationName != null) {
                com.airbnb.lottie.model.animatable.ItemStationBinding binding = new com.airbnb.lottie.model.animatable.ItemStationBinding(
                        (ConstraintLayout) convertView, (ConstraintLayout) convertView, pcColor, tvStationName);
                return new StationViewHolder(binding);
            }
        }
        // The message gives the missing view's full resource name rather than its numeric id.
        String missingId = "Missing required view with ID: ".concat(convertView.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StationViewHolder stationViewHolder = (StationViewHolder) holder;
        final StationsModel station = stations.get(position);

        ((TextView) stationViewHolder.binding.tvStationName).setText(AppUtils.getStationNameByCode(station.getStationCode()));
        List<String> routes = station.getRouteColor();
        PieChartView pieChartView = (PieChartView) stationViewHolder.binding.pcColor;
        ArrayList<lecho.lib.hellocharts.model.SliceValue> pieData = new ArrayList<>();
        float pGreen;
        // Each route gets 100 divided by the route count, so three routes give three slices of
        // about 33.3. Color.parseColor throws on a malformed colour string. An empty route list
        // gives a chart with no slices.
        for (String route : routes) {
            pGreen = 100f / ((float) routes.size());
            lecho.lib.hellocharts.model.SliceValue slice = new lecho.lib.hellocharts.model.SliceValue(pGreen, Color.parseColor(route));
            pieData.add(slice);
        }

        lecho.lib.hellocharts.model.PieChartData chardata = new lecho.lib.hellocharts.model.PieChartData(pieData);
        chardata.setSlicesSpacing(0);
        pieChartView.setPieChartData(chardata);
        pieChartView.setChartRotationEnabled(false);
        pieChartView.setInteractive(false);
        pieChartView.setChartRotation(90, false);
        pieChartView.setCircleFillRatio(200f);
        if (filterMode == 2
                && selectedStationCode != null) {
             // The matching station is greyed and made unclickable, while every other row gets
             // black text and a PaymentClickListener; setting a listener also makes a view
             // clickable on Android.
             if (selectedStationCode.equals(station.getStationCode())) {
                ((TextView) stationViewHolder.binding.tvStationName)
                        .setTextColor(context.getResources()
                        .getColor(R.color.colorMediumGrey));
                 ((ConstraintLayout) stationViewHolder.binding.stationRow).setClickable(false);
             } else {
                 ((ConstraintLayout) stationViewHolder.binding.stationRow).setClickable(true);
                 ((TextView) stationViewHolder.binding.tvStationName)
                         .setTextColor(context.getResources()
                                 .getColor(R.color.colorBlack));

                 ((ConstraintLayout) stationViewHolder.binding.stationRow).setOnClickListener(new PaymentClickListener(this,
                         1,station));
             }
        } else {
            ((ConstraintLayout) stationViewHolder.binding.stationRow).setOnClickListener(
                    new DelegatingClickListener(this, 0, station));
        }
    }

    @Override
    public Filter getFilter() { return null; }

    /**
     * Keeps the binding so onBindViewHolder reaches the chart, name and row views; the row root is
     * the item view.
     */
    public static final class StationViewHolder extends RecyclerView.ViewHolder {
        public final com.airbnb.lottie.model.animatable.ItemStationBinding binding;

        public StationViewHolder(com.airbnb.lottie.model.animatable.ItemStationBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
