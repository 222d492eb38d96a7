/*
 * Reads and writes string settings in one private SharedPreferences file named by USER_PREFS,
 * which the constructor opens once together with a single editor that is reused. Each setter
 * writes one key and commits it synchronously. Each getter returns an empty string when its key
 * was never stored.
 */
package com.lorleria.blurcamera.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public static final String USER_PREFS = "USER PREFS";
    /**
     * These String fields hold preference key names, not values; renaming one leaves values stored
     * under the old key unreadable.
     */
    public String Title = "title";
    String SetName = "SetName";
    String PipName = "PipName";
    public String PipId = "PipId";
    public String CategoryName = "CategoryName";
    public String BIT128 = "BIT128";
    public String DownloadURL="DownloadURL";
    public String isFirstTimeLoading = "isFirstTimeLoading";


    public String getTitle() {
        return appSharedPref.getString(Title, "");
    }

    public void setTitle(String title) {
        // commit writes on the calling thread and returns whether it succeeded; that result is
        // ignored here and in every setter.
        prefEditor.putString(Title, title).commit();
    }

    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS,
                Context.MODE_PRIVATE);
        // One editor serves the object's whole lifetime, and every setter puts its key and commits
        // through it.
        this.prefEditor = appSharedPref.edit();
    }

    public String getSetName() {
        return appSharedPref.getString(SetName, "");
    }

    public void setSetName(String setName) {
        prefEditor.putString(SetName, setName).commit();
    }

    public String getCategoryName() {
        return appSharedPref.getString(CategoryName, "");
    }

    public void setCategoryName(String categoryName) {
        prefEditor.putString(CategoryName, categoryName).commit();
    }

    public String getPipId() {
        return appSharedPref.getString(PipId, "");
    }

    public void setPipId(String pipId) {
        prefEditor.putString(PipId, pipId).commit();
    }


    public String getBIT128() {
        return appSharedPref.getString(BIT128, "");
    }

    public void setBIT128(String _BIT128) {
        prefEditor.putString(BIT128, _BIT128).commit();
    }

    public String getDownloadURL() {
        return appSharedPref.getString(DownloadURL, "");
    }

    public void setDownloadURL(String _DownloadURL) {
        prefEditor.putString(DownloadURL, _DownloadURL).commit();
    }

    /**
     * Reads the BIT128 key, so it returns the same value as getBIT128.
     */
    public String getText() {
        return appSharedPref.getString(BIT128, "");
    }



    /**
     * The first-load marker is stored as a string; an empty result means it was never set.
     */
    public String getIsFirstTimeLoading() {
        return appSharedPref.getString(isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String _isFirstTimeLoading) {
        prefEditor.putString(isFirstTimeLoading, _isFirstTimeLoading).commit();
    }

    public String getPipName() {
        return appSharedPref.getString(PipName, "");
    }

    public void setPipName(String pipName) {
        prefEditor.putString(PipName, pipName).commit();
    }
}
