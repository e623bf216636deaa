package com.brivatec.gremorelib.info;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The library's information page; its back button finishes it.
 */
public class WebInfoActivity extends AppCompatActivity {
}
