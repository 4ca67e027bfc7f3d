/*
 * Screen that only shows the scra_earn layout; File_MainActivity opens it from the watch tile.
 */
package com.jalnotia.editphotoapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Earn_Point extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scra_earn);
    }
}
