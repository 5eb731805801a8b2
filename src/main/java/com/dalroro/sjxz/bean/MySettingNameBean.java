package com.dalroro.sjxz.bean;

/**
 * One entry of the personal page's menu: its name and the drawable resource id of its icon.
 */
public class MySettingNameBean {
    private String name;
    private int nameImage;

    public MySettingNameBean(String name, int nameImage) {
        this.name = name;
        this.nameImage = nameImage;
    }

    public String getName() {
        return name;
    }

    public int getNameImage() {
        return nameImage;
    }
}
