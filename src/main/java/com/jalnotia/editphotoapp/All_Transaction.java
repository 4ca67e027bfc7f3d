/*
 * Confirmation screen that plays an animated GIF and leads back to File_MainActivity through
 * either the Home card or Back. In both cases it finishes itself, so it is not left on the back
 * stack.
 */
package com.jalnotia.editphotoapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

public class All_Transaction extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_transaction);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.statusbar));
        }
        CardView Home = findViewById(R.id.home);
        ImageView splImage1 = findViewById(R.id.img);
        Glide.with(this).load("file:///android_asset/sucess.gif").into(splImage1);
        Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(All_Transaction.this, File_MainActivity.class));
                // finish removes this screen so it is not left underneath the new main screen.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it starts File_MainActivity and finishes this screen.
        startActivity(new Intent(All_Transaction.this, File_MainActivity.class));
        finish();
    }
}
