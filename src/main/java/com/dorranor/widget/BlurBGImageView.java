/*
 * Shows a blurred copy of the part of a root view that lies behind this image view. refreshBG
 * builds the root's drawing cache, and getBitmap crops that cache to this view's on-screen
 * rectangle. blur then shrinks the crop by scaleFactor, runs a RenderScript Gaussian blur on it
 * and sets the result as this view's image. The last blurred bitmap is kept in overlay and
 * recycled at the start of the next refresh.
 */
package com.dorranor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class BlurBGImageView extends ImageView {


    /**
     * Divisor applied to both sides before blurring, so a 400x300 crop is blurred at 200x150;
     * blurring fewer pixels is cheaper, and stretching the result back up adds softness.
     */
    int scaleFactor = 2;
    int radius = 8;

    public BlurBGImageView(Context context) {
        super(context);
    }

    public BlurBGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurBGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setScaleFactor(int factor) {
        scaleFactor = factor;
    }

    public void refreshBG(View rootView) {
        // getBitmap reads getDrawingCache, so the cache must be enabled and built first; it is
        // disabled again once the blur is done.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bmp = null;
        try {
            bmp = getBitmap(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != bmp) {
            blur(bmp, this, radius);
            bmp.recycle();
        }
        rootView.setDrawingCacheEnabled(false);
    }

    Bitmap overlay;

    private void blur(Bitmap bkg, ImageView view, float radius) {
        if (null != overlay) {
            overlay.recycle();
        }
        // Integer division, e.g. a 401-pixel width with factor 2 becomes 200.
        overlay = Bitmap.createScaledBitmap(bkg, bkg.getWidth() / scaleFactor,
                bkg.getHeight() / scaleFactor, false);
        //执行模糊的方法
        overlay = blur(getContext(), overlay, radius);
        view.setImageBitmap(overlay);
    }

    /**
     * 高斯模糊
     *
     * @return 模糊后的图片
     */
    private Bitmap blur(Context context, Bitmap image, float radius) {
        Bitmap outputBitmap = null;
        // A RenderScript context is created for each blur and destroyed before returning.
        RenderScript rs = RenderScript.create(context);
        outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The input and output allocations wrap the two bitmaps; the U8_4 element matches
        // ARGB_8888's four 8-bit channels.
        Allocation in = Allocation.createFromBitmap(rs, image);
        Allocation out = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        scriptIntrinsicBlur.setRadius(radius);  //半径[0,25]越大越模糊
        scriptIntrinsicBlur.setInput(in);
        scriptIntrinsicBlur.forEach(out);
        // forEach writes the blurred pixels into the out allocation, and copyTo moves them into
        // outputBitmap.
        out.copyTo(outputBitmap);
        // The scaled input is recycled here, so the overlay field ends up holding the returned
        // output bitmap.
        image.recycle();
        rs.destroy();
        return outputBitmap;
    }

    private Bitmap getBitmap(View view) {
        Bitmap bitmap = view.getDrawingCache();
        if (null == bitmap)
            return bitmap;
        // The crop takes this view's size at its offset inside the root: this view's screen
        // position minus the root's. A view at screen (0,300) under a root at (0,100) is cropped
        // from y=200 of the root's cache.
        int width = this.getWidth();
        int height = this.getHeight();

        int locations[] = new int[2];
        getLocationOnScreen(locations);
        int locationX = locations[0];
        int locationY = locations[1];

        int locations2[] = new int[2];
        view.getLocationOnScreen(locations2);
        int locationX2 = locations2[0];
        int locationY2 = locations2[1];

        bitmap = Bitmap.createBitmap(bitmap, locationX - locationX2, locationY - locationY2, width, height);
        return bitmap;
    }

}
