package com.lorleria.blurcamera.bean;

/**
 * One row of PhotoEffects, given in table order.
 */
public class ShimmerBean extends PhotoFrameBeans1 {

    public ShimmerBean(String ID, String CategoryName, String DirName, String LockFlag) {
        super(CategoryName, DirName, LockFlag, ID);
    }
}
