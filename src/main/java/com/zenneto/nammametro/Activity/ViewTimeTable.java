/*
 * Displays one timetable result passed in the intent under "timetable": station name, platform,
 * first and last train times, and a list of next trains. Sections whose data is missing are hidden
 * instead of being shown blank. An AppBarLayout offset listener switches between the expanded
 * title card and a collapsed toolbar title. The inner adapter and its holder render each
 * next-train time string into one RecyclerView row.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.TimeTableModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

/*********************************** ViewTimeTable.java ***************************************************/
/* 1. ViewTimeTable Class shows the Time Table passed in the intent and this class inherited from {AppCompatActivity}
 * 2. It contains Ui elements required for showing the station, platform, first train and last train of the Time Table
 * 3. A RecyclerView shows the list of next available trains
 ********************************************************************************************************************/

public class ViewTimeTable extends AppCompatActivity  {

    public Toolbar toolbar;
    public TextView firstTrainView;
    public TextView lastTrainView;
    public RecyclerView timeTableList;
    public TimeTableModel timeTable;
    public AppBarLayout appBarLayout;
    public TextView stationNameView;
    public TextView platformNumberView;
    public RelativeLayout titleCard;
    public LinearLayout nextTrainsLayout;
    public LinearLayout firstTrainLayout;
    public LinearLayout lastTrainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_view_time_table);

        toolbar = findViewById(R.id.toolbar);
        // Titles are cleared on both the toolbar and the collapsing layout, so nothing overlaps
        // the title card while it is expanded. The offset listener sets the title only when
        // collapsed.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout toolBarLayout = findViewById(R.id.toolbar_layout);
        toolBarLayout.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }



        appBarLayout = (AppBarLayout)findViewById(R.id.app_bar);
        titleCard = (RelativeLayout)findViewById(R.id.layout_title_card);
        firstTrainView = (TextView)findViewById(R.id.text_time_table_first_train);
        lastTrainView = (TextView)findViewById(R.id.text_time_table_last_train);
        timeTableList = (RecyclerView)findViewById(R.id.recyclerview_time_table);
        nextTrainsLayout = (LinearLayout)findViewById(R.id.layout_next_avail_trains);
        firstTrainLayout = (LinearLayout)findViewById(R.id.layout_first_train);
        lastTrainLayout = (LinearLayout)findViewById(R.id.layout_last_train);
        stationNameView = (TextView)findViewById(R.id.text_station_name);
        platformNumberView = (TextView)findViewById(R.id.platform_number);

        // The starting intent must carry a TimeTableModel under "timetable". Every section below
        // reads it without a null check.
        timeTable = (TimeTableModel)getIntent().getSerializableExtra("timetable");

        // Station name and platform are set only when non-empty; otherwise those views keep their
        // layout text.
        if(timeTable.getFromStation() != null && !timeTable.getFromStation().isEmpty()) {
            stationNameView.setText(timeTable.getFromStation());
        }

        if(timeTable.getPlatformNo() != null && !timeTable.getPlatformNo().isEmpty()) {
            // A one-character platform is left-padded with a zero: "2" shows as platformNo + "02",
            // while "12" is used as it is.
            platformNumberView.setText(UiTexts.platformNo + (timeTable.getPlatformNo().length() == 1 ? "0" + timeTable.getPlatformNo() : timeTable.getPlatformNo()));
        }

        // First and last train are checked only for null. An empty string still shows the row with
        // blank text, while null hides the whole row.
        if(timeTable.getFirstTrain() != null) {
            firstTrainView.setText(timeTable.getFirstTrain());
        } else {
            firstTrainLayout.setVisibility(View.GONE);
        }

        if(timeTable.getLastTrain() != null) {
            lastTrainView.setText(timeTable.getLastTrain());
        } else {
            lastTrainLayout.setVisibility(View.GONE);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded to minus the total scroll range
                // when fully collapsed. For example, with a range of 300, an offset of -300 gives
                // 300-300 = 0 and counts as collapsed, while -299 or anything above it counts as
                // expanded.
                if (Math.abs(verticalOffset)-appBarLayout.getTotalScrollRange() == 0)
                {
                    //  Collapsed
                    titleCard.setVisibility(View.GONE);
                    toolbar.setTitle(UiTexts.menuTimetable);
                }
                else
                {
                    //Expanded
                    titleCard.setVisibility(View.VISIBLE);
                    toolbar.setTitle("");
                }
            }
        });

        // The layout manager is set even when the list ends up hidden, so the RecyclerView always
        // has one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        timeTableList.setLayoutManager(linearLayoutManager);
        // The adapter is attached only when there is at least one next train; otherwise the whole
        // next-trains section is hidden.
        if(timeTable.getNextAvailTrains() != null && !timeTable.getNextAvailTrains().isEmpty()) {
            timeTableList.setAdapter(new TimeTableAdapter(timeTable.getNextAvailTrains()));
        } else {
            nextTrainsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling so the activity closes in any case.
        super.onBackPressed();
        this.finish();
    }

    /**
     * Adapter over the next-train time strings. It keeps the very list it is given, so later
     * changes to that list only show after a notify call.
     */
    public final class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder> {

        public ArrayList<String> trainTimes;

        public TimeTableAdapter(ArrayList<String> nextTrainTimes) {
            this.trainTimes = nextTrainTimes;
        }

        @Override
        public int getItemCount() {
            // The row count is the list size. The list must be non-null, which onCreate ensures by
            // attaching the adapter only for a non-empty list.
            return trainTimes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TimeTableViewHolder holder, int position) {
            holder.trainTimeView.setText(trainTimes.get(position));
        }

        @NonNull
        @Override
        public TimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself. The parent
            // is still passed so the row's layout params resolve against it.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_time_table, parent, false);
            return new TimeTableViewHolder(view);
        }

        /**
         * Holds the single TextView of a row, found once when the holder is created, so binding
         * only has to set the text.
         */
        public final class TimeTableViewHolder extends RecyclerView.ViewHolder {

            public TextView trainTimeView;

            public TimeTableViewHolder(View view) {
                super(view);
                trainTimeView = (TextView)view.findViewById(R.id.text_time_table_avail_trains);
            }

        }

    }

}
