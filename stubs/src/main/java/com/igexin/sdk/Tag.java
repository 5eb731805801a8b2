// Stand-in for Getui push (com.igexin.sdk): a push tag set with PushManager.setTag.
package com.igexin.sdk;

public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
