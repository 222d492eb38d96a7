package com.lorleria.blurcamera.bean;

/**
 * One category of StickerCategories or ABCCategories, with the DirName of one of its rows.
 */
public class StickerBeans extends StickerBean {

    public StickerBeans(String CategoryName, String DirName) {
        super(CategoryName, DirName);
    }
}
