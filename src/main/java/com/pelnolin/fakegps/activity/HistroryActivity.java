/*
 * Shows the stored history of locations as a vertical list and sends a tapped entry back to
 * MainActivity. onCreate sets up the database helper first, because initView immediately loads the
 * history rows from it into the histories list, which backs the adapter. Tapping a row packs its
 * speed and latlong, taken from the adapter, with type "history" into an intent for a fresh
 * MainActivity and finishes this screen. The back arrow and the system back key both just close
 * it.
 */
package com.pelnolin.fakegps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnolin.fakegps.R;
import com.pelnolin.fakegps.adapter.HistroyAdapter;
import com.pelnolin.fakegps.database.DatabaseHelper;
import com.pelnolin.fakegps.model.HistoryModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class HistroryActivity extends AppCompatActivity {
    private RelativeLayout appBar;
    private ImageView btnBack;
    DatabaseHelper databaseHelper;
    /**
     * Loaded once in initView. The adapter shows rows in this list's order.
     */
    ArrayList<HistoryModel> histories = new ArrayList<>();
    HistroyAdapter histroyAdapter;
    private RecyclerView rvHistoryList;
    private TextView textTitle;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the same layout as the favourites screen, and only the title set below differs.
        setContentView(R.layout.activity_histrory);
        this.databaseHelper = new DatabaseHelper(this);
        initView();
    }

    /**
     * Defers to the default back handling, which finishes this screen just like the back arrow.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initView() {
        this.appBar = findViewById(R.id.app_bar);
        this.btnBack = findViewById(R.id.btn_back);
        this.textTitle = findViewById(R.id.text_title);
        this.textTitle.setText(getString(R.string.menu_history));
        this.rvHistoryList = findViewById(R.id.rv_history_list);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("F8B441E6BAA700C572FDACE9372DB2E4").build());
        try {
            // A thrown database error leaves histories empty, and the screen shows an empty list
            // instead of failing. The reverse turns the returned order around, e.g. entries 1, 2,
            // 3 display as 3, 2, 1.
            this.histories.addAll(this.databaseHelper.getHistory());
            Collections.reverse(this.histories);
        } catch (Exception e) {
        }
        this.histroyAdapter = new HistroyAdapter(this, this.histories);
        this.rvHistoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.rvHistoryList.setAdapter(this.histroyAdapter);
        this.histroyAdapter.setClickListener(new HistroyAdapter.ItemClickListener() {
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(HistroryActivity.this, MainActivity.class);
                // MainActivity starts in a fresh task with nothing left under it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The type value lets MainActivity tell a history pick from a favourite pick,
                // which sends "fav".
                intent.putExtra("type", "history");
                // The empty-string prefix converts the adapter's values to strings before they go
                // into the extras.
                intent.putExtra("speed", "" + HistroryActivity.this.histroyAdapter.getSpeed(i));
                intent.putExtra("latlong", "" + HistroryActivity.this.histroyAdapter.getLatLong(i));
                HistroryActivity.this.startActivity(intent);
                // Finishing after the start keeps this list out of the way once MainActivity is
                // shown.
                HistroryActivity.this.finish();
            }
        });
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HistroryActivity.this.finish();
            }
        });
    }
}
