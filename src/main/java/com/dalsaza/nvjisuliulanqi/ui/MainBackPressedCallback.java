/*
 * Back-press handler for the main screen. It closes the topmost open layer and stops there,
 * checking in order the tab switcher, the search overlay, fullscreen video and the in-page find
 * bar. Only when none of these is open does it step back in web history. Failing that, it hands
 * the press to StepProcessor.stepHomeBack.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public final class MainBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public MainBackPressedCallback(MainActivity activity) {
        // Passing true enables the callback at once, so it intercepts every back press while it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        MainActivity activity = this.activity;
        if (activity.binding.tabSwitcher.getVisibility() == View.VISIBLE) {
            activity.binding.tabSwitcher.setVisibility(View.GONE);
            return;
        }
        if (activity.binding.searchOverlay.getVisibility() == View.VISIBLE) {
            activity.hideSearchOverlay();
            return;
        }
        WebFragment current = activity.getWebFragment();

        // Полноэкранное видео
        if (current != null && current.customView != null) {
            current.exitCustomView();
            return;
        }

        // Панель поиска внутри страницы — закрываем её
        if (current != null && current.binding != null
                && ((FragmentWebBinding) current.binding).findBar.getVisibility() == View.VISIBLE) {
            current.clearFind();
            return;
        }

        // Внутри веб-страницы идём назад по истории переходов
        if (!activity.isCurrentHome() && current != null && current.canGoBack()) {
            // current.canGoBack() alone decides that the press is consumed. The WebView is checked
            // again and moves back only when it has its own history.
            if (current.binding != null && ((FragmentWebBinding) current.binding).webView.canGoBack()) {
                ((FragmentWebBinding) current.binding).webView.goBack();
            }
            return;
        }

        // Иначе отдаём нажатие «Назад» StepProcessor
        StepProcessor.stepHomeBack(activity);
    }
}
