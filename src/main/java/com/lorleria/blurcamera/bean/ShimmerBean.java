package com.lorleria.blurcamera.bean;

/**
 * One row of PhotoEffects, given in table order.
 */
public class ShimmerBean {

    private String ID;
    private String CategoryName;
    private String DirName;
    private String LockFlag;

    public ShimmerBean(String ID, String CategoryName, String DirName, String LockFlag) {
        this.ID = ID;
        this.CategoryName = CategoryName;
        this.DirName = DirName;
        this.LockFlag = LockFlag;
    }

    public String getID() {
        return ID;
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
}
