/*
 * Appends each element of src to dst with an unchecked cast and returns dst. A null src leaves dst
 * as it was.
 */
package com.priletec.charge.utils;

import java.util.List;

public class ListHelper {

    /**
     * 将src中的元素放入dst并返回dst
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> convert(List<?> src, List<T> dst) {
        if (src != null) {
            for (Object item : src) {
                dst.add((T) item);
            }
        }
        return dst;
    }
}
