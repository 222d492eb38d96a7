/*
 * Holds a category name and a directory name, both set in the constructor and afterwards only read
 * through the two getters.
 */
package com.lorleria.blurcamera.bean;

/**
 * One row of StickerCategories or ABCCategories.
 */
public class StickerBean {

    private String CategoryName;
    private String DirName;

    public StickerBean(String CategoryName, String DirName) {
        this.CategoryName = CategoryName;
        this.DirName = DirName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getDirName() {
        return DirName;
    }
}
