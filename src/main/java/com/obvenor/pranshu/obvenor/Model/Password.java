/*
 * Holds one password record, made of an int id and strings for name, account, password and note,
 * plus an optional image file path. Its image methods work the same way as Card's. Requests for
 * the thumbnail (128 by 128) and for the full image (512 by 512) both go to one private helper,
 * which loads a resized bitmap through FileUtils. When the path is null or empty, or no bitmap
 * comes back, the helper returns the default card picture drawable instead.
 */
package com.obvenor.pranshu.obvenor.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obvenor.pranshu.obvenor.Helpers.FileUtils;
import com.obvenor.pranshu.obvenor.R;

public class Password
{
    private int aId;
    private String aName;
    private String account;
    private String aPassword;
    private String aNote;

    public int getId()
   {
       return aId;
   }
   public void setId(int id)
   {
       this.aId = id;
   }


    public String getAname() {
        return aName;
    }
    public void setAname(String name) { this.aName = name; }

    public String getAccount() {
        return account;
    }
    public void setAccount(String acntname) { this.account = acntname; }

    public String getPassword() {
        return aPassword;
    }
    public void setPassword(String passy) { this.aPassword = passy; }

    public String getNote() {
        return aNote;
    }
    public void setNote(String notes) { this.aNote = notes; }




    private String mImagePath;

    public String getImagePath() {
        return mImagePath;
    }
    public void setImagePath(String imagePath) { this.mImagePath = imagePath; }

    public boolean hasImage() {
        return getImagePath() != null && !getImagePath().isEmpty();
    }

    public Drawable getThumbnail(Context context) {
        return getScaledImage (context, 128, 128);
    }

    public Drawable getImage(Context context) {
        return getScaledImage (context, 512, 512);
    }

    /**
     * Uses the same fallback drawable as Card, so a password record without a usable image shows
     * the card picture.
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
