/*
 * Shows a lock screen that either checks a PIN or pattern against the stored secret or records a
 * new one. onCreate reads the mode extra, defaulting to verify, styles the screen, and wires both
 * pads and the tabs to onInputComplete. In set mode the first entry is held in firstInput while
 * awaitingConfirm is true; a matching second entry is hashed with a random salt into a $-separated
 * string and saved with the settings. In verify mode that string is split, the entry is hashed
 * again with the stored parameters, and the results are compared. updateTitle, updateHint and
 * resetPads keep the texts and pads in step with mode, lockType and awaitingConfirm.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import settings.SettingsManager;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityPrivacyLockBinding;
import com.dalsaza.nvjisuliulanqi.ui.widget.PatternPadView;
import com.dalsaza.nvjisuliulanqi.ui.widget.PinPadView;

import util.SheetWindowHelper;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * 隐私锁页面。
 *
 * <p>模式（Intent.extra("extra_mode")）：
 * <ul>
 *   <li>"verify"：校验 PIN/图案；由启动页打开时，通过后进入 {@link MainActivity}</li>
 *   <li>"set"：设置 PIN 或图案（要求二次确认）</li>
 *   <li>（缺省 = "verify"）</li>
 * </ul>
 */
public class PrivacyLockActivity extends BaseActivity {

    public ActivityPrivacyLockBinding binding;

    public String  mode = "verify";           // verify | set
    /**
     * Decides which pad is visible and is saved as privacyLockType when a secret is set.
     */
    public String  lockType = "password";     // password | pattern
    /**
     * Together with firstInput, this carries the first entry between the two set-mode inputs; both
     * are cleared together on a mismatch.
     */
    public boolean awaitingConfirm = false;
    public String  firstInput = "";
    public boolean nightMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // A missing extra falls back to verify.
        mode = intent.getStringExtra("extra_mode") != null ? intent.getStringExtra("extra_mode") : "verify";

        // Night mode picks both the system bar style and the background gradient.
        nightMode = AppHelpers.isNightMode(this);
        SheetWindowHelper.applySystemBars(this, !nightMode);

        // 背景与系统栏内边距
        binding.lockRoot.setBackgroundResource(
                nightMode ? R.drawable.gradient_lock_night : R.drawable.gradient_lock_light);
        // The listener receives the root's own top and bottom padding captured before any insets
        // are applied.
        ViewCompat.setOnApplyWindowInsetsListener(binding.lockRoot,
                new WindowInsetsPaddingListener(binding.lockRoot.getPaddingTop(),
                        binding.lockRoot.getPaddingBottom()));

        int bg = ContextCompat.getColor(this, R.color.addr_bar_bg);
        android.graphics.drawable.GradientDrawable iconBg = new android.graphics.drawable.GradientDrawable();
        iconBg.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        iconBg.setColor(bg);
        binding.backButton.setBackground(iconBg);
        android.graphics.drawable.GradientDrawable pillBg = new android.graphics.drawable.GradientDrawable();
        // GradientDrawable limits the corner radius to half the shorter side, so 999dp gives fully
        // round ends.
        pillBg.setCornerRadius(dpToPx(999));
        pillBg.setColor(bg);
        binding.typeTabs.setBackground(pillBg);
        android.graphics.drawable.GradientDrawable cancelBg = new android.graphics.drawable.GradientDrawable();
        cancelBg.setCornerRadius(dpToPx(999));
        cancelBg.setColor(bg);
        binding.cancelButton.setBackground(cancelBg);

        // 读设置中的锁定类型
        Settings s = SettingsManager.getInstance().getSettings(this);
        // Verify follows the stored type, where anything other than "pattern" means password; set
        // mode always starts on the password pad until a tab is tapped.
        if ("verify".equals(mode)) {
            lockType = "pattern".equals(s.privacyLockType) ? "pattern" : "password";
        } else {
            lockType = "password";
        }

        if ("verify".equals(mode)) {
            // 验证模式：隐藏图标行
            binding.backButton.setVisibility(View.GONE);
            binding.typeTabs.setVisibility(View.GONE);
        } else {
            // 设置模式：显示返回箭头，点击退出设置
            binding.backButton.setVisibility(View.VISIBLE);
            binding.typeTabs.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(v -> finish());
        }

        // 密码键盘回调
        binding.pinPad.setOnCompleteListener(this::onInputComplete);
        // 图案回调
        binding.patternPad.setOnCompleteListener(dots -> onInputComplete(dots));
        // 取消按钮
        binding.cancelButton.setOnClickListener(v -> finish());

