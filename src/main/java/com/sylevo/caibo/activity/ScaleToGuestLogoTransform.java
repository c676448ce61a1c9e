/*
 * Picasso transformation that scales a loaded bitmap to the current size of the guest logo view
 * and crops the result to a circle.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;
import com.zentarex.util.LotteryUtils;

final class ScaleToGuestLogoTransform implements Transformation
{
    final BasketballForcastPeilvChange peilvChange;

    ScaleToGuestLogoTransform(BasketballForcastPeilvChange peilvchange)
    {
        super();
        peilvChange = peilvchange;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap)
    {
        // Width and height scale separately, so the result matches the view's shape: a 200x100
        // bitmap for a 50x50 view scales by 0.25 and 0.5.
        float f = (1.0F * (float)peilvChange.guestLogo.getWidth()) / (float)bitmap.getWidth();
        float f1 = (1.0F * (float)peilvChange.guestLogo.getHeight()) / (float)bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(f, f1);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap1 = LotteryUtils.toCircleBitmap(bitmap1);
        // Picasso's contract requires recycling the input only when a different bitmap is
        // returned.
        if(bitmap1 != bitmap)
            bitmap.recycle();
        return bitmap1;
    }

    /** Picasso caches by this key; the result depends on the guest logo view's size. */
    @Override
    public final String key()
    {
        return "guestLogo_" + peilvChange.guestLogo.getWidth() + "x" + peilvChange.guestLogo.getHeight();
    }
}
