/*
 * Binds the main browser screen's layout to typed fields, so MainActivity can reach its views
 * without lookups of its own. inflate parses activity_main and hands the root to bind. bind looks
 * up each required child by id, stops at the first one that is absent, and otherwise passes them
 * all to the constructor in one fixed order. The constructor copies each view to a field and
 * points the alias fields at the same objects, so nothing here creates or changes a view. All
 * fields are final and set once; the binding holds no other state.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of activity_main: top and bottom bars, the search overlay and the tab overview.
 * MainActivity and its listeners call some views by more than one name; those names are fields
 * holding the same view (clearButton = btnSearchClear; etSearch and addressInput = searchInput;
 * tabSwitcher and layoutTabSwitcher = tabsOverlay).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the inflated root to it; getRoot returns this same
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by id btnAddress. Here and below the field name often differs from the layout id, so
   * use the id in bind to find a view in activity_main.
   */
  @NonNull
  public final LinearLayout addressBar;

  /**
   * From id ivAddrIcon; addressText below comes from tvAddrTitle.
   */
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressText;

  /**
   * From id layoutBottomBar, not bottomBar.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCloseAll;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnHome;

  /**
   * From id btnMore, not btnMenu.
   */
  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnNewIncognito;

  @NonNull
  public final ImageView btnNewTab;

  @NonNull
  public final ImageView btnNewTabBig;

  /**
   * From id btnRefreshInline.
   */
  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final ImageView btnScan;

  /**
   * From id btnAddrCancel; btnSearchClear below comes from btnClearAddr.
   */
  @NonNull
  public final TextView btnSearchCancel;

  @NonNull
  public final ImageView btnSearchClear;

  /**
   * Has no lookup or parameter of its own. A click listener set through clearButton replaces one
   * set through btnSearchClear, since both name one view.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView btnShortcutBookmarks;

  @NonNull
  public final TextView btnShortcutDownloads;

  @NonNull
  public final TextView btnShortcutHistory;

  @NonNull
  public final TextView btnShortcutSettings;

  /**
   * A FrameLayout, unlike most btn fields, which are ImageView or TextView.
   */
  @NonNull
  public final FrameLayout btnTabs;

  @NonNull
  public final ImageView btnTabsDone;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * From id progressTrack.
   */
  @NonNull
  public final FrameLayout progressContainer;

  /**
   * From id progressFill and typed as a plain View, not ProgressBar, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View progressBar;

  /**
   * From id hotChips; searchHeader below is addrTopBar and searchInitialView is hotSection.
   */
  @NonNull
  public final LinearLayout quickSearchChips;

  @NonNull
  public final LinearLayout searchHeader;

  @NonNull
  public final LinearLayout searchInitialView;

  /**
   * From id etAddr; text, focus or listeners changed through etSearch or addressInput land on this
   * same EditText.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText addressInput;

  /**
   * From id overlayAddress; suggestionsContainer below is suggestList.
   */
  @NonNull
  public final LinearLayout searchOverlay;

  @NonNull
  public final LinearLayout suggestionsContainer;

  @NonNull
  public final TextView tabCountText;

  /**
   * A GridLayout from id tabsGrid.
   */
  @NonNull
  public final GridLayout tabsContainer;

  /**
   * From id tabsTopBar.
   */
  @NonNull
  public final LinearLayout tabsHeader;

  /**
   * From id overlayTabs; visibility set through tabSwitcher or layoutTabSwitcher changes this same
   * view.
   */
  @NonNull
  public final LinearLayout tabsOverlay;

  @NonNull
  public final LinearLayout tabSwitcher;

  @NonNull
  public final LinearLayout layoutTabSwitcher;

  /**
   * From id tabsBottomBar, despite the name tabsPanel.
   */
  @NonNull
  public final LinearLayout tabsPanel;

  @NonNull
  public final TextView tabsTitle;

  /**
   * From id layoutTopBar.
   */
  @NonNull
  public final LinearLayout topBar;

  /**
   * Takes the 40 distinct views in the exact order bind passes them. The five alias fields have no
   * parameter and are copied from btnSearchClear, searchInput and tabsOverlay. Many parameters
   * share a type, so swapping two of them still compiles but binds the wrong views.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addressBar,
      @NonNull ImageView addressIcon, @NonNull TextView addressText,
      @NonNull LinearLayout bottomBar, @NonNull ImageView btnBack, @NonNull TextView btnCloseAll,
      @NonNull ImageView btnForward, @NonNull ImageView btnHome, @NonNull ImageView btnMenu,
      @NonNull ImageView btnNewIncognito, @NonNull ImageView btnNewTab,
      @NonNull ImageView btnNewTabBig, @NonNull ImageView btnReload, @NonNull ImageView btnScan,
      @NonNull TextView btnSearchCancel, @NonNull ImageView btnSearchClear,
      @NonNull ImageView btnShare, @NonNull TextView btnShortcutBookmarks,
      @NonNull TextView btnShortcutDownloads, @NonNull TextView btnShortcutHistory,
      @NonNull TextView btnShortcutSettings, @NonNull FrameLayout btnTabs,
      @NonNull ImageView btnTabsDone, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout progressContainer, @NonNull View progressBar,
      @NonNull LinearLayout quickSearchChips, @NonNull LinearLayout searchHeader,
      @NonNull LinearLayout searchInitialView, @NonNull EditText searchInput,
      @NonNull LinearLayout searchOverlay, @NonNull LinearLayout suggestionsContainer,
      @NonNull TextView tabCountText, @NonNull GridLayout tabsContainer,
      @NonNull LinearLayout tabsHeader, @NonNull LinearLayout tabsOverlay,
      @NonNull LinearLayout tabsPanel, @NonNull TextView tabsTitle, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.addressBar = addressBar;
    this.addressIcon = addressIcon;
    this.addressText = addressText;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnCloseAll = btnCloseAll;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.btnNewIncognito = btnNewIncognito;
    this.btnNewTab = btnNewTab;
    this.btnNewTabBig = btnNewTabBig;
    this.btnReload = btnReload;
    this.btnScan = btnScan;
    this.btnSearchCancel = btnSearchCancel;
    this.btnSearchClear = btnSearchClear;
    this.clearButton = btnSearchClear;
    this.btnShare = btnShare;
    this.btnShortcutBookmarks = btnShortcutBookmarks;
    this.btnShortcutDownloads = btnShortcutDownloads;
    this.btnShortcutHistory = btnShortcutHistory;
    this.btnShortcutSettings = btnShortcutSettings;
    this.btnTabs = btnTabs;
    this.btnTabsDone = btnTabsDone;
    this.fragmentContainer = fragmentContainer;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.quickSearchChips = quickSearchChips;
    this.searchHeader = searchHeader;
    this.searchInitialView = searchInitialView;
    this.searchInput = searchInput;
    this.etSearch = searchInput;
    this.addressInput = searchInput;
    this.searchOverlay = searchOverlay;
    this.suggestionsContainer = suggestionsContainer;
    this.tabCountText = tabCountText;
    this.tabsContainer = tabsContainer;
    this.tabsHeader = tabsHeader;
    this.tabsOverlay = tabsOverlay;
    this.tabSwitcher = tabsOverlay;
    this.layoutTabSwitcher = tabsOverlay;
    this.tabsPanel = tabsPanel;
    this.tabsTitle = tabsTitle;
    this.topBar = topBar;
  }

  /**
   * Returns the FrameLayout root, the view to give setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater still builds the root's layout params from the parent's
   * type, even though attaching is left to addView below.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this branch throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a binding with every field set or throws, so this never returns a
    // partial result.
    return bind(root);
  }

  /**
   * Accepts any already inflated activity_main root. Checks run in field-name order, addressBar
   * first, so when several views are missing only the first in that order is named.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each check stores its id before the lookup, so a break leaves id naming the view that was
    // not found. The block ends only by return or break, so the code after it runs only for a
    // missing view.
    missingId: {
      // For example, with no view of id btnAddress the break skips all later checks and the
      // exception names btnAddress.
      id = R.id.btnAddress;
      LinearLayout addressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.ivAddrIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.tvAddrTitle;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseAll;
      TextView btnCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAll == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnNewIncognito;
      ImageView btnNewIncognito = ViewBindings.findChildViewById(rootView, id);
      if (btnNewIncognito == null) {
        break missingId;
      }

      id = R.id.btnNewTab;
      ImageView btnNewTab = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTab == null) {
        break missingId;
      }

      id = R.id.btnNewTabBig;
      ImageView btnNewTabBig = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTabBig == null) {
        break missingId;
      }

      id = R.id.btnRefreshInline;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnAddrCancel;
      TextView btnSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.btnClearAddr;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShortcutBookmarks;
      TextView btnShortcutBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutBookmarks == null) {
        break missingId;
      }

      id = R.id.btnShortcutDownloads;
      TextView btnShortcutDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutDownloads == null) {
        break missingId;
      }

      id = R.id.btnShortcutHistory;
      TextView btnShortcutHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutHistory == null) {
        break missingId;
      }

      id = R.id.btnShortcutSettings;
      TextView btnShortcutSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutSettings == null) {
        break missingId;
      }

      id = R.id.btnTabs;
      FrameLayout btnTabs = ViewBindings.findChildViewById(rootView, id);
      if (btnTabs == null) {
        break missingId;
      }

      id = R.id.btnTabsDone;
      ImageView btnTabsDone = ViewBindings.findChildViewById(rootView, id);
      if (btnTabsDone == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressTrack;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.hotChips;
      LinearLayout quickSearchChips = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchChips == null) {
        break missingId;
      }

      id = R.id.addrTopBar;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.hotSection;
      LinearLayout searchInitialView = ViewBindings.findChildViewById(rootView, id);
      if (searchInitialView == null) {
        break missingId;
      }

      // The only EditText looked up; the constructor gives it to searchInput, etSearch and
      // addressInput.
      id = R.id.etAddr;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.overlayAddress;
      LinearLayout searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      id = R.id.suggestList;
      LinearLayout suggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContainer == null) {
        break missingId;
      }

      id = R.id.tvTabCount;
      TextView tabCountText = ViewBindings.findChildViewById(rootView, id);
      if (tabCountText == null) {
        break missingId;
      }

      id = R.id.tabsGrid;
      GridLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.tabsTopBar;
      LinearLayout tabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeader == null) {
        break missingId;
      }

      // This one lookup feeds tabsOverlay, tabSwitcher and layoutTabSwitcher.
      id = R.id.overlayTabs;
      LinearLayout tabsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tabsOverlay == null) {
        break missingId;
      }

      id = R.id.tabsBottomBar;
      LinearLayout tabsPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabsPanel == null) {
        break missingId;
      }

      id = R.id.tvTabsTitle;
      TextView tabsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabsTitle == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed; the cast then needs the layout root to be a
      // FrameLayout or it throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, addressBar, addressIcon, addressText,
          bottomBar, btnBack, btnCloseAll, btnForward, btnHome, btnMenu, btnNewIncognito, btnNewTab,
          btnNewTabBig, btnReload, btnScan, btnSearchCancel, btnSearchClear, btnShare,
          btnShortcutBookmarks, btnShortcutDownloads, btnShortcutHistory, btnShortcutSettings,
          btnTabs, btnTabsDone, fragmentContainer, progressContainer, progressBar, quickSearchChips,
          searchHeader, searchInitialView, searchInput, searchOverlay, suggestionsContainer,
          tabCountText, tabsContainer, tabsHeader, tabsOverlay, tabsPanel, tabsTitle, topBar);
    }
    // getResourceName gives the package:type/entry form, so a missing btnHome yields a message
    // ending in :id/btnHome.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