        // 切换 PIN / 图案
        binding.tabPassword.setOnClickListener(v -> {
            // The tabs are visible only in set mode; a tap changes only lockType and redraws the
            // texts and pads.
            lockType = "password";
            updateTitle();
        });
        binding.tabPattern.setOnClickListener(v -> {
            lockType = "pattern";
            updateTitle();
        });

        updateTitle();
    }

    /** 更新标题、提示文案、输入区显隐与选项卡高亮。 */
    public final void updateTitle() {
        // The title depends on mode, then on the confirm stage, then on lockType. For example, set
        // mode with awaitingConfirm true shows lock_confirm_title whichever pad is active.
        int titleId;
        if ("verify".equals(mode)) {
            titleId = R.string.lock_verify_title;
        } else if (!awaitingConfirm) {
            titleId = "password".equals(lockType) ? R.string.lock_set_pwd_title : R.string.lock_set_pattern_title;
        } else {
            titleId = R.string.lock_confirm_title;
        }
        binding.titleText.setText(titleId);
        updateHint();

        // 切换键盘/图案的显示态与选项卡高亮
        boolean isPassword = "password".equals(lockType);
        binding.pinPad.setVisibility(isPassword ? View.VISIBLE : View.GONE);
        binding.patternContainer.setVisibility(isPassword ? View.GONE : View.VISIBLE);
        styleTab(binding.tabPassword, "password".equals(lockType));
        styleTab(binding.tabPattern, "pattern".equals(lockType));
    }

    /** 恢复底部的默认提示文案与颜色。 */
    public final void updateHint() {
        // Resetting the colour here is what removes the red left by showError.
        binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        int hintId;
        if ("verify".equals(mode)) {
            hintId = R.string.lock_verify_hint;
        } else if ("password".equals(lockType)) {
            hintId = R.string.lock_pwd_hint;
        } else {
            hintId = R.string.lock_pattern_hint;
        }
        binding.hintText.setText(hintId);
    }

    /** 完成一次输入（图案至少 4 点）。 */
    public final void onInputComplete(String entered) {
        // An empty entry is ignored without any feedback.
        if (android.text.TextUtils.isEmpty(entered)) return;
        // Pattern entries are dot ids joined by "-". Fewer than four parts, for example "1-2-3"
        // with three, shows the pattern hint as an error and clears the drawing without changing
        // the set or confirm stage.
        if ("pattern".equals(lockType) && entered.split("-").length < 4) {
            showError(getString(R.string.lock_pattern_hint));
            PatternPadView patternPad = binding.patternPad;
            patternPad.selectedDots.clear();
            patternPad.isDrawing = false;
            patternPad.invalidate();
            return;
        }
        // 恢复默认提示
        updateHint();

        // 不保存明文，而是保存 PBKDF2 派生摘要，验证时重算对比。
        if ("set".equals(mode)) {
            // The first entry is only remembered; both pads are cleared and the title switches to
            // the confirm text.
            if (!awaitingConfirm) {
                firstInput = entered;
                awaitingConfirm = true;
                resetPads();
                updateTitle();
            } else if (entered.equals(firstInput)) {
                // The settings are read fresh so that the save below keeps whatever other values
                // they hold.
                Settings latest = SettingsManager.getInstance().getSettings(this);
                latest.privacyLockType = lockType;
                // API 26+ 用 sha256 + 12000 轮；低版本（< 26）降级 sha1，
                // 哈希以 "pbkdf2$12000$alg$saltB64$hashB64" 形式存储，verify 端按存储算法重算。
                String digest = "";
                try {
                    // API 26 (O) and later use sha256, older versions sha1; the requested output
                    // is 256 bits either way.
                    String algorithm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? "sha256" : "sha1";
                    byte[] salt = new byte[16];
                    new SecureRandom().nextBytes(salt);
                    int rounds = 12000;
                    int bits = 256;
                    byte[] hash = AppHelpers.pbkdf2(entered.toCharArray(), salt, rounds, bits, algorithm);
                    // Stored as five $-separated parts, such as pbkdf2$12000$sha256$salt$hash,
                    // which is exactly the five-part form the verify branch parses. NO_WRAP Base64
                    // contains no $ or line breaks, so the split stays unambiguous.
                    digest = ("pbkdf2$" + rounds + "$" + algorithm + "$"
                            + android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP) + "$"
                            + android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP));
                } catch (Exception e) {
                    // 极端降级：加盐 SHA-256
                    try {
                        byte[] salt = new byte[16];
                        new SecureRandom().nextBytes(salt);
                        // The fallback hashes the salt followed by the entry's UTF-8 bytes with
                        // SHA-256 and stores three parts, sha256$salt$hash, matching the legacy
                        // verify branch.
                        MessageDigest md = MessageDigest.getInstance("SHA-256");
                        md.update(salt);
                        byte[] h = md.digest(entered.getBytes("UTF-8"));
                        digest = "sha256$"
                                + android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP) + "$"
                                + android.util.Base64.encodeToString(h, android.util.Base64.NO_WRAP);
                    } catch (Exception ex) {
                    }
                }
                // The secret, its type and the enabled flag are written in a single saveSettings
                // call.
                latest.privacyLockSecret = digest;
                latest.privacyLock = true;
                SettingsManager.getInstance().saveSettings(this, latest);
                // 记录已解锁状态
                SettingsManager.getInstance().setUnlocked(this, true);
                if ("verify".equals(mode)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Callers that started this screen for a result receive RESULT_OK.
                setResult(RESULT_OK);
                finish();
            } else {
                // On a mismatch the flow restarts from the first entry.
                awaitingConfirm = false;
                firstInput = "";
                resetPads();
                updateTitle();
                showError(getString(R.string.lock_mismatch));
            }
        } else {
            // 验证模式：PBKDF2 格式 pbkdf2$rounds$alg$saltB64$hashB64；
            // 兼容旧 SHA-256 格式 sha256$saltB64$hashB64
            String secret = SettingsManager.getInstance().getSettings(this).privacyLockSecret;
            boolean ok = false;
            // With an empty secret, ok stays false and every entry is rejected.
            if (!android.text.TextUtils.isEmpty(secret)) {
                // "$" is a regex metacharacter, so it is escaped for split.
                String[] parts = secret.split("\\$");
                if (parts.length == 5 && "pbkdf2".equals(parts[0])) {
                    try {
                        int rounds = Integer.parseInt(parts[1]);
                        String alg = parts[2];
                        byte[] salt = android.util.Base64.decode(parts[3], android.util.Base64.NO_WRAP);
                        byte[] expect = android.util.Base64.decode(parts[4], android.util.Base64.NO_WRAP);
                        // The derived length comes from the stored hash, for example 32 decoded
                        // bytes give 256 bits, so the recomputation matches whatever length was
                        // saved.
                        int bits = expect.length * 8;
                        byte[] actual = AppHelpers.pbkdf2(
                                entered.toCharArray(), salt, rounds, bits, alg);
                        // MessageDigest.isEqual compares the arrays without stopping at the first
                        // differing byte.
                        ok = MessageDigest.isEqual(expect, actual);
                    } catch (Exception ignored) {
                    }
                } else {
                    String[] legacyParts = secret.split("\\$");
                    if (legacyParts.length == 3 && "sha256".equals(legacyParts[0])) {
                        try {
                            byte[] salt   = android.util.Base64.decode(legacyParts[1], android.util.Base64.NO_WRAP);
                            byte[] expect = android.util.Base64.decode(legacyParts[2], android.util.Base64.NO_WRAP);
                            MessageDigest md = MessageDigest.getInstance("SHA-256");
                            md.update(salt);
                            byte[] actual = md.digest(entered.getBytes("UTF-8"));
                            ok = MessageDigest.isEqual(expect, actual);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            if (ok) {
                SettingsManager.getInstance().setUnlocked(this, true);
                // Settings asks for a result when it confirms turning the lock off; it stays in
                // place. Only the start check (plain startActivity from the splash) goes on.
                if ("verify".equals(mode) && getCallingActivity() == null) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                setResult(RESULT_OK);
                finish();
            } else {
                // A failed check clears both pads and stays on the screen with the error hint.
                resetPads();
                showError(getString(R.string.lock_verify_fail));
            }
        }
    }

    /**
     * Clears both pads whatever is visible, writing directly to their input and selection state
     * and then asking them to redraw.
     */
    public final void resetPads() {
        PinPadView pinPad = binding.pinPad;
        pinPad.input.setLength(0);
        pinPad.updateIndicators();
        PatternPadView patternPad = binding.patternPad;
        patternPad.selectedDots.clear();
        patternPad.isDrawing = false;
        patternPad.invalidate();
    }

    /**
     * The red colour stays until updateHint resets it.
     */
    public final void showError(String msg) {
        binding.hintText.setText(msg);
        binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.nova_danger));
    }

    public final void styleTab(TextView tv, boolean active) {
        tv.setBackgroundResource(active ? R.drawable.gradient_primary : 0);
        // Padding is set after the background, because setting a background can replace the view's
        // padding.
        tv.setPadding(dpToPx(18), dpToPx(7), dpToPx(18), dpToPx(7));
        tv.setTextColor(ContextCompat.getColor(this, active ? R.color.white : R.color.text_secondary));
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 18dp at density 2.75 is 49.5, which becomes
        // 50.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

}
