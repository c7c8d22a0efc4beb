/*
 * Mutable holder for a single media URL, readable and replaceable through its accessors.
 */
package com.brinerix.sdk.bean;

public class BeesMediaInfo {
    public String url;

    public BeesMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
