/*
 * Shows the saved favourite locations as a vertical list and hands a tapped one back to
 * MainActivity. onCreate creates the database helper before initView, because initView reads the
 * favourites from it straight away into the favourites list that the adapter then displays. A tap
 * reads that row's speed and latlong from the adapter, sends them with type "fav" to a fresh
 * MainActivity and closes this screen. The back button only closes it.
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
import com.pelnolin.fakegps.adapter.FavouriteAdapter;
import com.pelnolin.fakegps.database.DatabaseHelper;
import com.pelnolin.fakegps.model.FavouriteModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class FavortorActivity extends AppCompatActivity {
    private RelativeLayout appBar;
    private ImageView btnBack;
    DatabaseHelper databaseHelper;
    /**
     * Filled once in initView and handed to the adapter, so rows appear in this list's order.
     */
    ArrayList<FavouriteModel> favourites = new ArrayList<>();
    FavouriteAdapter favouriteAdapter;
    private RecyclerView rvHistoryList;
    private TextView textTitle;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This layout is shared with the history screen, and only the title text set in initView
        // tells them apart.
        setContentView(R.layout.activity_histrory);
        // Must be created before initView runs, since initView queries it at once.
        this.databaseHelper = new DatabaseHelper(this);
        initView();
    }

    private void initView() {
        this.appBar = findViewById(R.id.app_bar);
        this.btnBack = findViewById(R.id.btn_back);
        this.textTitle = findViewById(R.id.text_title);
        this.textTitle.setText(getString(R.string.menu_favorite));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("F8B441E6BAA700C572FDACE9372DB2E4").build());
        this.rvHistoryList = findViewById(R.id.rv_history_list);
        try {
            // If the database read throws, the list stays empty and the screen still opens with no
            // rows. Reversing flips the order the helper returned, so rows A, B, C show as C, B,
            // A.
            this.favourites.addAll(this.databaseHelper.getFavourite());
            Collections.reverse(this.favourites);
        } catch (Exception e) {
        }
        this.favouriteAdapter = new FavouriteAdapter(this, this.favourites);
        // false keeps the items running top to bottom.
        this.rvHistoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.rvHistoryList.setAdapter(this.favouriteAdapter);
        this.favouriteAdapter.setClickListener(new FavouriteAdapter.ItemClickListener() {
            // i is the tapped position, used to fetch that row's values back from the adapter.
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(FavortorActivity.this, MainActivity.class);
                // MainActivity starts in a fresh task with nothing left under it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "fav");
                // Prefixing with an empty string turns whatever the adapter returns into text, so
                // MainActivity gets both values as strings.
                intent.putExtra("speed", "" + FavortorActivity.this.favouriteAdapter.getSpeed(i));
                intent.putExtra("latlong", "" + FavortorActivity.this.favouriteAdapter.getLatLong(i));
                FavortorActivity.this.startActivity(intent);
                // Closing here means this list is not left behind once MainActivity takes over.
                FavortorActivity.this.finish();
            }
        });
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FavortorActivity.this.finish();
            }
        });
    }
}
