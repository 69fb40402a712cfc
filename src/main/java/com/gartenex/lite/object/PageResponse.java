/*
 * Generic page envelope. from and to are typed Object, so any JSON value lands there without a
 * cast.
 */
package com.gartenex.lite.object;

import java.util.List;

/**
 * 分页数据模型
 */
public class PageResponse<T>  {

    public int current_page;
    public String first_page_url;
    public Object from;
    public String path;
    public int per_page;
    public String prev_page_url;
    public Object to;
    public String next_page_url;
    /**
     * Holds the items of the current page; the URL fields point to neighbouring pages.
     */
    public List<T> data;
}
