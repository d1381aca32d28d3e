/*
 * Holds one area entry as a display name and its code string. It is Serializable, and in search
 * results either string may carry HTML font tags.
 */
package com.xm.ui.widget.searchbar.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {
    private String areaCode;
    private String areaContent;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaContent() {
        return areaContent;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaContent(String areaContent) {
        this.areaContent = areaContent;
    }
}
