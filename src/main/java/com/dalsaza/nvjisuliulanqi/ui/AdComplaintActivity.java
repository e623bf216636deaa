/*
 * Collects an ad complaint made of a description, a contact and up to five picked images. The
 * images appear as a grid of square thumbnails, followed by an add tile while there is room.
 * onCreate works out the tile size, builds the tip text with styled spans, registers the media
 * picker and attaches one text watcher to both fields. refreshImageGrid rebuilds the grid and
 * count label from selectedImages, and updateSubmitButton dims the submit button according to
 * isFormValid. selectedImages is the shared state: selectedUris names the same list, and each
 * delete button is given its thumbnail's index in it.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityAdComplaintBinding;
import util.SheetWindowHelper;
import app.dialog.PolicyTextSpan;

import java.util.ArrayList;

public class AdComplaintActivity extends BaseActivity {
    public ActivityAdComplaintBinding binding;

    /**
     * Picked images in display order. Its size sets the five-image limit, the count label and one
     * of the three conditions in isFormValid.
     */
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * One view per entry of selectedImages, in the same order. Each refreshImageGrid clears and
     * refills it.
     */
    public final ArrayList<ImageView> imageViews = new ArrayList<>();
    /** The picked images under the name the picker result uses (the same list). */
    public final ArrayList<Uri> selectedUris = selectedImages;
    /** Byte size of each picked image, by the same index as selectedImages. */
    public final ArrayList<Long> selectedSizes = new ArrayList<>();
    /**
     * Side length in pixels of every grid tile. It is computed once in onCreate and reused for
     * both thumbnails and the add tile.
     */
    public int imageSize;
    public boolean submitEnabled = false;

    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SheetWindowHelper.applyStatusBarStyle(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyTopBarInsets(binding.layoutHeader);
        binding.layoutHeader.setTitle(R.string.ad_complaint_title);
        binding.layoutHeader.setOnBackClickListener(new AdComplaintClickListener(this, 0));

        // Four thumbnails per row, leaving room for the page padding and the item margins.
        float density = getResources().getDisplayMetrics().density;
        int pad16 = Math.round(16 * density);
        int gap4 = Math.round(4 * density);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width left after 16dp padding on both sides and a 4dp margin on each side of four
        // tiles (eight margins) is split four ways. For example, 1080px at density 3 gives (1080 -
        // 96 - 96) / 4 = 222px. The eight margins must match the 4dp margins set in
        // refreshImageGrid.
        imageSize = (screenWidth - pad16 * 2 - gap4 * 8) / 4;
        // On a screen too narrow for the formula the result is zero or negative, so a fixed 72dp
        // tile is used instead (216px at density 3).
        if (imageSize <= 0) {
            imageSize = Math.round(72 * density);
        }

        String tipText = getString(R.string.ad_complaint_tip);
        String tutorialText = getString(R.string.ad_complaint_tutorial);
        String fullText = tipText + tutorialText;
        SpannableString spannable = new SpannableString(fullText);

        int accentColor = ContextCompat.getColor(this, R.color.nova_peach);
        int mintColor = ContextCompat.getColor(this, R.color.nova_mint_deep);

        String accentPart = "完整显示商家名称和商家客服电话";
        // The phrase is searched for in the combined text. If the tip resource does not contain
        // it, indexOf returns -1 and the accent spans are skipped rather than throwing.
        int accentStart = fullText.indexOf(accentPart);
        if (accentStart >= 0) {
            int accentEnd = accentStart + accentPart.length();
            spannable.setSpan(new ForegroundColorSpan(accentColor),
                    accentStart, accentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    accentStart, accentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The tutorial part starts right after the tip, so these four spans cover exactly the
        // appended tutorial text, whatever its length.
        int tutorialStart = tipText.length();
        int tutorialEnd = fullText.length();
        spannable.setSpan(new ForegroundColorSpan(mintColor),
                tutorialStart, tutorialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                tutorialStart, tutorialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(),
                tutorialStart, tutorialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PolicyTextSpan(this, 2),
                tutorialStart, tutorialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAdTip.setText(spannable);
        // LinkMovementMethod is what routes taps on the text to its clickable spans. The
        // transparent highlight stops a pressed span from being painted with a selection color.
        binding.tvAdTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAdTip.setHighlightColor(Color.TRANSPARENT);

        // This is registered inside onCreate because AndroidX only accepts result registrations
        // before the activity reaches the started state.
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new androidx.camera.camera2.internal.compat.workaround.ResultDispatcher(this));

        // One watcher instance is shared by both fields, so an edit to either one reaches the same
        // handler.
        SearchTextWatcher formListener = new SearchTextWatcher(
                new ActivityTaskRunnable(this, 0), 0);
        binding.etAdDesc.addTextChangedListener(formListener);
        binding.etAdContact.addTextChangedListener(formListener);

        binding.btnAdSubmit.setOnClickListener(new AdComplaintClickListener(this, 1));

        // Building the grid from the still-empty list shows only the add tile. On a fresh page
        // isFormValid is false, so the button starts at half opacity.
        refreshImageGrid();
        updateSubmitButton();
        // Posting to the root view queues the runnable on the main message queue, so it runs after
        // onCreate has returned.
        binding.getRoot().post(new ActivityTaskRunnable(this, 1));
    }

    /**
     * Rebuilds the whole grid rather than patching it, so tile order, the indices given to the
     * delete buttons and the count label all match the current list.
     */
    public final void refreshImageGrid() {
        GridLayout grid = binding.gridUpload;
        grid.removeAllViews();
        imageViews.clear();

        float density = getResources().getDisplayMetrics().density;

        for (int i = 0; i < selectedImages.size(); i++) {
            // Each delete button is given its tile's index when the grid is built. That index only
            // stays in step with selectedImages if the grid is rebuilt after every change to the
            // list.
            final int index = i;
            Uri uri = selectedImages.get(i);

            FrameLayout itemFrame = new FrameLayout(this);
            itemFrame.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_mint_soft_r12));

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            itemFrame.addView(imageView, imageParams);
            imageViews.add(imageView);

            // CenterCrop runs before RoundedCorners, so the 12dp rounding is applied to the
            // already cropped square.
            Glide.with(this).load(uri)
                    .transform(new CenterCrop(), new RoundedCorners(Math.round(12 * density)))
                    .into(imageView);

            float deleteSizeDp = 20;
            int deleteSizePx = Math.round(deleteSizeDp * density);
            float deleteInsetDp = 4;
            int deleteInsetPx = Math.round(deleteInsetDp * density);

            ImageView deleteButton = new ImageView(this);
            deleteButton.setImageResource(R.drawable.ic_close);
            deleteButton.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.white)));
            deleteButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_circle_ink));
            deleteButton.setPadding(deleteInsetPx, deleteInsetPx,
                    deleteInsetPx, deleteInsetPx);
            deleteButton.setContentDescription(getString(R.string.delete));

            FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(
                    deleteSizePx, deleteSizePx);
            // The 20dp close button sits in the top end corner, 4dp from the top and end edges,
            // with 4dp of padding around its icon.
            deleteParams.gravity = Gravity.TOP | Gravity.END;
            deleteParams.setMargins(0, deleteInsetPx, deleteInsetPx, 0);
            deleteButton.setLayoutParams(deleteParams);
            deleteButton.setOnClickListener(new AdImageRemoveListener(this, index));
            itemFrame.addView(deleteButton);

            GridLayout.LayoutParams itemParams = new GridLayout.LayoutParams();
            itemParams.width = imageSize;
            itemParams.height = imageSize;
            itemParams.setMargins(Math.round(4 * density), Math.round(4 * density),
                    Math.round(4 * density), Math.round(4 * density));
            itemFrame.setLayoutParams(itemParams);
            grid.addView(itemFrame);
        }

        // Up to five images; the "add" tile is shown while there is room left.
        if (selectedImages.size() < 5) {
            FrameLayout addItem = new FrameLayout(this);
            addItem.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dashed));

            float addIconSizeDp = 24;
            int addIconSizePx = Math.round(addIconSizeDp * density);
            ImageView addIcon = new ImageView(this);
            addIcon.setImageResource(R.drawable.ic_plus);
            addIcon.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.text_secondary)));
            addIcon.setContentDescription(getString(R.string.ad_upload));

            FrameLayout.LayoutParams addIconParams = new FrameLayout.LayoutParams(
                    addIconSizePx, addIconSizePx);
            addIconParams.gravity = Gravity.CENTER;
            addIcon.setLayoutParams(addIconParams);
            addItem.addView(addIcon);
            // The add tile uses code 2 of AdComplaintClickListener, alongside back (0) and submit
            // (1).
            addItem.setOnClickListener(new AdComplaintClickListener(this, 2));

            GridLayout.LayoutParams addParams = new GridLayout.LayoutParams();
            addParams.width = imageSize;
            addParams.height = imageSize;
            addParams.setMargins(Math.round(4 * density), Math.round(4 * density),
                    Math.round(4 * density), Math.round(4 * density));
            addItem.setLayoutParams(addParams);
            grid.addView(addItem);
        }

        // The count is formatted from the list size even when it is zero, so the label always
        // matches the grid just built.
        binding.tvUploadCount.setText(getString(R.string.ad_upload_count, selectedImages.size()));
    }

    /** Rebuilds the grid after the picker added an image (the picker result's name). */
    public final void refreshAttachmentList() {
        refreshImageGrid();
    }

    /** After an image was added: the count is shown by the grid, so this updates the button. */
    public final void updateAttachmentCount() {
        updateSubmitButton();
    }

    public final void updateSubmitButton() {
        boolean valid = isFormValid();
        // Only the opacity changes: 1.0 when the form is valid, 0.5 otherwise.
        binding.btnAdSubmit.setAlpha(valid ? 1.0f : 0.5f);
    }

    public final boolean isFormValid() {
        // Trimming means text made only of spaces counts as empty. The form needs a description, a
        // contact and at least one image.
        String desc = binding.etAdDesc.getText().toString().trim();
        String contact = binding.etAdContact.getText().toString().trim();
        return !desc.isEmpty() && !contact.isEmpty() && !selectedImages.isEmpty();
    }
}
