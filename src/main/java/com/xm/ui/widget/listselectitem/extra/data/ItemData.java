/*
 * Holds a display key with a typed value, both set once in the constructor and only read
 * afterwards.
 */
package com.xm.ui.widget.listselectitem.extra.data;

/**
 * @desc ExtraSpinner的数据项：显示的key与对应的value
 */
public class ItemData<T> {
    private String key;
    private T value;

    public ItemData(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
