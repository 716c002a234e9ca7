/*
 * Collects the app's shared string keys, request codes, a picture path and a default drawable id
 * in one static class, so every caller uses the same values. The column constants fall into groups
 * by prefix (card, social, email, e-shop, password and login), and each group's id column is
 * "_id". Several constants hold the same string, so a lookup by value cannot tell them apart.
 * PICTURE_DIRECTORY is the only value computed from the device, and it is built once when the
 * class loads.
 */
package com.obvenor.pranshu.obvenor.Helpers;

import android.os.Environment;

import com.obvenor.pranshu.obvenor.R;

import java.io.File;

public class Constants
{
    /**
     * Option labels for picking an image source; any code that matches on these texts must change
     * along with them.
     */
    public static final String CHOOSE_FROM_GALLERY = "Choose from gallery";
    public static final String TAKE_PHOTO = "Take Photo";
    public static final String CANCEL = "Cancel";

    /**
     * Built from the external storage root as <root>/DCIM/CardPicture/, with a trailing separator
     * so a file name can be appended directly.
     */
    public static final String PICTURE_DIRECTORY = Environment.getExternalStorageDirectory () + File.separator + "DCIM"+File.separator+"CardPicture"+File.separator;

    /**
     * These request codes are public static but not final, so any code can reassign them; they
     * must stay distinct so a returned result can be matched to its request.
     */
    public static  int ACTION_REQUEST_IMAGE = 1000;
    public static  int SELECT_IMAGE = 1001;

    /**
     * Keys under which an image's file path and its URI are passed along.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final String KEY_IMAGE_URI = "image_uri";

    /**
     * Card column names; the id column is "_id", the same string every other group uses for its
     * id.
     */
    public static final String COLUMN_CARD_ID = "_id";
    public static final String COLUMN_CARDNAME = "name";
    public static final String COLUMN_CARDNO = "number";
    public static final String COLUMN_CARDPIN = "pin";
    public static final String COLUMN_CARDHOLDER = "holder";
    public static final String COLUMN_CARDEXPIRATION = "exp";
    public static final String COLUMN_CARDSECURITYCODE = "scode";
    public static final String COLUMN_CARDPAYMENTLIMIT = "paylim";
    public static final String COLUMN_CARDNOTE = "note";
    public static final String COLUMN_IMAGE_PATH = "imagePath";

    /**
     * Resource id of the fallback card picture, the same drawable that Card and Password return
     * when no image can be loaded.
     */
    public static final int DEFAULT_IMAGE_RESOURCE = R.drawable.default_card_picture;

    public static final String COLUMN_SOCIAL_ID = "_id";
    public static final String COLUMN_SOCIALNAME = "sname";
    public static final String COLUMN_SOCIALUSERNAME = "uname";
    public static final String COLUMN_SOCIALPASSWORD = "spassword";
    public static final String COLUMN_SOCIALNOTE = "snote";

    public static final String COLUMN_EMAIL_ID = "_id";
    public static final String COLUMN_EMAILID = "eid";
    public static final String COLUMN_EMAILALTERNATE = "ealternate";
    public static final String COLUMN_EMAILPASSWORD = "epassword";
    public static final String COLUMN_EMAILSECQUE = "esecque";
    public static final String COLUMN_EMAILSECANS = "esecans";
    public static final String COLUMN_EMAILNOTE = "enote";

    public static final String COLUMN_ESHOP_ID = "_id";
    public static final String COLUMN_ESHOPSITE = "esname";
    public static final String COLUMN_ESHOPUSERNAME = "esuname";
    public static final String COLUMN_ESHOPPASSWORD = "espassword";
    public static final String COLUMN_ESHOPNOTE = "esnote";

    /**
     * COLUMN_NAME, COLUMN_CNAME and COLUMN_CARDNAME all hold "name", and COLUMN_ACCOUNT and
     * COLUMN_CACCOUNT both hold "account", so each set names a single column string.
     */
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CNAME = "name";
    public static final String COLUMN_ANAME = "aname";
    public static final String COLUMN_CACCOUNT = "account";
    public static final String COLUMN_ACCOUNT = "account";
    public static final String COLUMN_PASSWORD_ID = "_id";
    public static final String COLUMN_STREET = "street";
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_ZIP_CODE = "zipCode";
    /**
     * The stored column strings for these two constants are "phone" and "email"; go by the value,
     * not the constant name, when reading queries.
     */
    public static final String COLUMN_USERNAME = "phone";
    public static final String COLUMN_PASSWORD = "email";
    public static final String COLUMN_NOTE = "notes";
    public static final String COLUMN_CPASSWORD = "password";

    public static final String COLUMN_CNOTE = "note";

    /**
     * Argument keys for a section number and a customer id.
     */
    public static final String ARG_SECTION_NUMBER = "section_number";
    public static final String ARG_CUST_ID = "customer_id";


}
