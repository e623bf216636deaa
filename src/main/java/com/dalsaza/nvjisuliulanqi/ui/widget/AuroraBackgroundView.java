/*
 * Paints a soft backdrop of three fading colored circles, each placed and sized as fractions of
 * the view's current width and height. The three theme colors are resolved once in the
 * constructor. onDraw gives each color a fixed alpha and hands it to drawGlow, which builds a
 * radial gradient from that color at the center to fully transparent at the edge, then draws one
 * circle with the shared paint. Nothing is drawn until the view has a positive size.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * 极光背景效果：在内容后方绘制三团淡色径向渐变，营造雾状光晕。
 */
public class AuroraBackgroundView extends View {

    // 持有 Paint，避免频繁创建对象
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Resolved ARGB ints; onDraw replaces their alpha byte and keeps only the RGB, so any alpha in
     * the color resource has no effect.
     */
    public final int mintColor;
    public final int lilacColor;
    public final int peachColor;

    public AuroraBackgroundView(Context context) {
        this(context, null);
    }

    public AuroraBackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuroraBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mintColor = ContextCompat.getColor(context, R.color.nova_mint);
        lilacColor = ContextCompat.getColor(context, R.color.nova_lilac);
        peachColor = ContextCompat.getColor(context, R.color.nova_peach);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Returns before layout or when collapsed, since RadialGradient requires a positive radius
        // and every radius here scales with the width.
        if (w <= 0 || h <= 0) {
            return;
        }
        // 薄荷绿：左上，透明度 0.6=99
        drawGlow(canvas, w * 0.15f, h * 0.06f, w * 0.62f, (mintColor & 0x00FFFFFF) | 0x99000000);
        // 薰衣草紫：右上，透明度 0.5=80
        drawGlow(canvas, w * 0.95f, h * 0.26f, w * 0.66f, (lilacColor & 0x00FFFFFF) | 0x80000000);
        // 蜜桃色：左下，透明度 0.5=80
        drawGlow(canvas, w * 0.12f, h * 0.9f, w * 0.60f, (peachColor & 0x00FFFFFF) | 0x80000000);
    }

    /**
     * 绘制单团径向渐变光晕。
     */
    public final void drawGlow(Canvas canvas, float cx, float cy, float radius, int color) {
        // A new gradient on each call, because center and radius follow the view size. Stop 0 is
        // the color and stop 1 is transparent 0, and CLAMP keeps everything past the radius
        // transparent.
        RadialGradient gradient = new RadialGradient(
                cx, cy, radius, new int[]{color, 0}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // The circle uses the gradient's own radius, so it ends where the gradient is transparent;
        // on a 1000x2000 view the mint glow is centered at (150, 120) with radius 620.
        canvas.drawCircle(cx, cy, radius, paint);
    }

}
