/*
 * Text watcher shared by several inputs, where the action code fixes what the target object is.
 * Code 0 is a Runnable run after each change, 1 is the MainActivity address bar, 2 is a
 * ProductFeedbackActivity, and any other value is a WebFragment whose find bar drives in-page
 * search. The target is cast for each action, so pairing a code with the wrong object throws
 * ClassCastException on the first edit.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final int action;
    public final Object target;
    public SearchTextWatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ((Runnable) target).run();
                return;

            case 2:
                // Кнопка отправки затемняется, пока поле пустое.
                ProductFeedbackActivity activity = (ProductFeedbackActivity) target;
                boolean hasText = !activity.binding.contentInput.getText().toString().trim().isEmpty();
                // Whitespace-only text counts as empty because of trim, so "   " still gives 0.5.
                float alpha = (hasText ? 1.0f : 0.5f);
                activity.binding.submitButton.setAlpha(alpha);
                return;
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // visibleValue starts at View.VISIBLE (0) and becomes View.GONE (8) when the text is
        // empty.
        int visibleValue = 0;
        int action = this.action;
        String queryStr = "";
        Object target = this.target;
        switch (action) {

            case 0:
                break;

            case 1:
                // Null text is treated as an empty string.
                if (charSequence != null) {
                    queryStr = charSequence.toString();
                }
                MainActivity activity = (MainActivity) target;
                View clearButton = activity.binding.clearButton;
                boolean isEmpty = queryStr.isEmpty();
                if (isEmpty) {
                    visibleValue += 8;
                }
                clearButton.setVisibility(visibleValue);
                // Suggestions are requested on every change, including when the query is empty.
                activity.showSuggestions(queryStr);
                break;

            case 2:
                break;
            default:
                WebFragment webFragment = (WebFragment) target;
                com.baidu.oauth.sdkbqt.auth.FindInPageController controller = webFragment.findController;
                // Without a controller, the change is ignored.
                if (controller == null) break;
                String query = charSequence == null ? "" : charSequence.toString();
                // The query is stored on the controller before any search runs.
                controller.query = query;

                // An empty query clears highlighted matches and reports 0 of 0 to the host, if
                // there is one. Otherwise matches are searched asynchronously in the controller's WebView.
                if (TextUtils.isEmpty(query)) {
                    controller.webView.clearMatches();
                    WebFileChooserCallback host = controller.resultCallback;
                    if (host != null) {
                        host.updateProgress(0, 0);
                    }
                } else {
                    controller.webView.findAllAsync(controller.query);
                }
                break;
        }
    }
}
