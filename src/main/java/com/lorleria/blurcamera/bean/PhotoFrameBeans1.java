/*
 * Holds one PhotoEffects row as four strings set in the constructor and read through getters; the
 * constructor takes the ID last, so a caller reading the row in table order must reorder its
 * arguments.
 */
package com.lorleria.blurcamera.bean;

/**
 * One row of PhotoEffects, given with its ID last.
 */
public class PhotoFrameBeans1 {

    private String CategoryName;
    private String DirName;
    private String LockFlag;
    private String ID;

    public PhotoFrameBeans1(String CategoryName, String DirName, String LockFlag, String ID) {
        this.CategoryName = CategoryName;
        this.DirName = DirName;
        this.LockFlag = LockFlag;
        this.ID = ID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getDirName() {
        return DirName;
    }

    public String getLockFlag() {
        return LockFlag;
    }

    public String getID() {
        return ID;
    }
}
