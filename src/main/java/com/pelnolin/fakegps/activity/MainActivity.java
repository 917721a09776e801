package com.pelnolin.fakegps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnolin.fakegps.R;

/**
 * The start screen. It opens the history and favourites lists, and shows the location and speed
 * that a tapped row of either list hands back as the string extras "latlong" and "speed".
 */
public class MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_history).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HistroryActivity.class));
            }
        });
        findViewById(R.id.btn_favorite).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FavortorActivity.class));
            }
        });
        String latlong = getIntent().getStringExtra("latlong");
        if (latlong != null) {
            ((TextView) findViewById(R.id.text_location)).setText(latlong + "\n" + getIntent().getStringExtra("speed"));
        }
    }
}
