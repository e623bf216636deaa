/*
 * Shows either the privacy-policy consent dialog or the follow-up retention dialog, fixed by style
 * at construction. inflateBinding inflates the layout for that style, checks its required child
 * views and returns the matching binding type. bindViews later casts this.binding back to that
 * same type, so both methods must branch on style the same way. In each style bindViews attaches
 * click listeners whose action codes mean agree or decline, adds clickable spans that route
 * policy-link taps to the callback, and sizes the window. The policy style can also load a native
 * ad into its ad container.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dialog.DialogBase;
import bindings.PolicyDialogBinding;
import bindings.RetentionDialogBinding;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.ScreenUtils;

import config.AdSwitches;

public final class PolicyDialog extends DialogBase {

    // 0: policy dialog, otherwise: retention dialog
    public final int style;
    /**
     * Receives agree, decline and policy-link events from the listeners and spans; every one of
     * them checks it for null first, so it may be null.
     */
    public final IPolicyDialogCallback callback;
    /**
     * Source of string and color resources and host of the native ad; PolicyDialogClickListener
     * also uses it as the context of the retention dialog it creates.
     */
    public final Activity activity;

    public PolicyDialog(Context context, IPolicyDialogCallback policyDialogCallback, Activity activity, int style) {
        super(context);
        this.style = style;
        this.callback = policyDialogCallback;
        this.activity = activity;
    }


    @Override
    public final ViewBinding inflateBinding() {

        int i;
        // Any style other than 0 takes the retention layout, so only style 0 yields a
        // PolicyDialogBinding.
        switch (style){
            case 0: {
                View view = this.getLayoutInflater().inflate(R.layout.dialog_policy_v3, null, false);
                // As in the retention branch, i tracks the last ID looked up so the exception at
                // the end of this branch names the view that was missing.
                i = R.id.a1j;
                NestedScrollView scrollView = ViewBindings.findChildViewById(view, i);
                if (scrollView != null) {
                    i = R.id.ad_container;
                    FrameLayout adContainer = ViewBindings.findChildViewById(view, i);
                    if (adContainer != null) {
                        i = R.id.btn_agree;
                        LinearLayout btnAgree = ViewBindings.findChildViewById(view, i);
                        if (btnAgree != null) {
                            i = R.id.btn_cancel;
                            TextView btnCancel = ViewBindings.findChildViewById(view, i);
                            if (btnCancel != null) {
                                i = R.id.dz1;
                                LinearLayout dz1Layout = ViewBindings.findChildViewById(view, i);
                                if (dz1Layout != null) {
                                    i = R.id.l48;
                                    ConstraintLayout l48Layout = ViewBindings.findChildViewById(view, i);
                                    if (l48Layout != null) {
                                        i = R.id.ocz;
                                        TextView oczText = ViewBindings.findChildViewById(view, i);
                                        if (oczText != null) {
                                            i = R.id.ocz1;
                                            TextView ocz1Text = ViewBindings.findChildViewById(view, i);
                                            if (ocz1Text != null) {
                                                i = R.id.ref_text2;
                                                TextView refText2 = ViewBindings.findChildViewById(view, i);
                                                if (refText2 != null) {
                                                    i = R.id.ref_text3;
                                                    TextView refText3 = ViewBindings.findChildViewById(view, i);
                                                    if (refText3 != null) {
                                                        i = R.id.ske;
                                                        LinearLayout skeLayout = ViewBindings.findChildViewById(view, i);
                                                        if (skeLayout != null) {
                                                            i = R.id.tv_desc;
                                                            TextView tvDesc = ViewBindings.findChildViewById(view, i);
                                                            if (tvDesc != null) {
                                                                i = R.id.tv_title;
                                                                TextView tvTitle = ViewBindings.findChildViewById(view, i);
                                                                if (tvTitle != null) {
                                                                    // Thirteen views must exist; the binding keeps the
                                                                    // root plus the ad container, agree, cancel,
                                                                    // description and title views.
                                                                    return new PolicyDialogBinding((ConstraintLayout) view, adContainer, btnAgree, btnCancel, tvDesc, tvTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            default: {
                View view = this.getLayoutInflater().inflate(R.layout.dialog_retention_v3, null, false);
                i = R.id.btn_agree;
                // In the retention layout btn_agree is looked up as a TextView, whereas the policy
                // branch reads the same ID as a LinearLayout.
                TextView btnAgree = ViewBindings.findChildViewById(view, i);
                if (btnAgree != null) {
                    i = R.id.btn_exit;
                    TextView btnExit = ViewBindings.findChildViewById(view, i);
                    if (btnExit != null) {
                        i = R.id.tv_content;
                        TextView tvContent = ViewBindings.findChildViewById(view, i);
                        if (tvContent != null) {
                            i = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(view, i);
                            if (tvTitle != null) {
                                // Four views must exist; the binding holds the root plus the
                                // agree, exit and content views.
                                return new RetentionDialogBinding((ConstraintLayout) view, btnAgree, btnExit, tvContent);
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
        }

    @Override
    public final void onAttachedToWindow(){
        // Both branches run the same two calls in the same order: the superclass hook first, then
        // attachBinding.
        switch (style){
            case 0:
                super.onAttachedToWindow();
                attachBinding();
                break;
            default:
                super.onAttachedToWindow();
                attachBinding();
        }
    }

    @Override
    public final void bindViews() {

        switch (style){
            case 0:
                // This cast is valid only because style 0 made inflateBinding return a
                // PolicyDialogBinding.
                PolicyDialogBinding binding = (PolicyDialogBinding) this.binding;
                // Agree uses action 0 and cancel action 1; PolicyDialogClickListener treats any
                // non-zero code as a decline.
                binding.btnAgree.setOnClickListener(new PolicyDialogClickListener(this, 0));
                binding.btnCancel.setOnClickListener(new PolicyDialogClickListener(this, 1));
                // setMovementMethod makes the TextView focusable, so focus is switched off again
                // right after.
                binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                binding.tvTitle.setFocusable(false);
                String title="欢迎使用"+ AppUtils.getAppName();
                SpannableString titleText = new SpannableString(title);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#21C894"));
                // The prefix 欢迎使用 is four characters, so the span from index 4 to the end colors
                // only the app name; e.g. a 3-character name gives a title of length 7 and a span
                // over 4..7.
                titleText.setSpan(span, 4, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(titleText);
                SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.str_desc_policy));
                // Offsets index into the str_desc_policy text: characters 10 to 17 open the user
                // policy (kind 0) and 19 to 24 the privacy policy (kind 1). They must match that
                // string's wording, and setSpan throws IndexOutOfBoundsException if the text is
                // shorter than 25 characters.
                builder.setSpan(new PolicyTextSpan(this, 0), 10, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new PolicyTextSpan(this, 1), 19, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
                // LinkMovementMethod paints a pressed link with the highlight color; making it
                // transparent hides that flash.
                binding.tvDesc.setHighlightColor(this.activity.getResources().getColor(R.color.color_transparent));
                binding.tvDesc.setText(builder);
                binding.root.getMeasuredHeight();
                WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
                // The window takes four fifths of the screen width, e.g. 1080 px becomes 864, and
                // height -2 is WRAP_CONTENT so it fits the content.
                attributes.width = ScreenUtils.getScreenWidth() * 4 / 5;
                attributes.height = -2;
                this.getWindow().setAttributes(attributes);
                // The native ad is requested only when the global switch is on, under the
                // placement tag "privacy_dialog".
                if (AdSwitches.nativeEnabled) {
                    OutNativeProcessor.showNativeAd(this.activity, binding.adContainer, "privacy_dialog");
                }
                break;
            default:
                // Every non-zero style lands here, matching inflateBinding, which returns a
                // RetentionDialogBinding for each non-zero style.
                RetentionDialogBinding binding2 = (RetentionDialogBinding) this.binding;
                binding2.btnAgree.setOnClickListener(new RetentionDialogClickListener(this, 0));
                // Action 0 agrees; 1, like any other non-zero code, declines in
                // RetentionDialogClickListener.
                binding2.btnExit.setOnClickListener(new RetentionDialogClickListener(this, 1));
                SpannableStringBuilder builder2 = new SpannableStringBuilder(activity.getString(R.string.retention_tips));
                // In retention_tips, characters 3 to 8 link to the user policy and 10 to 15 to the
                // privacy policy; the text must be at least 16 characters long or setSpan throws.
                builder2.setSpan(new RetentionDialogSpan(this, 0), 3, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder2.setSpan(new RetentionDialogSpan(this, 1), 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding2.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                binding2.tvContent.setHighlightColor(this.activity.getResources().getColor(R.color.color_transparent));
                binding2.tvContent.setText(builder2);
                // Same sizing as the policy style: four fifths of the screen width, with height
                // wrapping the content.
                WindowManager.LayoutParams retentionAttributes = this.getWindow().getAttributes();
                retentionAttributes.width = ScreenUtils.getScreenWidth() * 4 / 5;
                retentionAttributes.height = -2;
                this.getWindow().setAttributes(retentionAttributes);
        }

    }
}
