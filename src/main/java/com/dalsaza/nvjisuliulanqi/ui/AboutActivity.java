/*
 * Builds a static about page: it inflates the view binding, styles the status bar and header,
 * fills the version label, and sets up five clickable rows the same way. The header back button
 * and four of the rows share AboutClickListener, each with its own int code from 0 to 4, while the
 * feedback row uses InfoActivityClickListener. Each time the page resumes, it calls
 * OutNativeProcessor with the ad container and the "about" tag.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityAboutBinding;
import util.SheetWindowHelper;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class AboutActivity extends BaseActivity {
    public ActivityAboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The second argument is true only when the app is not in night mode.
        SheetWindowHelper.applyStatusBarStyle(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyTopBarInsets(binding.layoutHeader);
        binding.layoutHeader.setTitle(R.string.about_title);
        binding.layoutHeader.setOnBackClickListener(new AboutClickListener(this, 0));

        // The version shown is the fixed literal "O5.0" put into the about_version format string,
        // not a value read from the installed package.
        binding.tvAboutVersion.setText(getString(R.string.about_version, "O5.0"));

        // Each row: icon with its tint and white background, title, then the row's click action.
        int rowIconBg = ContextCompat.getColor(this, R.color.white);
        binding.rowFeedback.setIcon(R.drawable.ic_about_feedback,
                ContextCompat.getColor(this, R.color.about_feedback), rowIconBg);
        binding.rowFeedback.title.setText(R.string.about_feedback);
        binding.rowFeedback.refresh();
        // Feedback is the only row with a different listener class. Every other action passes a
        // different int to AboutClickListener, so a new row needs a code that is not already used.
        binding.rowFeedback.setRowOnClickListener(new InfoActivityClickListener(this, 0));

        binding.rowTerms.setIcon(R.drawable.ic_about_terms,
                ContextCompat.getColor(this, R.color.about_terms), rowIconBg);
        binding.rowTerms.title.setText(R.string.about_terms);
        binding.rowTerms.refresh();
        binding.rowTerms.setRowOnClickListener(new AboutClickListener(this, 1));

        binding.rowPrivacy.setIcon(R.drawable.ic_about_privacy,
                ContextCompat.getColor(this, R.color.about_privacy), rowIconBg);
        binding.rowPrivacy.title.setText(R.string.about_privacy);
        binding.rowPrivacy.refresh();
        binding.rowPrivacy.setRowOnClickListener(new AboutClickListener(this, 2));

        binding.rowCollected.setIcon(R.drawable.ic_about_collected,
                ContextCompat.getColor(this, R.color.about_collected), rowIconBg);
        binding.rowCollected.title.setText(R.string.about_collected);
        binding.rowCollected.refresh();
        binding.rowCollected.setRowOnClickListener(new AboutClickListener(this, 3));

        binding.rowShared.setIcon(R.drawable.ic_about_shared,
                ContextCompat.getColor(this, R.color.about_shared), rowIconBg);
        binding.rowShared.title.setText(R.string.about_shared);
        binding.rowShared.refresh();
        binding.rowShared.setRowOnClickListener(new AboutClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs in onResume rather than onCreate, so the call repeats each time the page comes
        // back to the foreground. It relies on onCreate having already set binding.
        OutNativeProcessor.showNativeAd(AboutActivity.this, binding.adContainer, "about");
    }
}
