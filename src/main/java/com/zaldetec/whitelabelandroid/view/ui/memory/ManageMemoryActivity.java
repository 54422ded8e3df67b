/*
 * Activity that closes itself as soon as it is created, without showing any content.
 */
package com.zaldetec.whitelabelandroid.view.ui.memory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ManageMemoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

}
