package com.dalsaza.nvjisuliulanqi.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
