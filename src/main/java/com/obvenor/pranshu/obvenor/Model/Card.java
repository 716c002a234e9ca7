/*
 * Holds one stored card record as getter/setter fields plus an optional image file path. Both the
 * thumbnail and the full image go through one private helper, which asks FileUtils for a resized
 * bitmap. The helper falls back to the bundled default card picture when there is no path or no
 * bitmap. Callers pass a Context so the helper can reach app resources.
 */
package com.obvenor.pranshu.obvenor.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obvenor.pranshu.obvenor.Helpers.FileUtils;
import com.obvenor.pranshu.obvenor.R;

public class Card {

    private int cId;
    private String cCardName;
    private String cCardNo;
    private String cCardPin;
    private String cCardHolder;
    private String cExpiration;
    private String cSecurityCode;
    private String cPaymentLimit;
    private String cNote;

    public int getId() {
        return cId;
    }
    public void setId(int id) {
        this.cId = id;
    }


    public String getcCardName() {
        return cCardName;
    }
    public void setcCardName(String name) { this.cCardName = name; }

    public String getcCardNo() {
        return cCardNo;
    }
    public void setcCardNo(String no) { this.cCardNo = no; }

    public String getcCardPin() {
        return cCardPin;
    }
    public void setcCardPin(String pin) { this.cCardPin = pin; }

    public String getcCardHolder() {
        return cCardHolder;
    }
    public void setcCardHolder(String holdername) { this.cCardHolder = holdername; }

    public String getcExpiration() {
        return cExpiration;
    }
    public void setcExpiration(String exp) { this.cExpiration = exp; }

    public String getcSecurityCode() {
        return cSecurityCode;
    }
    public void setcSecurityCode(String securityCode) { this.cSecurityCode = securityCode; }

    public String getcPaymentLimit() {
        return cPaymentLimit;
    }
    public void setcPaymentLimit(String pay) { this.cPaymentLimit = pay; }

    public String getcNote() {
        return cNote;
    }
    public void setcNote(String notes) { this.cNote = notes; }


    /**
     * File path of the card's picture; null or empty means no picture, and the default drawable is
     * shown instead.
     */
    private String mImagePath;

    public String getImagePath() {
        return mImagePath;
    }
    public void setImagePath(String imagePath) { this.mImagePath = imagePath; }

    /**
     * Both null and "" count as no image, so getScaledImage never calls FileUtils for either.
     */
    public boolean hasImage() {
        return getImagePath() != null && !getImagePath().isEmpty();
    }

    /**
     * Asks for a 128 by 128 result; FileUtils does the actual resizing.
     */
    public Drawable getThumbnail(Context context) {
        return getScaledImage (context, 128, 128);
    }

    public Drawable getImage(Context context) {
        return getScaledImage (context, 512, 512);
    }

    /**
     * Wraps the resized file in a BitmapDrawable, or returns the default card drawable when
     * hasImage is false or FileUtils returns null, so callers get a Drawable either way.
     */
    private Drawable getScaledImage(Context context, int reqWidth, int reqHeight) {
        if (hasImage ()) {
            Bitmap bitmap = FileUtils.getResizedBitmap (getImagePath(), reqWidth, reqHeight);
            if (bitmap != null) {
                return new BitmapDrawable (context.getResources (), bitmap);
            }
        }
        return context.getResources ().getDrawable (R.drawable.default_card_picture);
    }
}
