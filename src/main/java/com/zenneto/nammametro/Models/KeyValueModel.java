package com.zenneto.nammametro.Models;

/**
 * A menu entry: the key is the menu id, the value the icon's drawable id, both as text.
 */
public class KeyValueModel {

    private String key;
    private String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
    public void setKey(String key) { this.key = key; }
    public void setValue(String value) { this.value = value; }
}
